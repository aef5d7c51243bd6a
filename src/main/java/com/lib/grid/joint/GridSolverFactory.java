/*
 * Builds candidate groupings of a word for a rows x cols grid and logs the ones that a JointSearch
 * can actually lay out. getInstance returns a new GridSolution. Its generate call fills the
 * candidate list from a GroupBuilder search, widening the search margin until enough candidates
 * appear, and can sort and thin the list. logSolutions then solves each short enough candidate's
 * key and logs the cell layout found, so generate must run before logSolutions or getCandidates.
 */
package com.lib.grid.joint;

import com.lib.with.test.Logger;
import com.lib.with.util.ComparableFactory;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

public class GridSolverFactory {

    private static GridSolverFactory instance;

    private GridSolverFactory() {
    }

    private GridSolution createSolution(int rows, int cols) {
        return new GridSolution(rows, cols);
    }

    /**
     * The factory singleton is created lazily on the first call, but each call returns a new
     * GridSolution, so no candidate state is shared between callers.
     */
    public static GridSolution getInstance(int rows, int cols) {
        if (instance == null) {
            instance = new GridSolverFactory();
        }
        return instance.createSolution(rows, cols);
    }

    public class GridSolution {
        /**
         * Holds the result of the latest generate call; it stays null until generate runs.
         */
        ArrayList<GroupBuilder.Group> candidates;
        int minLength;
        int maxLength;
        int rows;
        int cols;
        int offset;
        String word;
        boolean verbose = false;

        private GridSolution(int rows, int cols) {
            this.rows = rows;
            this.cols = cols;
        }

        private static int compareCandidates(GroupBuilder.Group o1, GroupBuilder.Group o2) {
            return ComparableFactory.getStringPair(o1.toKey(), o2.toKey()).compare();
        }

        public GridSolution generate(String word, int offset, int minLength, int maxLength, int tries, boolean dedupe, boolean shuffle) {
            this.word = word;
            this.offset = offset;
            this.minLength = minLength;
            this.maxLength = maxLength;

            // The margin grows by 3 per pass until the search yields at least tries candidates or
            // the margin exceeds half the cell count. For a 5x5 grid the limit is 25/2 = 12, so
            // the passes use margins 3, 6, 9, 12 and finally 15, and the loop then stops whatever
            // the count.
            int margin = 3;
            candidates = GroupBuilder.getSearch(rows, cols).start(word, offset, margin, maxLength, shuffle, tries).getResults();
            while (candidates.size() < tries) {
                margin += 3;
                if (verbose) {
                    Logger.debug("margin++:", margin);
                }
                candidates = GroupBuilder.getSearch(rows, cols).start(word, offset, margin, maxLength, shuffle, tries).getResults();
                if (margin > rows * cols / 2) {
                    break;
                }
            }

            if (dedupe) {
                // Sorting by toKey lets the backward pass compare each candidate only with its
                // neighbour. Walking from the end keeps the indexes still to visit valid after a
                // removal, and of each run of equal firstKey values the earliest in sorted order
                // is kept.
                Collections.sort(candidates, (o1, o2) -> GridSolution.compareCandidates(o1, o2));
                for (int i = candidates.size() - 1; i >= 0; --i) {
                    if (i != 0) {
                        if (StringUtil.isEqual(candidates.get(i - 1).firstKey(), candidates.get(i).firstKey())) {
                            candidates.remove(i);
                        }
                    }
                }
            }

            return this;
        }

        public GridSolution logSolutions(String clue) {
            if (verbose) {
                Logger.debug("rows:", rows, "cols:", cols, "Sol count:", candidates.size());
            }
            for (int i = 0; i < candidates.size(); ++i) {
                // Only candidates with at most minLength members are solved and logged; the rest
                // are skipped without output.
                if ((candidates.get(i).memberCount()) <= minLength) {
                    JointSearchFactory.JointSearch search = JointSearchFactory.getInstance(rows, cols).solve(candidates.get(i).toKey(), true);
                    int wait = 0;
                    boolean gaveUp = false;
                    // A null result triggers a fresh search on the same key. After the sixth
                    // re-solve, wait exceeds 5 and the candidate is dropped without logging. The
                    // first non-null result is logged through Logger.error with its position,
                    // member count, total length, grid size, clue, key and cell ids.
                    while (true) {
                        if (search.getResult() == null) {
                            ++wait;
                            if (verbose) {
                                Logger.debug(wait);
                            }
                            search = JointSearchFactory.getInstance(rows, cols).solve(candidates.get(i).toKey(), true);
                            if (wait <= 5) {
                                continue;
                            }
                            gaveUp = true;
                        }
                        if (!gaveUp) {
                            Logger.error((i + 1), candidates.get(i).memberCount(), candidates.get(i).totalLength(), rows, cols, clue, candidates.get(i).toKey(), search.getResult());
                        }
                        break;
                    }
                }
            }

            return this;
        }

        public ArrayList<GroupBuilder.Group> getCandidates() {
            return candidates;
        }
    }
}
