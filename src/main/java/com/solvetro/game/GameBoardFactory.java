/*
 * Turns a level string into a grid of game cells and holds the state of each cell while the game
 * runs. getBuilder returns a new BoardBuilder. Its parse reads the string into integer codes and
 * decodes each code into a BoardCell. It also records the positions of a few special cell kinds.
 * It then gives a grid shape to each group of tower cells and a neighbour-based way id to each way
 * cell. BoardCell keeps the state of one cell, has mutators that step its code or flags through
 * fixed cycles, and maps that state to drawable ids and back to a level-code label. The builder's
 * cells list is null until parse has run.
 */
package com.solvetro.game;

import com.lib.with.ctil.PieceBoardFactory;
import com.lib.with.ctil.RayBoardFactory;
import com.lib.with.ctil.IntListFactory;
import com.lib.with.util.MatcherFactory;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

/**
 * Level codes shared by the builder and the cells: negative values mark special contents, small
 * non-negative values are fixed cell shapes, and values of 10 or more carry a tower count and
 * counter, as the BoardCell constructor decodes them.
 */
public class GameBoardFactory {
    /**
     * rotateBall steps each ball down one value at a time (33, 32, 31, 30; 22, 21, 20; 11, 10).
     * The constructor treats only the non-zero states as balls with counter 1, so a raw -30, -20
     * or -10 lands in its final branch with counter 0.
     */
    public static final int BALL_33 = -33;
    public static final int BALL_32 = -32;
    public static final int BALL_31 = -31;
    public static final int BALL_30 = -30;

    public static final int BALL_22 = -22;

    public static final int BALL_21 = -21;
    public static final int BALL_20 = -20;

    public static final int BALL_11 = -11;
    public static final int BALL_10 = -10;

    /**
     * The constructor stores this code for every raw code of 10 or more. A raw 9 also ends up here
     * through the final branch, giving a way cell with tower count 0.
     */
    public static final int WAY_CELL = 9;

    /**
     * flipHole swaps each tower variant with its open variant of the same number.
     */
    public static final int HOLE_TOWER_2 = -50;
    public static final int HOLE_OPEN_2 = -51;

    public static final int HOLE_TOWER_6 = -52;
    public static final int HOLE_OPEN_6 = -53;

    /**
     * rotateLine swaps 26 and 84 with each other and cycles 24, 46, 68, 82 back to 24.
     */
    public static final int ROAD_26 = -54;
    public static final int ROAD_84 = -55;

    public static final int ROAD_24 = -56;
    public static final int ROAD_46 = -57;
    public static final int ROAD_68 = -58;
    public static final int ROAD_82 = -59;

    public static final int TRAM_TOWER = -60;

    public static final int SLEEP_ON = -61;

    /**
     * Slide tiles span -109 to -100, and slideIndex is the last decimal digit of the absolute
     * value, so -103 gives 3. Because these values are negative, range checks read SLIDE_TILE_109
     * <= code <= SLIDE_TILE_100.
     */
    public static final int SLIDE_TILE_100 = -100;
    public static final int SLIDE_TILE_101 = -101;
    public static final int SLIDE_TILE_102 = -102;
    public static final int SLIDE_TILE_103 = -103;
    public static final int SLIDE_TILE_104 = -104;
    public static final int SLIDE_TILE_105 = -105;
    public static final int SLIDE_TILE_106 = -106;
    public static final int SLIDE_TILE_107 = -107;
    public static final int SLIDE_TILE_108 = -108;
    public static final int SLIDE_TILE_109 = -109;

    /**
     * The constructor turns these codes into kind, mouse, switch, her or cat-wheel state. It
     * leaves the cell's code at 0 for all of them.
     */
    public static final int CODE_MINUS_ONE = -1;
    public static final int CODE_MINUS_TWO = -2;
    public static final int CODE_MINUS_THREE = -3;
    public static final int CODE_MINUS_FOUR = -4;
    public static final int CODE_MINUS_FIVE = -5;
    public static final int CODE_MINUS_SIX = -6;
    public static final int CODE_MINUS_SEVEN = -7;
    public static final int CODE_MINUS_EIGHT = -8;

    /**
     * The constructor keeps 1 and 2 as the code with counter 1. Codes 3 and 4 reach its final
     * branch and get counter 0. advanceWalls cycles 2, 3, 4 and back to 2.
     */
    public static final int CELL_EMPTY = 0;
    public static final int CELL_TOWER = 1;
    public static final int CELL_WALL_HOR = 2;
    public static final int CELL_WALL_LEFT = 3;
    public static final int CELL_WALL_RIGHT = 4;

    /**
     * Created on the first getBuilder call and then reused. It exists because BoardBuilder is an
     * inner class and needs an enclosing instance.
     */
    private static GameBoardFactory instance;

