package com.lib.with.ctil;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareGridFactoryTest {

    @Test
    public void indexAndCoordinateConvertBothWays() {
        SquareGridFactory.Grid grid = SquareGridFactory.getGrid(4);
        assertEquals(11, grid.toIndex(2, 3));
        assertEquals(2, grid.rowOf(11));
        assertEquals(3, grid.columnOf(11));
        assertEquals(2, grid.coordinateAt(11).getX());
        assertEquals(3, grid.coordinateAt(11).getY());
        assertEquals(grid.indexAt(1, 0), grid.valueAt(1, 0));
        assertEquals(4, grid.valueAt(1, 0));
    }

    @Test
    public void runsOfCellsFollowRowsAndColumns() {
        SquareGridFactory.Grid grid = SquareGridFactory.getGrid(4);
        assertEquals(Arrays.asList(5, 6, 7), grid.getRowSegment(5, 3));
        assertEquals(Arrays.asList(1, 5, 9), grid.getColumnSpan(4, 1, 3));
        assertEquals(Arrays.asList(9, 5, 1), grid.getColumnDescendingSpan(4, 9, 3));
    }
}
