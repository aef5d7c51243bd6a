/*
 * Turns a solved board layout into a game level: one tile per cell and one slot per word with its
 * cell indexes. Slots are then scrambled by rotating which cell index each of their tiles holds.
 * setup must run before any other method, since it sets width and height, and loadFrom passes
 * height into every tile and slot it builds. shuffleGroups and makeCodes pick slots the same way,
 * and each chosen slot gets pattern 2 or 6 if it is a special crossing and 4 or 8 otherwise.
 * serialize and toRecord read the loaded slots to produce a tab-separated string or a GameEntity.
 */
package com.solvetro.sim;

import android.content.Context;

import com.base.data.GameDaoFactory;
import com.solvetro.game.LevelFactory;
import com.lib.with.cross.BoardFactory;
import com.lib.with.cross.CellGridFactory;
import com.lib.with.cross.PlacementFactory;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.util.RandomUtil;

import java.util.ArrayList;

public class SimFactory {
    private static SimFactory instance;

    private SimFactory() {
    }

    private Simulator createSimulator(Context context) {
        return new Simulator(context);
    }

    public static Simulator get(Context cx) {
        if (instance == null)
            instance = new SimFactory();
        return instance.createSimulator(cx);
    }

    public class Simulator {
        Context context;
        /**
         * Tiles for the board cells and slots for the placements; both lists are rebuilt from
         * scratch by each loadFrom.
         */
        ArrayList<LevelFactory.Tile> cells;
        ArrayList<LevelFactory.Slot> groups;
        int width;
        int height;

        private Simulator(Context context) {
            this.context = context;
        }

        private Simulator loadFrom(BoardFactory.BoardState arrangement) {
            cells = new ArrayList<>();
            groups = new ArrayList<>();

            ArrayList<CellGridFactory.Cell> cellData = arrangement.getCells();
            for (int i = 0; i < cellData.size(); i++) {
                cells.add(new LevelFactory.Tile(cellData.get(i).getId(), cellData.get(i).getLetter(), height));
            }

            ArrayList<PlacementFactory.Placement> placements = arrangement.getPlacements();
            for (int i = 0; i < placements.size(); i++) {
                LevelFactory.Slot entry = new LevelFactory.Slot(placements.get(i).getWord(), height);
                ArrayList<Integer> slots = placements.get(i).getIndexes();
                for (int p = 0; p < slots.size(); p++) {
                    entry.addCell(slots.get(p));
                }
                groups.add(entry);
            }

            return this;
        }

        /**
         * Chooses the pattern with oneIn(2): 2 or 6 for a special crossing, 4 or 8 for other
         * slots. It then changes the tiles at once through applyPattern.
         */
        private void randomizeGroup(int index) {
            LevelFactory.Slot entry = groups.get(index);
            int type = 4;
            if (entry.isSpecialCrossing()) {
                if (RandomUtil.getGenerator().oneIn(2)) {
                    type = 2;
                } else type = 6;
            } else {
                if (RandomUtil.getGenerator().oneIn(2)) {
                    type = 4;
                } else type = 8;
            }
            applyPattern(index, type);
        }

        /**
         * With more slots than the count, each of the count picks is random and may repeat.
         * Otherwise every slot is done once and the rest are random picks; for example, 3 slots
         * and a count of 5 handle slots 0, 1 and 2, then two random ones.
         */
        private void shuffleGroups(int itemsPerJewel) {
            if (groups.size() > itemsPerJewel) {
                for (int i = 0; i < itemsPerJewel; i++) {
                    randomizeGroup(RandomUtil.getGenerator().nextInt(groups.size()));
                }
            } else {
                for (int i = 0; i < groups.size(); i++) {
                    randomizeGroup(i);
                }
                for (int i = 0; i < itemsPerJewel - groups.size(); i++) {
                    randomizeGroup(RandomUtil.getGenerator().nextInt(groups.size()));
                }
            }
        }

        /**
         * The code is the slot index followed by the pattern digit, so slot 3 with pattern 6 gives
         * "36" and slot 12 with pattern 4 gives "124".
         */
        private String makeCode(int index) {
            LevelFactory.Slot entry = groups.get(index);
            int type = 4;
            String code = "";
            if (entry.isSpecialCrossing()) {
                if (RandomUtil.getGenerator().oneIn(2)) {
                    type = 2;
                    code = index + "" + type;
                } else {
                    type = 6;
                    code = index + "" + type;
                }
            } else {
                if (RandomUtil.getGenerator().oneIn(2)) {
                    type = 4;
                    code = index + "" + type;
                } else {
                    type = 8;
                    code = index + "" + type;
                }
            }
            return code;
        }

        /**
         * Selects slots exactly as shuffleGroups does but only records codes, leaving the tiles
         * unchanged; the codes are joined through CsvList.getText.
         */
        private String makeCodes(int itemsPerJewel) {
            CsvFactory.CsvList codes = CsvFactory.emptyList();
            if (groups.size() > itemsPerJewel) {
                for (int i = 0; i < itemsPerJewel; i++) {
                    codes.add(makeCode(RandomUtil.getGenerator().nextInt(groups.size())));
                }
            } else {
                for (int i = 0; i < groups.size(); i++) {
                    codes.add(makeCode(i));
                }
                for (int i = 0; i < itemsPerJewel - groups.size(); i++) {
                    codes.add(makeCode(RandomUtil.getGenerator().nextInt(groups.size())));
                }
            }
            return codes.getText();
        }