    private GameBoardFactory() {
    }

    private BoardBuilder createBuilder() {
        return new BoardBuilder();
    }

    /**
     * Each call returns a new, empty builder. All builders share the one enclosing factory.
     */
    public static BoardBuilder getBuilder() {
        if (instance == null) {
            instance = new GameBoardFactory();
        }
        return instance.createBuilder();
    }

    /**
     * One builder holds one parsed board. Its index lists start empty when the builder is created,
     * and parse only appends to them.
     */
    public class BoardBuilder {
        /**
         * Set by parse and passed to RayBoardFactory and PieceBoardFactory so they can resolve
         * directions and neighbours on a board of this size.
         */
        int width, height;
        /**
         * Indexed by board position. Each cell's id equals its index here.
         */
        ArrayList<BoardCell> cells;
        /**
         * Filled during parse with the indices of kind-two, kind-one (including mouse-goal) and
         * kind-three cells. parse does not clear these lists, so a second parse on the same
         * builder adds to the earlier entries.
         */
        ArrayList<RobotFactory.PositionHolder> type2Cells = new ArrayList<>();
        ArrayList<Integer> wayStartCells = new ArrayList<>();
        ArrayList<Integer> type3Cells = new ArrayList<>();

        private BoardBuilder() {
        }

        public ArrayList<RobotFactory.PositionHolder> getType2Cells() {
            return type2Cells;
        }

        public ArrayList<Integer> getWayStartCells() {
            return wayStartCells;
        }

        public ArrayList<Integer> getType3Cells() {
            return type3Cells;
        }

        /**
         * The raw integers from the level string, in the same order as cells.
         */
        ArrayList<Integer> codes;

        // Collects all cells that share the tower count of the given cell.
        public ArrayList<Integer> groupOf(int cell) {
            // The result is in ascending index order and always includes cell itself. For a cell
            // with tower count 0, every cell without a tower matches, including non-way cells. For
            // example, if cells 12, 13 and 14 are the only cells with tower count 2, groupOf(13)
            // returns [12, 13, 14].
            ArrayList<Integer> matched = new ArrayList<>();
            for (int i = 0; i < cells.size(); i++) {
                if (cells.get(cell).getTowerCount() == cells.get(i).getTowerCount()) {
                    matched.add(i);
                }
            }
            return matched;
        }

        // Returns the last plain way cell of the leading run in the group, or -1.
        public int findTowerRoot(ArrayList<Integer> group) {
            // root is only ever -1 or a group index, so the first test reduces to "is plain way".
            // A non-plain entry at position 0 is skipped. After that, the first non-plain entry
            // stops the scan. For example, plain flags [F, T, T, F, T] return the third entry, and
            // [F, F, T] return -1.
            int root = -1;
            for (int i = 0; i < group.size(); i++) {
                if (root == -1 && cells.get(group.get(i)).isPlainWay() || root >= 0 && cells.get(group.get(i)).isPlainWay()) {
                    root = group.get(i);
                } else if (root < 0 || cells.get(group.get(i)).isPlainWay()) {
                    if (i != 0 && !cells.get(group.get(i)).isPlainWay()) {
                        break;
                    }
                } else {
                    break;
                }
            }
            return root;
        }

        /**
         * The number of cells equals the number of parsed codes. That count is not checked against
         * width times height.
         */
        public BoardBuilder parse(String data, int width, int height) {
            this.width = width;
            this.height = height;
            // A new cells list is created on each call, but the three index lists keep their
            // earlier entries.
            cells = new ArrayList<>();
            codes = IntListFactory.parseIntList(data).toList();
            for (int i = 0; i < codes.size(); i++) {
                cells.add(new BoardCell(i, codes.get(i)));
                // Each new cell is checked right after it is added, so the tests always look at
                // the cell for code i.
                if (cells.get(cells.size() - 1).isKindTwo()) {
                    type2Cells.add(new RobotFactory.PositionHolder(i));
                }
                // isMouseGoal also requires kind one, so any cell it matches is already matched by
                // isKindOne. A raw -4 is recorded here once.
                if (cells.get(cells.size() - 1).isKindOne() || cells.get(cells.size() - 1).isMouseGoal()) {
                    wayStartCells.add(i);
                }
                if (cells.get(cells.size() - 1).isKindThree()) {
                    type3Cells.add(i);
                }
            }
            // Both passes look across the whole board, so they run only after every cell exists.
            // Grid types must be set before any later call to findTowerRoot or the grid lookups.
            assignWayTypes();
            setHoleTypes();
            return this;
        }

        public ArrayList<BoardCell> getCells() {
            return cells;
        }

