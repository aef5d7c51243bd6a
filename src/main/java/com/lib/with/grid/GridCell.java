/*
 * Models one square of a row-major grid by its index plus the grid's rows and columns, together
 * with text, name, tags and per-cell flags. Row, column, transposed and row- or column-end
 * positions are derived from index and columns. Neighbour lookups compute a candidate index for a
 * direction code and keep it only if DirectionResolverFactory's resolver reports the same
 * direction and the index lies inside rows × columns; otherwise they return -1. getAroundTiles and
 * isAroundTile build on the four straight directions.
 */
package com.lib.with.grid;

import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class GridCell {
    int direction;
    int level;
    int oppositeLevel;
    String name;
    boolean visited;
    boolean selected;
    boolean locked;
    boolean hidden;
    boolean flagged;
    /**
     * The same list is handed out by getTags, and the wrappers append to it directly.
     */
    ArrayList<String> tags = new ArrayList();
    int rows;
    int columns;
    int index;
    String text;

    public GridCell(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public GridCell(int rows, int columns, int index) {
        this.rows = rows;
        this.columns = columns;
        this.index = index;
    }

    public GridCell(int rows, int columns, int index, String text) {
        this.rows = rows;
        this.columns = columns;
        this.index = index;
        this.text = text;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isVisited() {
        return this.visited;
    }

    public boolean hasText() {
        return StringUtils.isNotEmpty(this.text);
    }

    public boolean hasName() {
        return StringUtils.isNotEmpty(this.name);
    }

    public boolean nameMatches(String name) {
        return StringUtil.equal(this.name, name);
    }

    public boolean matchesNameAndText(String name, String text) {
        return StringUtil.equal(name, this.name) && StringUtil.equal(text, this.text);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public GridCell setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public GridCell setIndex(int index) {
        this.index = index;
        return this;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOppositeLevel(int oppositeLevel) {
        this.oppositeLevel = oppositeLevel;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public GridCell setRows(int rows) {
        this.rows = rows;
        return this;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public GridCell setText(String text) {
        this.text = text;
        return this;
    }

    public GridCell setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public GridCell setName(String name) {
        this.name = name;
        return this;
    }

    public void addTag(String tag) {
        this.tags.add(tag);
    }

    /**
     * The copy keeps rows, columns, index, text, direction, level, name, visited and selected;
     * tags start empty, and locked, hidden, flagged and oppositeLevel start at their defaults.
     */
    public GridCell copy() {
        GridCell cell = new GridCell(this.rows, this.columns, this.index, this.text);
        cell.setDirection(this.direction);
        cell.setLevel(this.level);
        cell.setName(this.name);
        cell.setVisited(this.visited);
        cell.setSelected(this.selected);
        return cell;
    }

    /**
     * With 4 columns, index 9 is column 9 % 4 = 1 and row 9 / 4 = 2; a zero column count makes
     * this and getRow throw ArithmeticException.
     */
    public int getColumn() {
        return this.index % this.columns;
    }

    public int getColumns() {
        return this.columns;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Reverses getRow and getColumn: with 4 columns, toIndex(2, 1) is 9.
     */
    public int toIndex(int row, int column) {
        return (this.columns * row) + column;
    }

    /**
     * Collects the accepted straight neighbours in the order 2, 4, 6, 8; the top-left cell, index
     * 0, loses directions 2 and 8 on the bounds check alone.
     */
    public ArrayList<Integer> getAroundTiles() {
        ArrayList<Integer> tiles = new ArrayList();
        int tile = getDirectIndex(2);
        if (tile >= 0) {
            tiles.add(Integer.valueOf(tile));
        }
        tile = getDirectIndex(4);
        if (tile >= 0) {
            tiles.add(Integer.valueOf(tile));
        }
        tile = getDirectIndex(6);
        if (tile >= 0) {
            tiles.add(Integer.valueOf(tile));
        }
        tile = getDirectIndex(8);
        if (tile >= 0) {
            tiles.add(Integer.valueOf(tile));
        }
        return tiles;
    }

    /**
     * Swaps row and column but reuses the same column count: with 4 columns, index 9 (row 2,
     * column 1) maps to toIndex(1, 2) = 6.
     */
    public int getTransposedIndex() {
        return toIndex(getColumn(), getRow());
    }

    /**
     * With 4 columns, index 9 gives toIndex(2, 3) = 11, the last cell of its row.
     */
    public int getRowEndIndex() {
        return toIndex(getRow(), this.columns - 1);
    }

    /**
     * With 3 rows and 4 columns, index 9 gives toIndex(2, 1) = 9, the bottom cell of its column.
     */
    public int getColumnEndIndex() {
        return toIndex(this.rows - 1, getColumn());
    }

    /**
     * Works like getDirectIndex(direction) but step cells away; with 4 columns, index 9, direction
     * 2 and step 3 give 9 - 12 = -3, which comes back as -1.
     */
    public int getDirectIndex(int direction, int step) {
        int index = getSideIndex(direction, step);
        return (DirectionResolverFactory.getResolverFor(this).getDirection(this.index, index) != direction || index < 0 || index >= this.rows * this.columns) ? -1 : index;
    }

    // Directions: 2 up, 4 right, 6 down, 8 left, 3/5/7/9 the diagonals in between.
    public int getSideIndex(int direction, int step) {
        // Diagonals combine a row shift of step × columns with a column shift of step; any code
        // outside these eight returns the cell's own index.
        if (direction == 2) {
            return this.index - (getColumns() * step);
        } else if (direction == 4) {
            return this.index + step;
        } else if (direction == 6) {
            return this.index + (getColumns() * step);
        } else if (direction == 8) {
            return this.index - step;
        } else if (direction == 3) {
            return (this.index - (getColumns() * step)) + step;
        } else if (direction == 5) {
            return (this.index + (getColumns() * step)) + step;
        } else if (direction == 7) {
            return (this.index + (getColumns() * step)) - step;
        } else {
            return direction == 9 ? (this.index - (getColumns() * step)) - step : this.index;
        }
    }

    /**
     * Same arithmetic as getSideIndex with step 1 and no range check; getDirectIndex filters the
     * result.
     */
    public int getTileIndex(int direction) {
        if (direction == 2) {
            return this.index - getColumns();
        } else if (direction == 4) {
            return this.index + 1;
        } else if (direction == 6) {
            return this.index + getColumns();
        } else if (direction == 8) {
            return this.index - 1;
        } else if (direction == 3) {
            return (this.index - getColumns()) + 1;
        } else if (direction == 5) {
            return (this.index + getColumns()) + 1;
        } else if (direction == 7) {
            return (this.index + getColumns()) - 1;
        } else {
            return direction == 9 ? (this.index - getColumns()) - 1 : this.index;
        }
    }

    /**
     * With 4 columns, index 1 and direction 2 give 1 - 4 = -3, so -1 comes back; the resolver also
     * has to report the same direction before any candidate is accepted.
     */
    public int getDirectIndex(int direction) {
        int index = getTileIndex(direction);
        return (DirectionResolverFactory.getResolverFor(this).getDirection(this.index, index) != direction || index < 0 || index >= this.rows * this.columns) ? -1 : index;
    }

    public int getNeighborIndex(int direction) {
        return getDirectIndex(direction);
    }

    public int getLevel() {
        return this.level;
    }

    public int getRow() {
        return this.index / this.columns;
    }

    public int getRows() {
        return this.rows;
    }

    public String getText() {
        return this.text;
    }

    public int getDirection() {
        return this.direction;
    }

    /**
     * Any code outside the eight directions, including the default 0, shows as a middle dot.
     */
    public String getArrow() {
        int i = this.direction;
        return i == 2 ? "↑" : i == 4 ? "→" : i == 6 ? "↓" : i == 8 ? "←" : i == 3 ? "↗" : i == 5 ? "↘" : i == 7 ? "↙" : i == 9 ? "↖" : "·";
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<String> getTags() {
        return this.tags;
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Indexes 0 up to rows × columns - 1 count as inside.
     */
    public boolean isInBounds() {
        return this.index >= 0 && this.index < this.rows * this.columns;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    /**
     * Tests only the four straight directions; since a missing neighbour comes back as -1, passing
     * -1 returns true whenever at least one of them is missing.
     */
    public boolean isAroundTile(int index) {
        if (index == getDirectIndex(2)) {
            return true;
        }
        if (index == getDirectIndex(4)) {
            return true;
        }
        if (index == getDirectIndex(6)) {
            return true;
        }
        return index == getDirectIndex(8);
    }
}