        /**
         * Width goes to rows and height to cols, and the word list holds each slot's answer in
         * slot order.
         */
        public GameDaoFactory.GameEntity toRecord(int itemsPerJewel) {
            GameDaoFactory.GameEntity gameEntity = new GameDaoFactory.GameEntity(true);
            gameEntity.setRows(width);
            gameEntity.setCols(height);
            CsvFactory.CsvList wordData = CsvFactory.emptyList();
            for (int i = 0; i < groups.size(); i++) {
                wordData.add(groups.get(i).getAnswer());
            }
            gameEntity.setWordCom(wordData.getText());
            CsvFactory.CsvList tiles = CsvFactory.emptyList();
            for (int i = 0; i < groups.size(); i++) {
                ArrayList<Integer> slots = groups.get(i).getCellIndices();
                for (int p = 0; p < slots.size(); p++) {
                    tiles.add(slots.get(p) + "");
                }
            }
            return gameEntity;
        }

        /**
         * Writes width, height, the answers, the names list, the flattened cell indexes and the
         * count, each followed by a tab. Answers are read before shuffleGroups runs. The shuffle
         * changes the loaded tiles, so repeated calls keep scrambling the same Simulator.
         */
        public String serialize(int itemsPerTile) {
            String data = width + "\t" + height + "\t";
            CsvFactory.CsvList words = CsvFactory.emptyList();
            for (int i = 0; i < groups.size(); i++) {
                words.add(groups.get(i).getAnswer());
            }
            data += words.getText() + "\t";
            shuffleGroups(itemsPerTile);
            CsvFactory.CsvList names = CsvFactory.emptyList();
            for (int i = 0; i < groups.size(); i++) {
            }
            data += names.getText() + "\t";
            CsvFactory.CsvList tiles = CsvFactory.emptyList();
            // Cell indexes of all slots are flattened in slot order, so a cell shared by two words
            // appears once per word.
            for (int i = 0; i < groups.size(); i++) {
                ArrayList<Integer> slots = groups.get(i).getCellIndices();
                for (int p = 0; p < slots.size(); p++) {
                    tiles.add(slots.get(p) + "");
                }
            }
            data += tiles.getText() + "\t";
            data += itemsPerTile + "\t";
            return data;
        }

        /**
         * Slots are matched to tiles by comparing the slot's cell indices with Tile.getIndex(),
         * not by list position.
         */
        public void applyPattern(int wordIndex, int pattern) {
            LevelFactory.Slot entry = groups.get(wordIndex);
            ArrayList<LevelFactory.Tile> orbs = new ArrayList<>();

            // Tiles are collected in the slot's index order. At least one tile must match, since
            // the rotation reads the first and last entries.
            for (int n = 0; n < entry.getCellIndices().size(); n++) {
                for (int i = 0; i < cells.size(); i++) {
                    if (cells.get(i).getIndex() == entry.getCellIndices().get(n)) {
                        orbs.add(cells.get(i));
                    }
                }
            }

            ArrayList<Integer> indices = new ArrayList<>();
            for (int i = 0; i < orbs.size(); i++) {
                indices.add(orbs.get(i).getIndex());
            }
            boolean backwards = false;

            // patterns 2 and 8 rotate the indices one step right, 4 and 6 one step left
            if (2 == pattern || 8 == pattern) {
                // For example, [a,b,c,d] becomes [d,a,b,c] for 2 or 8 and [b,c,d,a] for 4 or 6.
                // Any other pattern leaves the order unchanged and flags the last tile.
                indices.add(0, indices.get(indices.size() - 1));
                indices.remove(indices.size() - 1);
                backwards = true;
            } else if (6 == pattern || 4 == pattern) {
                indices.add(indices.get(0));
                indices.remove(0);
            }
            // The tile that receives the wrapped-around index gets the true flag: the first tile
            // after a right rotation, the last after a left one.
            for (int i = 0; i < orbs.size(); i++) {
                if (backwards && i == 0 || !backwards && i == orbs.size() - 1) {
                    orbs.get(i).update(indices.get(i), entry.isSpecialCrossing(), true, pattern);
                } else
                    orbs.get(i).update(indices.get(i), entry.isSpecialCrossing(), false, pattern);
            }


            for (int w = 0; w < groups.size(); w++) {
                ArrayList<Integer> n = groups.get(w).getCellIndices();
                String members = "";
                for (int i = 0; i < n.size(); i++) {
                    for (int p = 0; p < cells.size(); p++) {
                        if (n.get(i) == cells.get(p).getIndex()) {
                            members += cells.get(p).getName();
                        }
                    }
                }
            }
        }

        /**
         * Width and height come from the first layout even when index picks another, so the list
         * must be non-empty and index must lie within it.
         */
        public Simulator setup(ArrayList<BoardFactory.BoardState> arrangements, int index, boolean debug) {
            ArrayList<BoardFactory.BoardState> result = new ArrayList<>();
            width = arrangements.get(0).getWidth();
            height = arrangements.get(0).getHeight();

            return loadFrom(arrangements.get(index));
        }
    }
}