        /**
         * Repeats until every tower cell has a grid type. Each pass gives a non-zero type to the
         * whole group, including its start cell, so that start is not returned again and the loop
         * ends. For example, a horizontal group [12, 13, 14] gets HOR_LEFT, HOR_CENTER and
         * HOR_RIGHT.
         */
        private void assignWayTypes() {
            int start;
            while ((start = findOpenEnd()) >= 0) {
                int gridType = classifyGroup(start);
                ArrayList<Integer> group = groupOf(start);
                for (int i = 0; i < group.size(); i++) {
                    int type;
                    // The first position is tested before the last, so a one-cell group takes the
                    // first-position type. Its gridType is always 0, so it gets GRID_CENTER. A
                    // two-cell group gets only the first and last types.
                    if (i == 0) {
                        switch (gridType) {
                            case 0:
                                type = BoardCell.GRID_CENTER;
                                break;
                            case 1:
                                type = BoardCell.GRID_HOR_LEFT;
                                break;
                            case 2:
                                type = BoardCell.GRID_VER_TOP;
                                break;
                            // classifyGroup returns only 0, 1 or 2, so the default branches are
                            // never taken.
                            default:
                                type = BoardCell.GRID_NONE;
                                break;
                        }
                    } else if (i == group.size() - 1) {
                        switch (gridType) {
                            case 0:
                                type = BoardCell.GRID_CENTER;
                                break;
                            case 1:
                                type = BoardCell.GRID_HOR_RIGHT;
                                break;
                            case 2:
                                type = BoardCell.GRID_VER_BOTTOM;
                                break;
                            default:
                                type = BoardCell.GRID_NONE;
                                break;
                        }
                    } else {
                        switch (gridType) {
                            case 0:
                                type = BoardCell.GRID_CENTER;
                                break;
                            case 1:
                                type = BoardCell.GRID_HOR_CENTER;
                                break;
                            case 2:
                                type = BoardCell.GRID_VER_CENTER;
                                break;
                            default:
                                type = BoardCell.GRID_NONE;
                                break;
                        }
                    }
                    cells.get(group.get(i)).setGridType(type);
                }
            }
        }

        // 1: horizontal group, 2: vertical group, 0: single cell or other layout.
        private int classifyGroup(int start) {
            // Only the first two members set the orientation. Members are grouped by equal tower
            // count, not by being next to each other.
            ArrayList<Integer> group = groupOf(start);
            if (group.size() == 1) return 0;
            // RayBoardFactory returns 0 or 6 for vertical and 3 or 9 for horizontal. Any other
            // result falls to 0, and assignWayTypes then gives GRID_CENTER to every member.
            int dir = RayBoardFactory.getGrid(width, height).directionBetween(group.get(0), group.get(1));
            if (dir == 0 || dir == 6) return 2;
            if (dir == 3 || dir == 9) return 1;
            return 0;
        }

        /**
         * Returns the lowest index of a tower cell that still has GRID_NONE, or -1 once every
         * tower cell has a grid type.
         */
        private int findOpenEnd() {
            for (int i = 0; i < cells.size(); i++) {
                if (cells.get(i).getTowerCount() > 0 && cells.get(i).getGridType() == BoardCell.GRID_NONE)
                    return i;
            }
            return -1;
        }

        /**
         * For each way cell, asks PieceBoardFactory for its neighbours in directions 2, 4, 6 and
         * 8. It passes whether each neighbour is a way cell to pieceFor and stores the result as
         * wayId, which the way drawables then look up.
         */
        private void setHoleTypes() {
            for (int cell = 0; cell < cells.size(); cell++) {
                if (cells.get(cell).isWay()) {
                    int neighbor2 = PieceBoardFactory.getBoard(width, height).neighbor(cell, 2);
                    int neighbor4 = PieceBoardFactory.getBoard(width, height).neighbor(cell, 4);
                    int neighbor6 = PieceBoardFactory.getBoard(width, height).neighbor(cell, 6);
                    int neighbor8 = PieceBoardFactory.getBoard(width, height).neighbor(cell, 8);
                    cells.get(cell).setWayId(PieceBoardFactory.getBoard(width, height).pieceFor(isTowerCell(neighbor2), isTowerCell(neighbor4), isTowerCell(neighbor6), isTowerCell(neighbor8)));
                }
            }
        }

        /**
         * Tests for a way cell, not for a tower count. A negative neighbour index counts as false,
         * so it never reaches cells.get.
         */
        private boolean isTowerCell(int cell) {
            return cell >= 0 && cells.get(cell).isWay();
        }
    }

