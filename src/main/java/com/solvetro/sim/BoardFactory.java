/*
 * Searches for ways to lay a list of words onto a grid of tiles so the words cross on shared
 * letters, then prints the boards found and turns them into tab-separated text. A BoardBuilder
 * holds the words and grid size. build() starts from one empty Board, and expand() grows a
 * frontier of boards breadth-first, placing the first unplaced word along every candidate path,
 * each on a fresh copy. Boards with every word placed go to the results, and boards whose next
 * word has no path are dropped. Each branch works on a Board copy built from per-slot and per-tile
 * copy() calls.
 */
package com.solvetro.sim;

import com.solvetro.game.LevelFactory.Slot;
import com.solvetro.game.LevelFactory.Tile;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.CsvFactory.CsvList;
import com.lib.with.ctil.SquareGridFactory;
import com.lib.with.grid.TablePrinterFactory;
import com.lib.with.ctil.PathFactory;
import com.lib.with.ctil.PathFactory.ArrowPath;
import com.lib.with.ctil.TextHelper;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class BoardFactory {

    private BoardFactory() {
    }

    /**
     * Created lazily by getBuilder. It exists because BoardBuilder is an inner class and needs an
     * enclosing instance.
     */
    private static BoardFactory instance = null;

    private BoardBuilder create(int length, int maxCol) {
        return new BoardBuilder(length, maxCol);
    }

    /**
     * Each call hands back a new builder, so builders never share words or results; only the
     * enclosing factory instance is reused.
     */
    public static BoardBuilder getBuilder(int length, int maxCol) {
        if (instance == null) {
            instance = new BoardFactory();
        }
        return instance.create(length, maxCol);
    }

    /**
     * Holds the input words and grid size, then the search state: boards is the current frontier
     * and results collects finished boards. Call fromText or setWords before build, because build
     * reads the word list to make the first board.
     */
    public class BoardBuilder {

        private BoardBuilder(int length, int maxCol) {
            this.length = length;
            this.maxCol = maxCol;
        }

        /**
         * params
         * */
        ArrayList<String> words;

        int length;
        int maxCol;

        /**
         * return
         */
        ArrayList<Board> results;
        /**
         * Frontier of partial boards at the current depth; expand replaces it with the next
         * generation each round.
         */
        ArrayList<Board> boards;

        /**
         * Breadth-first step that sorts each frontier board by what collectWords returns. Null
         * means every slot is placed, so a copy goes to results. An empty list means the next word
         * has no path, so the board is dropped. Otherwise each path is tried on its own copy and
         * the survivors form the next frontier. Each round places one word, so recursion stops
         * after at most the word count plus one passes.
         */
        private void expand() {
            ArrayList<Board> nextBoards = new ArrayList<>();
            if (boards.size() > 0) {
                for (int i = 0; i < boards.size(); i++) {
                    ArrayList<PathFactory.ArrowPath> paths = boards.get(i).collectWords();
                    if (paths != null && paths.size() > 0) {
                        for (int j = 0; j < paths.size(); j++) {
                            // place writes into the board it is called on and may leave it
                            // half-changed before returning null, so it runs on a fresh copy and
                            // the original stays intact for the remaining paths.
                            Board newBoard = boards.get(i).copy().place(paths.get(j));
                            if (newBoard != null) {
                                nextBoards.add(newBoard);
                            }
                        }
                    } else if (paths == null) {
                        results.add(boards.get(i).copy());
                    }
                }
            }
            if (nextBoards.size() > 0) {
                boards = nextBoards;
                expand();
            }
        }

        /*
         * build
         * */

        public BoardBuilder fromText(String text) {
            // Splits the CSV text with CsvFactory and keeps a copy of the items, replacing any
            // earlier word list.
            ArrayList<String> words = CsvFactory.fromString(text).getItems();
            this.words = new ArrayList<>();
            for (int i = 0; i < words.size(); i++) {
                this.words.add(words.get(i));
            }
            return this;
        }

        /**
         * Copies the given list, so later changes by the caller do not reach the builder.
         */
        public BoardBuilder setWords(ArrayList<String> words) {
            this.words = new ArrayList<>();
            for (int i = 0; i < words.size(); i++) {
                this.words.add(words.get(i));
            }
            return this;
        }

        /**
         * Resets results and the frontier on every call, so build can be rerun. The whole search
         * runs inside this call.
         */
        public BoardBuilder build() {
            results = new ArrayList<>();
            boards = new ArrayList<>();
            boards.add(new Board(this.words, this.length, this.maxCol));
            expand();
            return this;
        }

        public ArrayList<Board> getResults() {
            return this.results;
        }
    }

    /**
     * A grid of length by maxCol tiles plus one Slot per word. A Slot with no cell indices is a
     * word not yet placed.
     */
    public static class Board {
        int length;
        int maxCol;
        ArrayList<Slot> slots;
        ArrayList<Tile> cells;

        /**
         * Copying constructor used by copy(). It builds new lists and fills them with each slot's
         * and tile's own copy(), so adding or removing entries on either board never affects the
         * other.
         */
        public Board(int length, int maxCol, ArrayList<Slot> slots, ArrayList<Tile> cells) {
            this.length = length;
            this.maxCol = maxCol;
            this.slots = new ArrayList<>();
            for (int i = 0; i < slots.size(); i++) {
                this.slots.add(slots.get(i).copy());
            }
            this.cells = new ArrayList<>();
            for (int i = 0; i < cells.size(); i++) {
                this.cells.add(cells.get(i).copy());
            }
        }

        /**
         * Starting board with one Slot per word, in word order, and length*maxCol tiles with empty
         * names, each indexed through the square grid helper for maxCol; for example, length 7 and
         * maxCol 7 give 49 tiles.
         */
        public Board(ArrayList<String> words, int length, int maxCol) {
            this.length = length;
            this.maxCol = maxCol;
            this.slots = new ArrayList<>();
            for (int i = 0; i < words.size(); i++) {
                slots.add(new Slot(words.get(i), maxCol));
            }
            cells = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                for (int j = 0; j < maxCol; j++) {
                    cells.add(new Tile(SquareGridFactory.getGrid(maxCol).toIndex(i, j), "", maxCol));
                }
            }
        }

        /**
         * Applies times random rotations. Each picks a slot at random: slots that report
         * isSpecialCrossing turn in direction 2 or 6, others in 4 or 8, with the choice in each
         * pair made by oneIn(2).
         */
        private void shuffle(int times) {
            for (int i = 0; i < times; i++) {
                int index = RandomUtil.getGenerator().nextInt(slots.size());
                int direction = 0;
                if (slots.get(index).isSpecialCrossing()) {
                    if (RandomUtil.getGenerator().oneIn(2)) {
                        direction = 2;
                    } else {
                        direction = 6;
                    }
                } else {
                    if (RandomUtil.getGenerator().oneIn(2)) {
                        direction = 4;
                    } else {
                        direction = 8;
                    }
                }
                rotate(index, direction);
            }
        }

        /**
         * Collects tiles whose name equals any letter of word. A tile is added once per matching
         * letter, so a word with a repeated letter can list the same tile twice; neither the
         * emptiness check in place nor fitsWord gives a different answer for the duplicates.
         */
        private ArrayList<Tile> cellsMatching(String word) {
            ArrayList<Tile> matching = new ArrayList<>();
            for (int i = 0; i < cells.size(); i++) {
                for (int j = 0; j < word.length(); j++) {
                    if (StringUtil.isEqual(cells.get(i).getName(), TextHelper.getTextOps(word).letterAt(j))) {
                        matching.add(cells.get(i));
                    }
                }
            }
            return matching;
        }

        /**
         * Checks the candidate path against tiles that already hold one of the word's letters. For
         * each such tile on the path, its letter must equal the answer's letter at that path
         * position, or false comes back at once. True comes back only if at least one such tile
         * lies on the path, so the new word must cross a placed letter. Example: answer CAT on
         * path [10, 11, 12] with tile 11 holding A checks position 1, finds A and passes.
         */
        private boolean fitsWord(Slot path, ArrayList<Integer> cells, ArrayList<Tile> matching) {
            boolean valid = false;
            for (int i = 0; i < matching.size(); i++) {
                for (int j = 0; j < cells.size(); j++) {
                    if (matching.get(i).getIndex() == cells.get(j)) {
                        if (StringUtil.isEqual(matching.get(i).getName(), TextHelper.getTextOps(path.getAnswer()).letterAt(j))) {
                            valid = true;
                        } else {
                            return false;
                        }
                    }
                }
            }
            return valid;
        }

        /**
         * Prints the board as a length by maxCol table, showing each tile's letter or, for an
         * empty tile, its list position padded to two characters: 7 shows as " 7" and 12 as "12".
         */
        public void publish() {
            ArrayList<String> words = new ArrayList<>();
            for (int i = 0; i < cells.size(); i++) {
                if (StringUtils.isNotEmpty(cells.get(i).getName())) {
                    words.add(cells.get(i).getName());
                } else {
                    if (i < 10) {
                        words.add(" " + i);
                    } else {
                        words.add(i + "");
                    }
                }

            }
            TablePrinterFactory.create(length, maxCol).printStringList(words);
        }

        /**
         * Moves the tiles of slot index one step along that slot's own cell indices. The tiles are
         * gathered in slot order and their indices are shifted as a list: directions 2 and 8 move
         * the last index to the front, 4 and 6 move the first to the end, and any other value
         * leaves them unchanged. Example: indices [3, 4, 5] in direction 2 give targets [5, 3, 4],
         * so the tile at 3 goes to 5, 4 goes to 3 and 5 goes to 4. Slot indices stay as they are;
         * only the tiles receive new indices.
         */
        public void rotate(int index, int direction) {
            Slot slot = slots.get(index);
            ArrayList<Tile> items = new ArrayList<>();
            for (int i = 0; i < slot.getCellIndices().size(); i++) {
                for (int j = 0; j < cells.size(); j++) {
                    if (cells.get(j).getIndex() == slot.getCellIndices().get(i)) {
                        items.add(cells.get(j));
                    }
                }
            }
            ArrayList<Integer> target = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                target.add(items.get(i).getIndex());
            }
            boolean reverse = false;
            if (direction == 2 || direction == 8) {
                reverse = true;
                target.add(0, target.get(target.size() - 1));
                target.remove(target.size() - 1);
            } else if (direction == 6 || direction == 4) {
                target.add(target.get(0));
                target.remove(0);
            }
            for (int k = 0; k < items.size(); k++) {
                // In directions 2, 4, 6 and 8, the true flag marks the one tile whose move wraps
                // from one end of the slot to the other: the first tile when shifting toward the
                // front, the last when shifting toward the end.
                if (reverse && k == 0 || !reverse && k == items.size() - 1) {
                    items.get(k).update(target.get(k), slot.isSpecialCrossing(), true, direction);
                } else {
                    items.get(k).update(target.get(k), slot.isSpecialCrossing(), false, direction);
                }
            }
            for (int i = 0; i < slots.size(); i++) {
                ArrayList<Integer> indices = slots.get(i).getCellIndices();
                String word = "";
                for (int j = 0; j < indices.size(); j++) {
                    for (int k = 0; k < cells.size(); k++) {
                        if (indices.get(j) == cells.get(k).getIndex()) {
                            word += cells.get(k).getName();
                        }
                    }
                }
            }
        }

        /**
         * Returns a separate board through the copying constructor; expand relies on this before
         * every place.
         */
        public Board copy() {
            return new Board(this.length, this.maxCol, this.slots, this.cells);
        }

        /**
         * Builds one tab-separated record starting with length, maxCol and the answers as CSV,
         * then further CSV fields, the flattened cell indices of all slots in slot order, and
         * status, each followed by a tab. It is not read-only: status random rotations are applied
         * to this board's tiles partway through.
         */
        public String serialize(int status) {
            String text = length + "\t" + maxCol + "\t";
            CsvList list = CsvFactory.emptyList();
            for (int i = 0; i < slots.size(); i++) {
                list.add(slots.get(i).getAnswer());
            }
            text += list.getText() + "\t";
            shuffle(status);
            list = CsvFactory.emptyList();
            for (int i = 0; i < slots.size(); i++) {
            }
            text += list.getText() + "\t";
            list = CsvFactory.emptyList();
            for (int i = 0; i < slots.size(); i++) {
                // Cell indices come from the slots, which rotate leaves unchanged, so these are
                // the placed positions rather than the shuffled ones.
                ArrayList<Integer> ins = slots.get(i).getCellIndices();
                for (int j = 0; j < ins.size(); j++) {
                    list.add(ins.get(j) + "");
                }

            }
            text += list.getText() + "\t";
            text += status + "\t";
            return text;
        }

        /**
         * Lists every path the next unplaced word could take: for each tile index as a start,
         * PathFactory's search returns paths of the answer's length, and all of them are gathered.
         * It returns null when no slot is empty, which expand reads as a finished board; an empty
         * list instead means a dead end.
         */
        public ArrayList<ArrowPath> collectWords() {
            Slot slot = firstEmptySlot();

            if (slot == null) {
                return null;
            }

            ArrayList<ArrowPath> paths = new ArrayList<>();
            for (int i = 0; i < cells.size(); i++) {
                ArrayList<ArrowPath> ml = PathFactory.getSearch(length, maxCol).findPairPaths(
                        cells.get(i).getIndex(),
                        slot.getAnswer().length());
                if (ml != null) {
                    paths.addAll(ml);
                }
            }

            return paths;
        }

        /**
         * Slots fill in list order, because place and collectWords both work on the first slot
         * that has no cell indices.
         */
        public Slot firstEmptySlot() {
            for (int i = 0; i < slots.size(); i++) {
                if (slots.get(i).getCellIndices().size() == 0) {
                    return slots.get(i);
                }
            }
            return null;
        }

        /**
         * Scans every row and then every column, counting maximal runs of two or more lettered
         * tiles; single letters are not counted, so a row reading C, A, empty, T yields only CA.
         * The board counts as complete when the number of runs equals the number of slots.
         */
        public boolean isComplete() {
            ArrayList<String> words = new ArrayList<>();

            for (int i = 0; i < length; i++) {
                String word = "";
                for (int j = 0; j < maxCol; j++) {
                    int id = SquareGridFactory.getGrid(maxCol).toIndex(i, j);
                    if (StringUtils.isNotEmpty(cells.get(id).getName())) {
                        word += cells.get(id).getName();
                    } else {
                        if (StringUtils.isNotEmpty(word) && word.length() > 1) {
                            words.add(word);
                        }
                        word = "";
                    }
                }
                if (StringUtils.isNotEmpty(word) && word.length() > 1) {
                    words.add(word);
                }
            }

            for (int i = 0; i < maxCol; i++) {
                String word = "";
                for (int j = 0; j < length; j++) {
                    int id = SquareGridFactory.getGrid(maxCol).toIndex(j, i);
                    if (StringUtils.isNotEmpty(cells.get(id).getName())) {
                        word += cells.get(id).getName();
                    } else {
                        if (StringUtils.isNotEmpty(word) && word.length() > 1) {
                            words.add(word);
                        }
                        word = "";
                    }
                }
                if (StringUtils.isNotEmpty(word) && word.length() > 1) {
                    words.add(word);
                }
            }

            return words.size() == slots.size();
        }

        /**
         * Places the first unplaced word on path by writing its letters into the tiles at the
         * path's indices. The slot takes the path before any check, and some letters may be
         * written before a later clash returns null, so a null result leaves this board unusable.
         * If no tile holds any of the word's letters, the letters go in unchecked.
         */
        public Board place(ArrowPath path) {
            Slot slot = firstEmptySlot();
            slot.setCellIndices(path.getPath());

            ArrayList<Tile> matching = cellsMatching(slot.getAnswer());

            if (matching.size() == 0) {
                for (int i = 0; i < path.getPath().size(); i++) {
                    for (int j = 0; j < cells.size(); j++) {
                        if (path.getPath().get(i) == cells.get(j).getIndex()) {
                            cells.get(j).setName(TextHelper.getTextOps(slot.getAnswer()).letterAt(i));
                        }
                    }
                }
            } else {
                // Crossing case: after fitsWord passes, each tile on the path must be empty or
                // already hold the same letter, and any different letter aborts with null.
                if (fitsWord(slot, path.getPath(), matching)) {
                    for (int i = 0; i < path.getPath().size(); i++) {
                        for (int j = 0; j < cells.size(); j++) {
                            if (path.getPath().get(i) == cells.get(j).getIndex()) {

                                if (StringUtils.isNotEmpty(cells.get(j).getName())
                                    &&
                                    !StringUtil.isEqual(
                                        cells.get(j).getName(),
                                        TextHelper.getTextOps(slot.getAnswer()).letterAt(i))
                                ) {
                                    return null;
                                } else {
                                    cells.get(j).setName(TextHelper.getTextOps(slot.getAnswer()).letterAt(i));
                                }

                            }
                        }
                    }
                } else {
                    return null;
                }
            }
            return this;
        }

    }

}
