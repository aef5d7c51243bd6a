/*
 * Fills the empty word placements of generated board layouts with words from the local word table,
 * keeping only layouts where every placement gets a word. configure must run first, because it
 * builds the query whose results searchMatches walks. runSearch and applyMatches both go through
 * searchMatches, and applyMatches hands the surviving layouts to SimFactory. Placements are filled
 * in order, and each pattern uses letters already placed in crossing cells, so later words must
 * fit earlier ones. get returns a new MatchSearcher each time, so configuration does not carry
 * over between calls.
 */
package com.solvetro.sim;

import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.WordDataManager;
import com.lib.with.cross.BoardFactory;
import com.lib.with.cross.PlacementFactory;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.util.Logger2;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class MatchFinder {
    private static MatchFinder instance;

    private MatchFinder() {
    }

    private MatchSearcher createSearcher(Context context) {
        return new MatchSearcher(context);
    }

    public static MatchSearcher get(Context cx) {
        if (instance == null)
            instance = new MatchFinder();
        return instance.createSearcher(cx);
    }

    public class MatchSearcher {
        Context context;
        /**
         * Grid size and search limits passed to BoardFactory in configure; a change takes effect
         * only on the next configure.
         */
        int rows = 8;
        int cols = 8;
        int spans = 2;
        int max = 5;
        int timeLimit = 1000;
        int attempts = 10;
        BoardFactory.BoardSearch query;
        /**
         * Layout index handed to SimFactory by applyMatches; it stays 0 within this class.
         */
        int level = 0;

        private MatchSearcher(Context context) {
            this.context = context;
        }


        /**
         * The result list is discarded, so this call matters only for its logging and for the
         * words it writes into the placements.
         */
        public void runSearch(boolean print) {
            searchMatches(print);
        }


        public MatchSearcher configure(boolean debug) {
            query = BoardFactory.of(rows, cols).setRange(max, spans).search(attempts, timeLimit);
            if (debug) {
                query.printAll(true);
            }

            return this;
        }

        // Builds a pattern for the placement: letters shared with already worded placements, "_" elsewhere
        private String buildKey(ArrayList<PlacementFactory.Placement> placements, PlacementFactory.Placement placement) {
            ArrayList<String> slot = new ArrayList<>();
            for (int z = 0; z < placement.getLength(); z++) {
                slot.add("_");
            }
            // Example: a 4-cell placement on cells 10, 11, 12, 13 crossing a placement worded CAT
            // on cells 12, 20, 28 shares cell 12, at position 0 of CAT and position 2 here, giving
            // "__C_". Placements without a word add nothing.
            for (int i = 0; i < placements.size(); i++) {
                ArrayList<Integer> o = placements.get(i).getIndexes();
                ArrayList<Integer> n = placement.getIndexes();

                for (int a = 0; a < o.size(); a++) {
                    for (int b = 0; b < n.size(); b++) {
                        if (o.get(a) == n.get(b)) {
                            if (StringUtils.isNotEmpty(placements.get(i).getWord())) {
                                slot.set(b, TextHelper.getTextOps(placements.get(i).getWord()).letterAt(a));
                            }

                        }

                    }
                }
            }
            String key = "";
            for (int z = 0; z < slot.size(); z++) {
                key += slot.get(z);
            }
            return key;
        }

        private String findMatch(Context context, ArrayList<PlacementFactory.Placement> placements, PlacementFactory.Placement placement) {
            String pattern = buildKey(placements, placement);
            // A null record means no stored word fits the pattern.
            WordDataManager.WordRecord record = AppDatabase.getInstance(context).getWordTable().findByPattern(pattern);
            if (record != null) {
                // A word already used by any placement in this layout is rejected rather than
                // repeated.
                for (int z = 0; z < placements.size(); z++) {
                    if (StringUtil.isEqual(record.getWord(), placements.get(z).getWord()))
                        return null;
                }
                return record.getWord();
            }
            return null;
        }

        /**
         * level is used as the layout index, so at least level+1 layouts must survive the search.
         */
        public void applyMatches(boolean debug) {
            SimFactory.get(context).setup(searchMatches(false), level, debug);
        }

        public ArrayList<BoardFactory.BoardState> searchMatches(boolean print) {
            ArrayList<BoardFactory.BoardState> result = new ArrayList<>();

            ArrayList<BoardFactory.BoardState> arrangements = query.getResults();

            for (int i = 0; i < arrangements.size(); i++) {
                boolean valid = true;
                ArrayList<PlacementFactory.Placement> placements = arrangements.get(i).getPlacements();
                for (int p = 0; p < placements.size(); p++) {
                    PlacementFactory.Placement placement = placements.get(p);
                    // Only empty placements are filled. One failure drops the whole layout, but
                    // words already set on its earlier placements remain on those objects.
                    if (!StringUtils.isNotEmpty(placement.getWord())) {
                        String w = findMatch(context, placements, placement);
                        if (w == null) {
                            valid = false;
                            break;
                        } else {
                            placement.setWord(w);
                        }
                    }
                }
                if (valid) {
                    CsvFactory.CsvList res = CsvFactory.emptyList();
                    for (int m = 0; m < placements.size(); m++) {
                        res.add(placements.get(m).getWord());

                    }

                    // Letters are written into the board only for layouts in which every placement
                    // has a word.
                    arrangements.get(i).applyLetters();
                    if (print) {
                        Logger2.error(res.getText());
                        arrangements.get(i).print(true);
                    }
                    result.add(arrangements.get(i));
                }
            }
            return result;
        }
    }
}