    /**
     * Static, so cells can be created and copied without a builder.
     */
    public static class BoardCell {
        /**
         * The meaning of counter depends on the cell: for a tower cell it is the last digit of the
         * raw code, and for balls, walls and slide tiles it is 1 only in the start or finished
         * state. kind 1, 2 and 3 come from raw -1, -2 and -3, and raw -4 also sets kind 1.
         */
        int id, rawCode, wayId, towerCount, gridType, counter, kind, mouseState, switchState, herState, catWheelState;
        int code;
        /**
         * -1 means "not a slide tile". The drawable lookups match only 0 to 8.
         */
        int slideIndex = -1;
        boolean flagged;

        // Decodes a raw level code into the cell's state.
        public BoardCell(int id, int code) {
            // Branches are tried in order and the first match wins. For example, raw 23 gives
            // towerCount 2, counter 3 and code WAY_CELL. Raw -105 gives slideIndex 5 with counter
            // 0, and raw -100 gives slideIndex 0 with counter 1.
            this.id = id;
            rawCode = code;
            if (code == CODE_MINUS_ONE) {
                kind = 1;
            } else if (code == CODE_MINUS_TWO) {
                kind = 2;
            } else if (code == CODE_MINUS_THREE) {
                kind = 3;
            } else if (code == CODE_MINUS_FOUR) {
                kind = 1;
                mouseState = 1;
            } else if (code == CODE_MINUS_FIVE) {
                mouseState = 1;
            } else if (code == CODE_MINUS_SIX) {
                switchState = 2;
            } else if (code == CODE_MINUS_SEVEN) {
                herState = HER_ALIVE;
            } else if (code == CODE_MINUS_EIGHT) {
                catWheelState = 1;
                counter = 1;
            } else if ((code >= 1 && code <= 2) || code == BALL_33 || code == BALL_32 || code == BALL_31 || code == BALL_22 || code == BALL_21 || code == BALL_11) {
                this.code = code;
                counter = 1;
            } else if (code >= 10) {
                towerCount = code / 10;
                counter = (code % 10);
                this.code = WAY_CELL;
            } else if (code == HOLE_TOWER_2 || code == HOLE_TOWER_6 || code == TRAM_TOWER) {
                this.code = code;
                counter = 1;
            } else if (code >= SLIDE_TILE_109 && code <= SLIDE_TILE_100) {
                this.code = code;
                slideIndex = Math.abs(code) % 10;
                if (slideIndex == 0) {
                    counter = 1;
                }
            } else if (code == SLEEP_ON) {
                this.code = code;
                counter = 1;
            } else {
                this.code = code;
            }
        }

        /**
         * Used by copy(). Code, kind and every other state field keep their defaults (0, or -1 for
         * slideIndex).
         */
        public BoardCell(int id, int towerCount, int counter, int gridType) {
            this.id = id;
            this.towerCount = towerCount;
            this.counter = counter;
            this.gridType = gridType;
        }

        public boolean hasSwitch() {
            return switchState > 0;
        }

        public boolean isTramTower() {
            return code == TRAM_TOWER;
        }

        public boolean hasCatWheel() {
            return catWheelState > 0;
        }

        public boolean isCatWheelThree() {
            return catWheelState == 3;
        }

        public boolean isCatWheelTwo() {
            return catWheelState == 2;
        }

        public boolean hasTower() {
            return towerCount > 0;
        }

        public boolean isBall() {
            // Only the states with balls left count. BALL_30, BALL_20 and BALL_10 are not balls
            // here.
            return code == BALL_33 || code == BALL_22 || code == BALL_11 || code == BALL_32 || code == BALL_21 || code == BALL_31;
        }

        public boolean isWay() {
            return code == WAY_CELL;
        }

        public boolean isHoleOf(int number) {
            if (number == 2) {
                return code == HOLE_TOWER_2 || code == HOLE_OPEN_2;
            } else if (number == 6) {
                return code == HOLE_TOWER_6 || code == HOLE_OPEN_6;
            }
            return false;
        }

        public boolean isHorizontalGrid() {
            // Accepts GRID_CENTER or the values GRID_HOR_LEFT to GRID_HOR_RIGHT (1 to 3). This
            // relies on the numeric order of the GRID constants.
            return gridType == BoardCell.GRID_CENTER || (gridType >= BoardCell.GRID_HOR_LEFT && gridType <= BoardCell.GRID_HOR_RIGHT);
        }

        public boolean isPlainWay() {
            return code == WAY_CELL && towerCount == 0;
        }

        public boolean hasCounterOne() {
            return counter == 1;
        }

        public boolean isVerticalGrid() {
            // The range GRID_VER_TOP to GRID_CENTER (4 to 7) already includes GRID_CENTER, so the
            // first test adds no further match.
            return gridType == GRID_CENTER || (gridType >= GRID_VER_TOP && gridType <= GRID_CENTER);
        }

