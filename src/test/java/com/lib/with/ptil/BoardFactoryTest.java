package com.lib.with.ptil;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class BoardFactoryTest {

    @Test
    public void serializedTilesComeBackWithTheirIdsAndDirections() {
        BoardFactory.Board board = BoardFactory.create(4, 4);
        ArrayList<BoardFactory.Tile> tiles = new ArrayList<>();
        tiles.add(new BoardFactory.Tile(null, 4, 12, 3, 0));
        tiles.add(new BoardFactory.Tile(null, 4, 5, 6, 1));

        ArrayList<BoardFactory.Tile> back = board.deserialize(board.serialize(tiles));
        assertEquals(2, back.size());
        for (int i = 0; i < tiles.size(); i++) {
            assertEquals(tiles.get(i).getStartId(), back.get(i).getStartId());
            assertEquals(tiles.get(i).getEndId(), back.get(i).getEndId());
            assertEquals(tiles.get(i).getDirection(), back.get(i).getDirection());
        }
    }
}
