/*
 * Builds lists of cell indices along a straight path on a grid board, starting from a given cell
 * and stepping in a numeric direction until no neighbour index is returned. The factory object is
 * created on the first getLine call and reused, and each Line gets its own board from
 * SquareFactory.
 */
package com.lib.with.grid;

import java.util.ArrayList;

public class LineFactory
{
    private static LineFactory instance;

    private LineFactory(){}

    private Line create(int columns, int rows)
    {
        return new Line(columns, rows);
    }

    public static Line getLine(int columns, int rows)
    {
        if(instance == null)
        {
            instance = new LineFactory();
        }

        return instance.create(columns, rows);
    }

    public class Line
    {
        GridCell board;

        public Line(int columns, int rows)
        {
            board = SquareFactory.createSquare(columns, rows).getTile();
        }

        public ArrayList<Integer> walkForward(int lane)
        {
            int start = board.toIndex(0, lane);
            return walk(start, 6);      // go down
        }

        public ArrayList<Integer> walkBackward(int lane)
        {
            int start = board.toIndex(lane, 0);
            return walk(start, 4);
        }

        public ArrayList<Integer> walk(int start, int direction)
        {
            ArrayList<Integer> line = new ArrayList<>();
            board.setDirection(direction);

            // The bounds check below reads the index set here, so it must come first.
            board.setIndex(start);

            // fall-down case get nowhere

            if(!board.isInBounds()) return line;

            // The start cell is always added first, and stepping ends when getNeighborIndex
            // returns a negative index.
            do
            {
                line.add(start);
                start = board.copy().setIndex(start).getNeighborIndex(direction);
            } while(start >= 0);

            return line;
        }

        public ArrayList<Integer> walkLimited(int start, int direction, int length)
        {
            ArrayList<Integer> line = new ArrayList<>();
            board.setDirection(direction);

            board.setIndex(start);

            // fall-down case get nowhere

            if(!board.isInBounds()) return line;

            line.add(start);
            start = board.copy().setIndex(start).getNeighborIndex(direction);

            while(start >= 0)
            {
                // This check runs before each add, so a length of 3 yields start plus two
                // neighbours.
                if(line.size() == length) break;
                line.add(start);
                start = board.copy().setIndex(start).getNeighborIndex(direction);
            }

            return line;
        }
    }
}