        /**
         * Only two pairings match: direction 2 with the left wall and direction 1 with the right
         * wall.
         */
        public boolean isDirection(int dir) {
            if (dir == 2 && code == CELL_WALL_LEFT) return true;
            if (dir == 1 && code == CELL_WALL_RIGHT) return true;
            return false;
        }

        /**
         * Changes only cells that already have a cat wheel: 2 when opened, 3 when closed. Returns
         * whether anything changed.
         */
        public boolean setCatWheel(boolean setOpen) {
            if (catWheelState > 0) {
                catWheelState = setOpen ? 2 : 3;
                return true;
            }
            return false;
        }

        /**
         * Returns true only on the step that empties a ball, which also clears counter. Middle
         * steps and non-ball codes return false. For example, 33 to 32 returns false, and 31 to 30
         * returns true.
         */
        public boolean rotateBall() {
            if (code == BALL_33) {
                code = BALL_32;
            } else if (code == BALL_32) {
                code = BALL_31;
            } else if (code == BALL_31) {
                code = BALL_30;
                counter = 0;
                return true;
            } else if (code == BALL_22) {
                code = BALL_21;
            } else if (code == BALL_21) {
                code = BALL_20;
                counter = 0;
                return true;
            } else if (code == BALL_11) {
                code = BALL_10;
                counter = 0;
                return true;
            } else {
                return false;
            }
            return false;
        }

        public BoardCell clearTowerAndGrid() {
            towerCount = 0;
            counter = 0;
            gridType = GRID_NONE;
            return this;
        }

        /**
         * Copies only tower count, counter and grid type from p, leaving this cell's code, kind
         * and way id as they are.
         */
        public BoardCell copyTowerAndGrid(BoardCell p) {
            towerCount = p.getTowerCount();
            counter = p.getCounter();
            gridType = p.getGridType();
            return this;
        }

        public void setGridType(int gridType) {
            this.gridType = gridType;
        }

        public void toggleMouse() {
            if (mouseState == 1) {
                mouseState = 2;
            } else if (mouseState == 2) {
                mouseState = 1;
            }
        }

        /**
         * Recomputes slideIndex from any code, not only slide codes. For example, setCode(-107)
         * gives slideIndex 7 with counter 0, and setCode(-100) gives 0 with counter 1.
         */
        public void setCode(int newCode) {
            code = newCode;
            slideIndex = Math.abs(code) % 10;
            counter = slideIndex == 0 ? 1 : 0;
        }

        /**
         * counter becomes 1 only when the cycle returns to the horizontal wall, and becomes 0 on
         * the other two steps. Non-wall codes are left unchanged.
         */
        public void advanceWalls() {
            if (code == CELL_WALL_HOR) {
                code = CELL_WALL_LEFT;
            } else if (code == CELL_WALL_LEFT) {
                code = CELL_WALL_RIGHT;
            } else if (code == CELL_WALL_RIGHT) {
                code = CELL_WALL_HOR;
                counter = 1;
                return;
            } else {
                return;
            }
            counter = 0;
        }

        public void clearKind() {
            kind = KIND_NONE;
        }

        public void setKindOne() {
            kind = KIND_ONE;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * setOpen turns the tower variants into open ones, and false reverses that. Codes that are
         * not holes are left unchanged.
         */
        public void flipHole(boolean setOpen) {
            if (setOpen) {
                if (code == HOLE_TOWER_2) {
                    code = HOLE_OPEN_2;
                } else if (code == HOLE_TOWER_6) {
                    code = HOLE_OPEN_6;
                }
            } else if (code == HOLE_OPEN_2) {
                code = HOLE_TOWER_2;
            } else if (code == HOLE_OPEN_6) {
                code = HOLE_TOWER_6;
            }
        }

        /**
         * Clears every state field except id, so the cell keeps its board position.
         */
        public BoardCell reset() {
            rawCode = 0;
            code = 0;
            wayId = 0;
            towerCount = 0;
            gridType = 0;
            counter = 0;
            kind = KIND_NONE;
            mouseState = MOUSE_NONE;
            switchState = 0;
            herState = 0;
            catWheelState = 0;
            slideIndex = -1;
            flagged = false;
            return this;
        }

        public void setWayId(int wayId) {
            this.wayId = wayId;
        }

        public int getTowerCount() {
            return towerCount;
        }

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
        }

        public int getGridType() {
            return gridType;
        }

        public void toggleSwitch() {
            if (switchState == 1) {
                switchState = 2;
            } else if (switchState == 2) {
                switchState = 1;
            }
        }

        public int getMouseState() {
            return mouseState;
        }

        public void openCatWheel() {
            if (catWheelState > 0) {
                catWheelState = 1;
            }
        }

