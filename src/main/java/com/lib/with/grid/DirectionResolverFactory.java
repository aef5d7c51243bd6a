/*
 * Classifies how two cell indexes of a columns-by-rows grid lie relative to each other, and walks
 * the cells between them. The static getters lazily create one shared factory object. That object
 * exists only because DirectionResolver is an inner class, and each call returns a new resolver.
 * Each resolver keeps a GridCell template, and the queries below work on copies positioned with
 * setIndex, so the template's own index stays as it was.
 */
package com.lib.with.grid;

import java.util.ArrayList;

public class DirectionResolverFactory
{
    private static DirectionResolverFactory instance;

    private DirectionResolverFactory(){}

    private DirectionResolver create(int columns, int rows)
    {
        return new DirectionResolver(columns, rows);
    }

    private DirectionResolver createFor(GridCell line)
    {
        return new DirectionResolver(line);
    }

    public static DirectionResolver getResolver(int columns, int rows)
    {
        if(instance == null)
        {
            instance = new DirectionResolverFactory();
        }

        return instance.create(columns, rows);
    }

    public static DirectionResolver getResolverFor(GridCell line)
    {
        if(instance == null)
        {
            instance = new DirectionResolverFactory();
        }

        return instance.createFor(line);
    }

    public class DirectionResolver
    {
        GridCell line;

        private DirectionResolver(int columns, int rows)
        {
            line = new GridCell(columns, rows);
        }

        private DirectionResolver(GridCell line)
        {
            this.line = line;
        }

        /**
         * Returns from, each cell stepped through, then to. When both indexes are the same cell it
         * returns just [from]. Any pair that is not aligned gives an empty list, and that includes
         * a negative index (code -1) and no match (code 0).
         */
        public ArrayList<Integer> findPath(int from, int to)
        {
            ArrayList<Integer> path;

            int
                    direction;

            path = new ArrayList<>();
            GridCell copy;

            copy = line.copy().setIndex(from);
            direction = getDirection(from, to);

            if(direction == 1)
            {
                path.add(from);
                return path;
            }

            if(isAligned(from, to))
            {
                while(from != to)
                {
                    path.add(from);
                    // Steps one cell along the direction code from getDirection; the loop ends
                    // only when a step lands exactly on to.
                    from = copy.getDirectIndex(direction);
                    copy.setIndex(from);
                }

                path.add(to);
                return path;
            }

            return path;
        }

        /**
         * Returns -1 if either index is negative and 1 for the same cell. Same column gives 2 or 6
         * as the first row is larger or smaller, and same row gives 8 or 4 as the first column is
         * larger or smaller. Diagonals give 3, 5, 7 or 9, and anything else gives 0. For example,
         * row 3 column 2 against row 1 column 4 differ by 2 both ways, with the row falling and
         * the column rising, so the result is 3.
         */
        public int getDirection(int index1, int index2)
        {
            GridCell
                    one,
                    two;

            if(index1 < 0 || index2 < 0) return -1;

            one = line.copy().setIndex(index1);
            two = line.copy().setIndex(index2);

            if(index1 == index2) return 1;

            // if they're in the same column

            if(one.getColumn() == two.getColumn())
            {
                if(one.getRow() > two.getRow()) return 2;
                else if(one.getRow() < two.getRow()) return 6;
            }

            // if they're in the same row

            else if(one.getRow() == two.getRow())
            {
                if(one.getColumn() > two.getColumn()) return 8;
                else if(one.getColumn() < two.getColumn()) return 4;
            }

            // if they're diagonals

            else if(Math.abs((one.getColumn() % line.getColumns()) - (two.getColumn() % line.getColumns())) ==
                    Math.abs((one.getRow() % line.getRows()) - (two.getRow() % line.getRows())))
            {
                // Row and column both differ here, since same-row and same-column pairs were
                // caught above; the signs of the two differences pick the code.
                if((one.getRow() > two.getRow()) && (one.getColumn() < two.getColumn())) return 3;
                else if((one.getRow() < two.getRow()) && (one.getColumn() < two.getColumn())) return 5;
                else if((one.getRow() < two.getRow()) && (one.getColumn() > two.getColumn())) return 7;
                else if((one.getRow() > two.getRow()) && (one.getColumn() > two.getColumn())) return 9;
            }

            // fall-back erroneous value, no match...

            return 0;
        }

        /**
         * Codes 2, 4, 6 and 8 count as straight; 0, 1 and -1 count as neither straight nor
         * diagonal.
         */
        public boolean isStraight(int index1, int index2)
        {
            int direction = getDirection(index1, index2);
            if(direction == 2 || direction == 4 || direction == 6 || direction == 8) return true;
            else return false;
        }

        /**
         * Codes 3, 5, 7 and 9 count as diagonal.
         */
        public boolean isDiagonal(int index1, int index2)
        {
            int direction = getDirection(index1, index2);
            if(direction == 3 || direction == 5 || direction == 7 || direction == 9) return true;
            else return false;
        }

        // diagonal or straight

        public boolean isAligned(int index1, int index2)
        {
            if(isStraight(index1, index2) || isDiagonal(index1, index2)) return true;
            else return false;
        }

        /**
         * Like isAligned but also true for the same cell (code 1); each check calls getDirection
         * again.
         */
        public boolean isReachable(int index1, int index2)
        {
            if(getDirection(index1, index2) == 1 || isStraight(index1, index2) || isDiagonal(index1, index2)) return true;
            else return false;
        }
    }
}
