/*
 * Builds chains of linked words from the app's word database and feeds each chain to BoardFactory
 * to find grid layouts, logging each board as serialized text and printing it as a table. A
 * PuzzleGenerator holds the Android Context used to reach AppDatabase. createAll seeds one chain
 * per word of a fixed length and grows all chains one word per round through expandChains and
 * findWords, until they reach the target size or die out; it then searches boards for every
 * surviving chain. generate does the same search for a word list given as CSV.
 */
package com.solvetro.sim;

import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.WordDataManager.WordRecord;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.util.Logger2;
import com.lib.with.util.StringUtil;
import com.lib.with.ctil.TextHelper;

import java.util.ArrayList;

public class PuzzleFactory {

    private PuzzleFactory() {
    }

    /**
     * Created lazily because PuzzleGenerator is an inner class needing an enclosing instance; each
     * getInstance call still returns a new generator.
     */
    private static PuzzleFactory instance = null;

    private PuzzleGenerator create(Context context){
        return new PuzzleGenerator(context);
    }

    public static PuzzleGenerator getInstance(Context context) {
        if (instance == null) {
            instance = new PuzzleFactory();
        }
        return instance.create(context);
    }

    public class PuzzleGenerator {

        Context context;

        private PuzzleGenerator(Context context) {
            this.context = context;
        }

        /**
         * Builds SQL LIKE text that excludes every letter of the given words except the linking
         * letter, so a new word can share that letter but none of the other letters already in the
         * chain. Example: except A with exclude [CAT] gives " word not like '%C%' and word not
         * like '%T%' and"; a letter used twice adds its term twice.
         */
        private String notLikeClause(String except, ArrayList<String> exclude) {
            String result = "";
            for (int i = 0; i < exclude.size(); i++) {
                ArrayList<String> symbols = TextHelper.getTextOps(exclude.get(i)).letters();
                for (int j = 0; j < symbols.size(); j++) {
                    if (!StringUtil.isEqual(symbols.get(j), except)) {
                        result += " word not like '%" + symbols.get(j) + "%' and";
                    }
                }
            }
            return result;
        }

        /**
         * Queries the word table once per letter of lastword, passing the exclusion text built
         * from the whole chain. Each lookup adds at most one word, so the result holds at most as
         * many words as lastword has letters.
         */
        private ArrayList<String> findWords(String lastword, ArrayList<String> chain) {
            ArrayList<String> words = new ArrayList<>();
            ArrayList<String> symbols = TextHelper.getTextOps(lastword).letters();
            for (int i = 0; i < symbols.size(); i++) {
                WordRecord word = AppDatabase.getInstance(context).getWordTable().findLinked(
                        symbols.get(i),
                        notLikeClause(symbols.get(i), chain),
                        lastword);
                if (word != null) {
                    words.add(word.getWord());
                }
            }
            return words;
        }
        /**
         * Board size given to BoardFactory: GRID_SIZE is passed as the length and GRID_ROWS as
         * maxCol.
         */
        private static final int GRID_ROWS = 7;
        private static final int GRID_SIZE = 7;

        /**
         * Chains stop growing at CHAIN_MANY words, and the seed words are all words of WORD_LENGTH
         * letters.
         */
        private static final int CHAIN_MANY = 6;
        private static final int WORD_LENGTH = 7;

        /**
         * Passed to serialize as the number of shuffle rotations.
         */
        private static final int LETTER_LIMIT = 12;
        /**
         * For each seed word, grows chains breadth-first. Each round adds exactly one word to
         * every surviving chain, so all chains in ml have the same size and checking the first
         * stands for all. The loop ends when ml is empty or its chains reach CHAIN_MANY, and each
         * chain then becomes a CSV word list for the board search.
         */
        public PuzzleGenerator createAll() {
            Logger2.error("forCreate => length: " + WORD_LENGTH + " CHAIN_many: " + CHAIN_MANY);

            ArrayList<WordRecord> words = AppDatabase.getInstance(context).getWordTable().findByLength(WORD_LENGTH);
            for (int i = 0; i < words.size(); i++) {

                ArrayList<WordChain> ml = new ArrayList<>();

                ml.add(new WordChain(words.get(i).getWord()));

                for (;;) {
                    if (ml.isEmpty() || ml.get(0).getWords().size() >= CHAIN_MANY) {
                        break;
                    }
                    ml = expandChains(ml);
                }

                for (int j = 0; j < ml.size(); j++) {
                    ArrayList<BoardFactory.Board> boards = BoardFactory.getBuilder(GRID_SIZE, GRID_ROWS)
                            .fromText(ml.get(j).join())
                            .build()
                            .getResults();
                    for (int k = 0; k < boards.size(); k++) {
                        Logger2.error(boards.get(k).serialize(LETTER_LIMIT));
                        boards.get(k).publish();
                    }
                } //for j

            } //for i
            return this;
        }

        /**
         * Runs the board search on a CSV word list. colNum becomes the builder's length and row
         * its maxCol, and maxletter is the number of rotations serialize applies before each board
         * is logged.
         */
        public PuzzleGenerator generate(int colNum, int row, String words, int maxletter) {
            ArrayList<String> strings = CsvFactory.fromString(words).getItems();
            ArrayList<BoardFactory.Board> boards = BoardFactory.getBuilder(colNum, row)
                    .setWords(strings)
                    .build()
                    .getResults();
            for (int k = 0; k < boards.size(); k++) {
                Logger2.error(boards.get(k).serialize(maxletter));
                boards.get(k).publish();
            }

            return this;
        }

        /**
         * Returns a new generation in which every chain is copied once per found word, with that
         * word appended. A chain with no linked word is dropped, which is how createAll's loop can
         * end with an empty list.
         */
        public ArrayList<WordChain> expandChains(ArrayList<WordChain> ml) {
            ArrayList<WordChain> samples = new ArrayList<>();

            for (int i = 0; i < ml.size(); i++) {
                ArrayList<String> words = findWords(ml.get(i).last(), ml.get(i).getWords());

                for (int j = 0; j < words.size(); j++) {
                    samples.add(ml.get(i).copy().append(words.get(j)));
                }
            }

            return samples;
        }
    } //PuzzleGenerator

    /**
     * Ordered word list; copy gives a separate list, so sibling chains made in expandChains do not
     * share appends.
     */
    public static class WordChain {

        ArrayList<String> words;

        public WordChain() {
            this.words = new ArrayList<>();
        }

        public WordChain(String first) {
            this.words = new ArrayList<>();
            this.words.add(first);
        }

        public WordChain append(String word) {
            words.add(word);
            return this;
        }

        public String join() {
            return CsvFactory.fromList(this.words).getText();
        }

        /**
         * Null only for a chain made with the empty constructor and never appended to.
         */
        public String last() {
            if (words.size() > 0) {
                return words.get(words.size() - 1);
            } else {
                return null;
            }
        }

        /**
         * Returns the live list rather than a copy; findWords reads it as the words whose letters
         * to exclude.
         */
        public ArrayList<String> getWords() {
            return this.words;
        }

        public WordChain copy() {
            WordChain another = new WordChain();
            for (int i = 0; i < words.size(); i++) {
                another.append(words.get(i));
            }
            return another;
        }
    }
}