        public int getCode() {
            return code;
        }

        /**
         * The first match wins, so a mouse goal, which is also kind one, is tested before kind
         * one. Slide numbers are shown only when the cell is not flagged, and the image number is
         * slideIndex plus one: index 0 maps to game_slide_num1.
         */
        public int getDrawable() {
            if (isMouseGoal()) {
                return R.drawable.game_mouse_goal;
            }
            if (isKindOne()) {
                return R.drawable.game_goal1;
            }
            if (switchState == 1) {
                return R.drawable.game_switch_hole;
            } else if (switchState == 2) {
                return R.drawable.game_switch_lock;
            }
            if (isHer()) {
                return R.drawable.game_switch_her;
            }
            if (isKindThree()) {
                return R.drawable.game_grid_gold;
            }
            if (counter == 1 && code == CELL_TOWER) {
                return R.drawable.empty;
            }
            if (counter == 1 && catWheelState == 1) {
                return R.drawable.game_cat_wheel1;
            }
            if (counter == 1 && towerCount > 0) {
                return R.drawable.game_tower1;
            }
            if (!flagged) {
                if (slideIndex == 0) return R.drawable.game_slide_num1;
                if (slideIndex == 1) return R.drawable.game_slide_num2;
                if (slideIndex == 2) return R.drawable.game_slide_num3;
                if (slideIndex == 3) return R.drawable.game_slide_num4;
                if (slideIndex == 4) return R.drawable.game_slide_num5;
                if (slideIndex == 5) return R.drawable.game_slide_num6;
                if (slideIndex == 6) return R.drawable.game_slide_num7;
                if (slideIndex == 7) return R.drawable.game_slide_num8;
                if (slideIndex == 8) return R.drawable.game_slide_num9;
            }
            return R.drawable.empty;
        }

        /**
         * The copy has this cell's id, tower count, counter and grid type. Everything else takes
         * the defaults of the four-argument constructor.
         */
        public BoardCell copy() {
            return new BoardCell(id, towerCount, counter, gridType);
        }

        /**
         * Turns the cell's state back into a level code string, using the same priority as
         * getDrawable. Every ball state shows its full value, so BALL_31 gives "-33". A tower cell
         * keeps its counter only when it is 1: tower 2 with counter 1 gives "21", and with counter
         * 3 gives "20". Slide tiles fall through to their raw code, for example "-104".
         */
        public String getLabel() {
            if (isMouseGoal()) return "-4";
            if (isKindOne()) return "-1";
            if (isKindTwo()) return "-2";
            if (mouseState > 0 && !isKindOne()) return "-5";
            if (switchState > 0) return "-6";
            if (isHer()) return "-7";
            if (hasCatWheel()) return "-8";
            if (isKindThree()) return "-3";
            if (isSleep()) return "-61";
            if (MatcherFactory.intMatcher(code).isAnyOf(0, 1, 2, 3, 4)) {
                return "" + code;
            } else if (MatcherFactory.intMatcher(code).isAnyOf(BALL_33, BALL_32, BALL_31, BALL_30)) {
                return "" + BALL_33;
            } else if (MatcherFactory.intMatcher(code).isAnyOf(BALL_22, BALL_21, BALL_20)) {
                return "" + BALL_22;
            } else if (MatcherFactory.intMatcher(code).isAnyOf(BALL_11, BALL_10)) {
                return "" + BALL_11;
            } else if (MatcherFactory.intMatcher(code).isAnyOf(WAY_CELL)) {
                if (getTowerCount() > 0) {
                    if (hasCounterOne()) {
                        return ((getTowerCount() * 10) + 1) + "";
                    } else {
                        return (getTowerCount() * 10) + "";
                    }
                } else {
                    return WAY_CELL + "";
                }
            }
            return code + "";
        }

        public int getId() {
            return id;
        }

        /**
         * Maps a way cell's wayId from pieceFor to a background image. Unmatched ids and non-way
         * cells get the empty drawable.
         */
        public int getWayBackDrawable() {
            if (code == WAY_CELL) {
                if (wayId == 1) {
                    return R.drawable.way_back_1;
                } else if (wayId == 12) {
                    return R.drawable.way_back_12;
                } else if (wayId == 14) {
                    return R.drawable.way_back_14;
                } else if (wayId == 16) {
                    return R.drawable.way_back_16;
                } else if (wayId == 18) {
                    return R.drawable.way_back_18;
                } else if (wayId == 214) {
                    return R.drawable.way_back_214;
                } else if (wayId == 416) {
                    return R.drawable.way_back_416;
                } else if (wayId == 618) {
                    return R.drawable.way_back_618;
                } else if (wayId == 812) {
                    return R.drawable.way_back_812;
                } else if (wayId == 216) {
                    return R.drawable.way_back_216;
                } else if (wayId == 814) {
                    return R.drawable.way_back_814;
                } else if (wayId == 2164) {
                    return R.drawable.way_back_2164;
                } else if (wayId == 2168) {
                    return R.drawable.way_back_2168;
                } else if (wayId == 8142) {
                    return R.drawable.way_back_8142;
                } else if (wayId == 8146) {
                    return R.drawable.way_back_8146;
                } else if (wayId == 12468) {
                    return R.drawable.way_back_12468;
                }
            }
            return R.drawable.empty;
        }

