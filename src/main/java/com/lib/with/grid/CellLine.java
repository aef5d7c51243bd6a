/*
 * Builds and checks a line of CellRef objects that spell out a text, one label per cell. Each cell
 * gets the TextHelper label for its position and takes the line's text as its name.
 * hasMatchingTexts later verifies that every cell still carries the label for its list position.
 */
package com.lib.with.grid;

import com.lib.with.ctil.TextHelper;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;

public class CellLine {
    ArrayList<CellRef> cells = new ArrayList();
    boolean closed;
    boolean filled;
    int height;
    int level;
    String text;
    int width;

    public CellLine(int width, int height, String text, int level) {
        this.width = width;
        this.height = height;
        this.text = text;
        this.level = level;
    }

    public CellLine(String text) {
        this.text = text;
    }

    /**
     * The label index is the current list size, so the first call gets getLabel(0) and the second
     * getLabel(1), whatever grid index is passed.
     */
    public CellLine addSelectableCell(int index, boolean selected) {
        CellRef selection = new CellRef(this.width, this.height, index);
        selection.setText(TextHelper.getTextOps(this.text).getLabel(this.cells.size()));
        selection.setName(this.text);
        selection.setSelected(selected);
        this.cells.add(selection);
        return this;
    }

    /**
     * Adds one cell per character at grid index i with getLabel(i); on an empty line each list
     * position then holds its matching label. A null text throws NullPointerException.
     */
    public CellLine fillCells() {
        for (int i = 0; i < this.text.length(); i++) {
            CellRef selection = new CellRef(this.width, this.height, i);
            selection.setText(TextHelper.getTextOps(this.text).getLabel(i));
            selection.setName(this.text);
            this.cells.add(selection);
        }
        return this;
    }

    public ArrayList<CellRef> getCells() {
        return this.cells;
    }

    public int getLevel() {
        return this.level;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Compares by list position, stops at the first mismatch and returns true for a line with no
     * cells.
     */
    public boolean hasMatchingTexts() {
        String text = getText();
        for (int i = 0; i < this.cells.size(); i++) {
            if (!StringUtil.equal(this.cells.get(i).getText(), TextHelper.getTextOps(text).getLabel(i))) {
                return false;
            }
        }
        return true;
    }

    public boolean isFilled() {
        return this.filled;
    }

    public boolean isClosed() {
        return this.closed;
    }

    public void setCells(ArrayList<CellRef> cells) {
        this.cells = cells;
    }

    public CellLine setFilled(boolean filled) {
        this.filled = filled;
        return this;
    }

    public CellLine setClosed(boolean closed) {
        this.closed = closed;
        return this;
    }

    public CellLine setLevel(int level) {
        this.level = level;
        return this;
    }

    public CellLine setText(String text) {
        this.text = text;
        return this;
    }
}
