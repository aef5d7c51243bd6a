package com.lib.with.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrosswordSolverTest {

    @Test
    public void secondWordCrossesTheFirstOnTheSharedSyllable() {
        ArrayList<BoardFactory.BoardState> boards = SolverFactory.of(3, 3).setText("가나다,나라").start().getResults();

        assertEquals(4, boards.size());
        for (BoardFactory.BoardState board : boards) {
            ArrayList<PlacementFactory.Placement> words = board.getPlacements();
            assertEquals(2, words.size());
            ArrayList<Integer> first = words.get(0).getIndexes();
            ArrayList<Integer> second = words.get(1).getIndexes();
            assertTrue(words.get(0).getDirection() != words.get(1).getDirection());
            int shared = 0;
            for (Integer cell : second) {
                if (first.contains(cell)) {
                    shared++;
                    assertEquals("나", board.getLetters().get(cell));
                }
            }
            assertEquals(1, shared);
        }
    }
}
