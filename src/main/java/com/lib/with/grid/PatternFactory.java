/*
 * Builds and checks straight or diagonal runs of cells on a columns-by-rows grid. PatternSolver
 * asks a fresh DirectionResolver for direction codes (2, 4, 6, 8 straight; 3, 5, 7, 9 diagonal)
 * and hands the stepping to PatternPath. PatternPath walks from a start cell for a set number of
 * cells and fails if the grid edge comes first. The validity checks compare a caller's list with
 * the run rebuilt from its first cell.
 */
package com.lib.with.grid;

import com.lib.with.ctil.IntListFactory;
import com.lib.with.util.IntListUtil;
import com.lib.with.util.MatcherFactory;

import java.util.ArrayList;
import java.util.Objects;

public class PatternFactory
{
    private static PatternFactory instance;

    private PatternFactory(){}

    private PatternSolver create(int columns, int rows)
    {
        return new PatternSolver(columns, rows);
    }

    public static PatternSolver getSolver(int columns, int rows)
    {
        if(instance == null)
        {
            instance = new PatternFactory();
        }

        return instance.create(columns, rows);
    }

    /**
     * Holds only the grid size; every method builds its own resolver or PatternPath, so no state
     * carries over between calls.
     */
    public class PatternSolver
    {
        int columns, rows;

        private PatternSolver(int columns, int rows)
        {
            this.columns = columns;
            this.rows = rows;
        }

        private void addIfNotNull(ArrayList<PatternPath> paths, PatternPath path)
        {
            if(path != null) paths.add(path);
        }

        // basic solution to complete a line that's "mostly" straight

        public ArrayList<Integer> completePath(ArrayList<Integer> trial)
        {
            // Returns an empty list unless there are at least two indexes and the first two form a
            // straight step.
            ArrayList<Integer> path = new ArrayList<>();
            if(trial.size() < 2) return path;
            if(!DirectionResolverFactory.getResolver(columns, rows).isStraight(trial.get(0), trial.get(1))) return path;

            PatternPath pattern;
            int direction;

            direction = DirectionResolverFactory.getResolver(columns, rows).getDirection(trial.get(0), trial.get(1));

            path.add(trial.get(0));

            // trim the tail once the path diverges from being straight

            for (int i = 0; i < trial.size() - 1; i++)
            {
                // The loop starts at i = 0 and rechecks the first pair, which always matches. It
                // then copies indexes up to the first step that changes direction, so [a, b, c, x]
                // with x off the line keeps [a, b, c].
                if (direction != DirectionResolverFactory.getResolver(columns, rows).getDirection(trial.get(i), trial.get(i + 1))) break;
                else path.add(trial.get(i + 1));
            }

            // The prefix's span as counted by findPath, both ends included, becomes the length
            // rebuilt along direction.
            int actual = DirectionResolverFactory.getResolver(columns, rows).findPath(path.get(0), path.get(path.size() - 1)).size();

            pattern = buildPath(path.get(0), direction, actual);
            // If the rebuilt run would cross the edge, the trimmed prefix is returned instead.
            if(pattern == null) return path;
            else return pattern.getPath();
        }

        /**
         * Tries all eight direction codes from the same start and keeps only the runs that fit
         * length cells inside the grid, so the result holds zero to eight entries.
         */
        public ArrayList<PatternPath> findAllPaths(int from, int length)
        {
            ArrayList<PatternPath> paths = new ArrayList<>();
            addIfNotNull(paths, buildPath(from, 2, length));
            addIfNotNull(paths, buildPath(from, 3, length));
            addIfNotNull(paths, buildPath(from, 4, length));
            addIfNotNull(paths, buildPath(from, 5, length));
            addIfNotNull(paths, buildPath(from, 6, length));
            addIfNotNull(paths, buildPath(from, 7, length));
            addIfNotNull(paths, buildPath(from, 8, length));
            addIfNotNull(paths, buildPath(from, 9, length));
            return paths;
        }

        /**
         * Same as findAllPaths, but only the four straight codes are tried.
         */
        public ArrayList<PatternPath> findStraightPaths(int from, int length)
        {
            ArrayList<PatternPath> paths = new ArrayList<>();
            addIfNotNull(paths, buildPath(from, 2, length));
            addIfNotNull(paths, buildPath(from, 4, length));
            addIfNotNull(paths, buildPath(from, 6, length));
            addIfNotNull(paths, buildPath(from, 8, length));
            return paths;
        }

        /**
         * Returns null when fewer than length cells fit from from in direction.
         */
        public PatternPath buildPath(int from, int direction, int length)
        {
            PatternPath path;

            path = new PatternPath(columns, rows, from, length);

            if(path.extendPath(direction)) return path;
            else return null;
        }

