/*
 * Maps a rank onto a score from 0 to 100 through a fixed table of thresholds, via one lazily
 * created factory instance that encloses each new calculator.
 */
package com.lib.with.ctil;

public class ScoreFactory {
    private static ScoreFactory instance;

    public static ScoreCalculator getCalculator() {
        if (instance == null)
            instance = new ScoreFactory();
        return instance.createCalculator();
    }

    private ScoreFactory() {}

    private ScoreCalculator createCalculator() { return new ScoreCalculator(); }

    public class ScoreCalculator {
        private int score;

        private ScoreCalculator() { }

        /**
         * Thresholds are checked from the highest down, so the first one met wins: rank 130 passes
         * 125 and gives 86, and anything under 40, negatives included, gives 0. The result is kept
         * for getScore, which reads 0 before any call.
         */
        public int scoreFor(int rank) {
            if (rank >= 600) score = 100;
            else if (rank >= 400) score = 99;
            else if (rank >= 300) score = 98;
            else if (rank >= 200) score = 96;
            else if (rank >= 150) score = 92;
            else if (rank >= 125) score = 86;
            else if (rank >= 100) score = 75;
            else if (rank >= 80) score = 50;
            else if (rank >= 60) score = 25;
            else if (rank >= 40) score = 1;
            else score = 0;
            return score;
        }
        public int getScore() { return score; }
    }
}