        /**
         * Fixed codes come first. Way cells and any other unlisted code fall to the wayId table,
         * which has no entry for wayId 1.
         */
        public int getCodeDrawable() {
            if (code == CELL_EMPTY) {
                return R.drawable.empty;
            } else if (code == CELL_TOWER) {
                return R.drawable.game_grid_tower_fix;
            } else if (code == CELL_WALL_HOR) {
                return R.drawable.game_grid_wall_hor;
            } else if (code == CELL_WALL_LEFT) {
                return R.drawable.game_grid_wall_ver_left;
            } else if (code == CELL_WALL_RIGHT) {
                return R.drawable.game_grid_wall_ver_right;
            } else if (code == BALL_33) {
                return R.drawable.game_ball_33;
            } else if (code == BALL_32) {
                return R.drawable.game_ball_32;
            } else if (code == BALL_31) {
                return R.drawable.game_ball_31;
            } else if (code == BALL_30) {
                return R.drawable.game_ball_30;
            } else if (code == BALL_22) {
                return R.drawable.game_ball_22;
            } else if (code == BALL_21) {
                return R.drawable.game_ball_21;
            } else if (code == BALL_20) {
                return R.drawable.game_ball_20;
            } else if (code == BALL_11) {
                return R.drawable.game_ball_11;
            } else if (code == BALL_10) {
                return R.drawable.game_ball_10;
            } else if (code == SLEEP_ON) {
                return R.drawable.game_sleep_on;
            } else if (code == HOLE_TOWER_2) {
                return R.drawable.game_hole_tower2;
            } else if (code == HOLE_OPEN_2) {
                return R.drawable.game_hole_open2;
            } else if (code == HOLE_TOWER_6) {
                return R.drawable.game_hole_tower6;
            } else if (code == HOLE_OPEN_6) {
                return R.drawable.game_hole_open6;
            } else if (code == ROAD_26) {
                return R.drawable.game_hole_road26;
            } else if (code == ROAD_84) {
                return R.drawable.game_hole_road84;
            } else if (code == ROAD_24) {
                return R.drawable.game_hole_road24;
            } else if (code == ROAD_46) {
                return R.drawable.game_hole_road46;
            } else if (code == ROAD_68) {
                return R.drawable.game_hole_road68;
            } else if (code == ROAD_82) {
                return R.drawable.game_hole_road82;
            } else if (code == TRAM_TOWER) {
                return R.drawable.game_tram_tower;
            } else if (code >= SLIDE_TILE_109 && code <= SLIDE_TILE_100) {
                return R.drawable.game_slide_puzzle_empty;
            } else {
                if (wayId == 12) {
                    return R.drawable.way_12;
                } else if (wayId == 14) {
                    return R.drawable.way_14;
                } else if (wayId == 16) {
                    return R.drawable.way_16;
                } else if (wayId == 18) {
                    return R.drawable.way_18;
                } else if (wayId == 214) {
                    return R.drawable.way_214;
                } else if (wayId == 416) {
                    return R.drawable.way_416;
                } else if (wayId == 618) {
                    return R.drawable.way_618;
                } else if (wayId == 812) {
                    return R.drawable.way_812;
                } else if (wayId == 216) {
                    return R.drawable.way_216;
                } else if (wayId == 814) {
                    return R.drawable.way_814;
                } else if (wayId == 2164) {
                    return R.drawable.way_2164;
                } else if (wayId == 2168) {
                    return R.drawable.way_2168;
                } else if (wayId == 8142) {
                    return R.drawable.way_8142;
                } else if (wayId == 8146) {
                    return R.drawable.way_8146;
                } else if (wayId == 12468) {
                    return R.drawable.way_12468;
                }
            }
            return R.drawable.empty;
        }