        public boolean isPathValid(ArrayList<Integer> trial)
        {
            PatternPath
                    path;
            int
                    direction;

            if(trial.size() < 2) return false;
            // The direction comes from the first and last entries only; the inner entries are then
            // checked against the rebuilt run.
            direction = DirectionResolverFactory.getResolver(columns, rows).getDirection(trial.get(0), trial.get(trial.size() - 1));

            path = buildPath(trial.get(0), direction, trial.size());
            if(path == null) return false;
            else
            {
                // check size

                if(trial.size() != path.getPath().size()) return false;

                // check each element

                for(int i = 0; i < trial.size(); i++)
                {
                    // The nested loops act only when i == j, so this is an index-by-index
                    // comparison; Objects.equals compares the boxed Integer values.
                    for(int j = 0; j < path.getPath().size(); j++)
                    {
                        if(i == j)
                        {
                            if(!Objects.equals(trial.get(i), path.getPath().get(j))) return false;
                        }
                    }
                }
            }

            return true;
        }

        public boolean isValidFrom(ArrayList<Integer> base, int index)
        {
            // trial is whatever list IntListUtil's from(index) yields for base.
            ArrayList<Integer> trial = IntListUtil.wrap(base).from(index).toList();
            return isPathValid(trial);
        }

        /**
         * Same check as isPathValid, plus the rebuilt run's direction must be one of the straight
         * codes 2, 4, 6 or 8.
         */
        public boolean isEvenPathValid(ArrayList<Integer> trial)
        {
            PatternPath path;
            int direction;

            if(trial.size() < 2) return false;
            direction = DirectionResolverFactory.getResolver(columns, rows).getDirection(trial.get(0), trial.get(trial.size() - 1));

            path = buildPath(trial.get(0), direction, trial.size());
            if(path == null) return false;
            if(!path.isEvenDigit()) return false;
            else
            {
                // check size

                if(trial.size() != path.getPath().size()) return false;

                // check each element

                for(int i = 0; i < trial.size(); i++)
                {
                    for(int j = 0; j < path.getPath().size(); j++)
                    {
                        if(i == j)
                        {
                            if(!Objects.equals(trial.get(i), path.getPath().get(j))) return false;
                        }
                    }
                }
            }

            return true;
        }

        public boolean isEvenValidFrom(ArrayList<Integer> base, int index)
        {
            ArrayList<Integer> trial = IntListUtil.wrap(base).from(index).toList();
            return isEvenPathValid(trial);
        }
    }

    /**
     * Holds a start cell and a target length in a GridCell, with the length stored as its level,
     * and the index list extendPath fills.
     */
    public class PatternPath
    {
        ArrayList<Integer> path;
        GridCell line;

        public PatternPath(int columns, int rows, int from, int length)
        {
            path = new ArrayList<>();
            line = new GridCell(columns, rows, from);
            line.setLevel(length);
        }

        // basic line-extension method

        public boolean extendPath(int direction)
        {
            int
                index, current;
            // The direction is stored so that getSpan can report it later; the path list is not
            // cleared here, so a second call appends to the first result.
            line.setDirection(direction);

            current = line.getIndex();

            for(index = 0; index < line.getLevel(); index++)
            {
                path.add(current);
                current = line.copy().setIndex(current).getNeighborIndex(direction);
                // A negative neighbor means the edge. The cell before it was already added, so
                // breaking on the final step still leaves a full path, while an earlier break
                // leaves it short and the check below returns false.
                if(current < 0) break;
            }

            // successful if indexes in path match length

            if(path.size() == line.getLevel()) return true;
            else return false;
        }

        public ArrayList<Integer> getPath()
        {
            return path;
        }

        public String toPathString()
        {
            return IntListFactory.wrapIntList(path).getText();
        }

        public int getLast()
        {
            // Throws IndexOutOfBoundsException when the path is empty, as after extendPath with
            // length 0, which succeeds with no indexes.
            return path.get(path.size() - 1);
        }

        public int getStart()
        {
            return line.getIndex();
        }

        public int getLength()
        {
            return line.getLevel();
        }

        /**
         * Returns the direction code stored by extendPath, not a distance.
         */
        public int getSpan()
        {
            return line.getDirection();
        }

        public boolean isEvenDigit()
        {
            // True only for the straight codes.
            if(MatcherFactory.intMatcher(getSpan()).isAnyOf(2, 4, 6, 8)) return true;
            else return false;
        }

        public boolean isOddDigit()
        {
            if(MatcherFactory.intMatcher(getSpan()).isAnyOf(3, 5, 7, 9)) return true;
            else return false;
        }
    }
}
