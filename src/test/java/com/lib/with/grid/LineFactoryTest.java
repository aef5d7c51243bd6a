package com.lib.with.grid;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LineFactoryTest {

    @Test
    public void aLimitedWalkStopsAtItsLength() {
        LineFactory.Line line = LineFactory.getLine(4, 4);
        ArrayList<Integer> toTheEdge = line.walk(0, 6);
        assertEquals(4, toTheEdge.size());
        assertEquals(Arrays.asList(0), line.walkLimited(0, 6, 1));
        assertEquals(toTheEdge.subList(0, 3), line.walkLimited(0, 6, 3));
    }
}
