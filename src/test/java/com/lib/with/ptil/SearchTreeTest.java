package com.lib.with.ptil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTreeTest {

    // 1 - 2 - 3 - G, with a dead end 2 - B
    private ArrayList<Tiles.Tile> board() {
        ArrayList<Tiles.Tile> tiles = new ArrayList<>();
        tiles.add(new Tiles.Tile("1", "2"));
        tiles.add(new Tiles.Tile("2", "1", "3", "B"));
        tiles.add(new Tiles.Tile("3", "2", "G"));
        tiles.add(new Tiles.Tile("G", "3"));
        tiles.add(new Tiles.Tile("B", "2"));
        return tiles;
    }

    @Test
    public void searchFindsEveryPathToAnEndTile() {
        ArrayList<Tiles.Tile> tiles = board();
        ArrayList<Edges.Edge> links = new ArrayList<>();
        Edges.create().addEdges(links, tiles);

        ArrayList<SearchTree.SearchNode> paths = SearchTree.create().search(tiles, links, null).getSolutions();

        assertEquals(2, paths.size());
        assertEquals("1,2,B", paths.get(0).serializeHistory());
        assertTrue(paths.get(0).isLastBlocked());
        assertEquals("1,2,3,G", paths.get(1).serializeHistory());
        assertTrue(paths.get(1).isLastSolved());
    }

    @Test
    public void flaggedLinkIsNotCrossed() {
        ArrayList<Tiles.Tile> tiles = board();
        ArrayList<Edges.Edge> links = new ArrayList<>();
        Edges.create().addEdges(links, tiles);
        for (Edges.Edge link : links) {
            if (link.matchesLabels("2", "3")) link.setFlagged(true);
        }

        ArrayList<SearchTree.SearchNode> paths = SearchTree.create().search(tiles, links, null).getSolutions();

        assertEquals(1, paths.size());
        assertEquals("1,2,B", paths.get(0).serializeHistory());
        assertFalse(paths.get(0).isLastSolved());
    }
}
