/*
 * Groups an ordered list of GridCell objects under one text, level and board size, with filled and
 * closed flags. Cells are either built by index through SquareFactory, taking the TextHelper label
 * for their position in the chain, or added ready-made; copy gives a new chain holding per-cell
 * copies.
 */
package com.lib.with.grid;

import com.lib.with.ctil.TextHelper;

import java.util.ArrayList;

public class CellChain {
    ArrayList<GridCell> cells = new ArrayList();
    boolean closed;
    boolean filled;
    int height;
    int level;
    String text;
    int width;

    public CellChain(int width, int height, String text, int level) {
        this.width = width;
        this.height = height;
        this.text = text;
        this.level = level;
    }

    /**
     * width, height and text are assigned before the loop because addLabeledCell reads them; for
     * the list [5, 9] the cell at 5 gets getLabel(0) and the cell at 9 gets getLabel(1).
     */
    public CellChain(int width, int height, String text, int level, ArrayList<Integer> cells) {
        this.width = width;
        this.height = height;
        this.text = text;
        this.level = level;
        for (int i = 0; i < cells.size(); i++) {
            addLabeledCell(cells.get(i).intValue());
        }
    }

    public CellChain(String text) {
        this.text = text;
    }

    public CellChain addLabeledCell(int index) {
        // The label index is the current list size, so labels follow insertion order rather than
        // the grid index.
        this.cells.add(SquareFactory.createSquareByIndex(this.width, this.height, index).getTile().setText(TextHelper.getTextOps(this.text).getLabel(this.cells.size())));
        return this;
    }

    public CellChain addCell(GridCell cell) {
        this.cells.add(cell);
        return this;
    }

    /**
     * Cells go through GridCell.copy one by one, so the new chain shares no cell objects, but each
     * copy keeps only the fields GridCell.copy carries over.
     */
    public CellChain copy() {
        CellChain chain = new CellChain(this.width, this.height, this.text, this.level);
        chain.setFilled(this.filled);
        chain.setClosed(this.closed);
        ArrayList<GridCell> cellCopies = new ArrayList();
        for (int i = 0; i < this.cells.size(); i++) {
            cellCopies.add(this.cells.get(i).copy());
        }
        chain.setCells(cellCopies);
        return chain;
    }

    public ArrayList<GridCell> getCells() {
        return this.cells;
    }

    /**
     * Throws IndexOutOfBoundsException on an empty chain, as getFirstCell does.
     */
    public GridCell getLastCell() {
        return this.cells.get(this.cells.size() - 1);
    }

    public GridCell getFirstCell() {
        return this.cells.get(0);
    }

    public int getLevel() {
        return this.level;
    }

    public String getText() {
        return this.text;
    }

    public boolean isFilled() {
        return this.filled;
    }

    public boolean isClosed() {
        return this.closed;
    }

    /**
     * Stores the given list itself, so later changes to that list show up in this chain.
     */
    public void setCells(ArrayList<GridCell> cells) {
        this.cells = cells;
    }

    public CellChain setFilled(boolean filled) {
        this.filled = filled;
        return this;
    }

    public CellChain setClosed(boolean closed) {
        this.closed = closed;
        return this;
    }

    public CellChain setLevel(int level) {
        this.level = level;
        return this;
    }

    public CellChain setText(String text) {
        this.text = text;
        return this;
    }
}