        /**
         * Grid shape wins over mouse state, and mouse state wins over slide index. A cell with
         * slideIndex -1 and none of the others gets the empty drawable.
         */
        public int getGridDrawable() {
            if (gridType == BoardCell.GRID_HOR_LEFT) {
                return R.drawable.game_grid_hor1;
            } else if (gridType == BoardCell.GRID_HOR_CENTER) {
                return R.drawable.game_grid_hor2;
            } else if (gridType == BoardCell.GRID_HOR_RIGHT) {
                return R.drawable.game_grid_hor3;
            } else if (gridType == BoardCell.GRID_VER_TOP) {
                return R.drawable.game_grid_ver1;
            } else if (gridType == BoardCell.GRID_VER_CENTER) {
                return R.drawable.game_grid_ver2;
            } else if (gridType == BoardCell.GRID_VER_BOTTOM) {
                return R.drawable.game_grid_ver3;
            } else if (gridType == BoardCell.GRID_CENTER) {
                return R.drawable.game_grid_center;
            }
            if (mouseState == 1) {
                return R.drawable.game_mouse_hole;
            } else if (mouseState == 2) {
                return R.drawable.game_mouse_lock;
            }
            if (slideIndex == 0) return R.drawable.game_slide_puzzle0;
            if (slideIndex == 1) return R.drawable.game_slide_puzzle1;
            if (slideIndex == 2) return R.drawable.game_slide_puzzle2;
            if (slideIndex == 3) return R.drawable.game_slide_puzzle3;
            if (slideIndex == 4) return R.drawable.game_slide_puzzle4;
            if (slideIndex == 5) return R.drawable.game_slide_puzzle5;
            if (slideIndex == 6) return R.drawable.game_slide_puzzle6;
            if (slideIndex == 7) return R.drawable.game_slide_puzzle7;
            if (slideIndex == 8) return R.drawable.game_slide_puzzle8;

            return R.drawable.empty;
        }

        public int getCounter() {
            return counter;
        }

        public boolean isKindTwo() {
            return kind == 2;
        }

        /**
         * Returns true for any road code it turns, and false for every other code.
         */
        public boolean rotateLine() {
            if (code == GameBoardFactory.ROAD_26) {
                code = GameBoardFactory.ROAD_84;
                return true;
            } else if (code == GameBoardFactory.ROAD_84) {
                code = GameBoardFactory.ROAD_26;
                return true;
            } else if (code == GameBoardFactory.ROAD_24) {
                code = GameBoardFactory.ROAD_46;
                return true;
            } else if (code == GameBoardFactory.ROAD_46) {
                code = GameBoardFactory.ROAD_68;
                return true;
            } else if (code == GameBoardFactory.ROAD_68) {
                code = GameBoardFactory.ROAD_82;
                return true;
            } else if (code == GameBoardFactory.ROAD_82) {
                code = GameBoardFactory.ROAD_24;
                return true;
            }
            return false;
        }

        public boolean isKindOne() {
            return kind == 1;
        }

        /**
         * Only raw code -4 sets both conditions at once. toggleMouse keeps mouseState at 1 or 2,
         * so a mouse goal stays one.
         */
        public boolean isMouseGoal() {
            return kind == 1 && mouseState > 0;
        }

        public boolean isKindThree() {
            return kind == 3;
        }

        /**
         * Only the open variants count. isHoleOpen narrows this to the open hole 2.
         */
        public boolean isHole() {
            return code == HOLE_OPEN_2 || code == HOLE_OPEN_6;
        }

        public boolean isHoleOpen() {
            return code == HOLE_OPEN_2;
        }

        public boolean isHer() {
            return herState == HER_ALIVE;
        }

        public boolean isSleep() {
            return code == SLEEP_ON;
        }

        public boolean isSlideTile() {
            return code >= SLIDE_TILE_109 && code <= SLIDE_TILE_100;
        }

        public boolean isSlideTile109() {
            return code == SLIDE_TILE_109;
        }

        /**
         * The same range as isSlideTile but without -109.
         */
        public boolean isSlideTileRange() {
            return code >= SLIDE_TILE_108 && code <= SLIDE_TILE_100;
        }

        public boolean isSlideTile100() {
            return code == SLIDE_TILE_100;
        }

        /**
         * isHorizontalGrid and isVerticalGrid compare ranges, so they rely on the order of these
         * values: 1 to 3 horizontal, 4 to 6 vertical, 7 center.
         */
        public static final int GRID_NONE = 0;
        public static final int GRID_HOR_LEFT = 1;
        public static final int GRID_HOR_CENTER = 2;
        public static final int GRID_HOR_RIGHT = 3;
        public static final int GRID_VER_TOP = 4;
        public static final int GRID_VER_CENTER = 5;
        public static final int GRID_VER_BOTTOM = 6;
        public static final int GRID_CENTER = 7;
        public static final int KIND_NONE = 0;
        public static final int KIND_ONE = 1;
        public static final int MOUSE_NONE = 0;
        public static final int HER_ALIVE = 1;
    }
}
