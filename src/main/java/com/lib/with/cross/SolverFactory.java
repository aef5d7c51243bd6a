/*
 * Fits a list of words onto a board one word at a time, branching over every position each word
 * can take. start places the first word in every run that fits. solve then extends each board with
 * each placement of the next word that tryPlace accepts, dropping boards that can't take it.
 * Boards that took every word become the results, and best picks one by their edge distances.
 * Searching uses up the word list, so words must be set again before each start.
 */
package com.lib.with.cross;

import com.lib.with.ctil.WordFactory;
import com.lib.with.test.Logger;
import com.lib.with.util.ComparableFactory;
import com.lib.with.util.ListUtils;
import com.lib.with.util.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SolverFactory {

    private static SolverFactory instance;

    public class Solver {
        int width;
        int height;
        /**
         * Only setText sets the first and last word lengths.
         */
        int lastWordLength;
        int firstWordLength;
        int wordCount;
        String text;
        ArrayList<String> wordList;
        ArrayList<BoardFactory.BoardState> next;
        ArrayList<BoardFactory.BoardState> results;

        private Solver(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Every cell id is tried as a start, in both directions.
         */
        private ArrayList<PlacementFactory.Placement> findPlacements(BoardFactory.BoardState startingState, String singleWord) {
            ArrayList<PlacementFactory.Placement> placements = new ArrayList<PlacementFactory.Placement>();
            ArrayList<CellGridFactory.Cell> cells = startingState.getCells();
            for (int i = 0; i < cells.size(); ++i) {
                ArrayList<PlacementFactory.Placement> returned = PlacementFactory.of(this.width, this.height).findWordPlacements(cells.get(i).getId(), singleWord);
                if (returned != null) {
                    placements.addAll(returned);
                }
            }
            return placements;
        }

        /**
         * Keeps the words in the order given, so they are placed in that order.
         */
        public Solver setWords(String words) {
            this.text = words;
            this.wordList = WordFactory.wordsOf(words).getParts();
            this.wordCount = this.wordList.size();
            return this;
        }

        /**
         * Sorts the words by length through ListUtils and records the first and last lengths. With
         * no words, get(0) throws IndexOutOfBoundsException.
         */
        public Solver setText(String text) {
            this.text = text;
            this.wordList = WordFactory.wordsOf(text).getParts();
            this.wordList = ListUtils.getStringListHelper(this.wordList).sortByLength(false);
            this.firstWordLength = this.wordList.get(0).length();
            this.lastWordLength = this.wordList.get(this.wordList.size() - 1).length();
            this.wordCount = this.wordList.size();
            return this;
        }

        /**
         * Prints the count to both loggers, before and after the boards.
         */
        public void printAll(boolean printGrid) {
            ArrayList<BoardFactory.BoardState> results = this.getResults();
            Logger2.error("Count: " + results.size());
            Logger.debug("Count: " + results.size());
            for (int i = 0; i < results.size(); ++i) {
                results.get(i).print(printGrid);
            }
            Logger2.error("Count: " + results.size());
            Logger.debug("Count: " + results.size());
        }

        /**
         * Handles the word at the head of wordList, then removes it. Each accepted placement gets
         * its own copy with labels and letters reapplied. The call recurses once per remaining
         * word. If no board can take the word, it returns with next unchanged and adds no results.
         */
        public void solve() {
            if (this.wordList.size() == 0) {
                return;
            }
            ArrayList<BoardFactory.BoardState> localNext = new ArrayList<BoardFactory.BoardState>();
            if (this.next.size() > 0) {
                for (int i = 0; i < this.next.size(); ++i) {
                    ArrayList<PlacementFactory.Placement> placements = this.findPlacements(this.next.get(i), this.wordList.get(0));
                    for (int j = 0; j < placements.size(); ++j) {
                        if (this.next.get(i).tryPlace(placements.get(j))) {
                            localNext.add(this.next.get(i).copy().addPlacement(placements.get(j)).applyPlacements().applyLetters());
                        }
                    }
                }
            }
            this.wordList.remove(0);
            if (localNext.size() > 0) {
                this.next = localNext;
                if (this.wordList.size() > 0) {
                    this.solve();
                }
                else {
                    for (int i = 0; i < this.next.size(); ++i) {
                        this.results.add(this.next.get(i).copy());
                    }
                }
            }
        }

        /**
         * Call setWords or setText first. The first word needs no check because the board is
         * empty. With two words, start seeds boards with the first word and solve tries the second
         * on each of them, keeping the boards that pass as results.
         */
        public Solver start() {
            this.next = new ArrayList<BoardFactory.BoardState>();
            this.results = new ArrayList<BoardFactory.BoardState>();
            BoardFactory.BoardState state = new BoardFactory.BoardState(this.width, this.height);
            ArrayList<PlacementFactory.Placement> placements = this.findPlacements(state, this.wordList.get(0));
            for (int j = 0; j < placements.size(); ++j) {
                this.next.add(state.copy().addPlacement(placements.get(j)));
                this.next.get(this.next.size() - 1).applyPlacements().applyLetters();
            }
            this.wordList.remove(0);
            this.solve();
            return this;
        }

        public ArrayList<BoardFactory.BoardState> getResults() {
            return this.results;
        }

        /**
         * Computes bounds for every result, then sorts twice. Collections.sort is stable, so the
         * final order is by low, with high breaking ties. results is sorted in place, and the
         * method returns the first entry, or null when there are none.
         */
        public BoardFactory.BoardState best() {
            if (this.results.size() == 0) {
                return null;
            }
            for (int i = 0; i < this.results.size(); ++i) {
                this.results.get(i).computeBounds();
            }
            Collections.sort(this.results, new Comparator<BoardFactory.BoardState>() {

                @Override
                public int compare(BoardFactory.BoardState lhs, BoardFactory.BoardState rhs) {
                    return ComparableFactory.getIntPair(lhs.getHigh(), rhs.getHigh()).compare();
                }
            });
            Collections.sort(this.results, new Comparator<BoardFactory.BoardState>() {

                @Override
                public int compare(BoardFactory.BoardState lhs, BoardFactory.BoardState rhs) {
                    return ComparableFactory.getIntPair(lhs.getLow(), rhs.getLow()).compare();
                }
            });
            return this.results.get(0);
        }
    }

    private Solver create(int width, int height) {
        return new Solver(width, height);
    }

    /**
     * Returns a new Solver on each call. The shared factory only encloses it.
     */
    public static Solver of(int width, int height) {
        if (instance == null) {
            instance = new SolverFactory();
        }
        return instance.create(width, height);
    }

}
