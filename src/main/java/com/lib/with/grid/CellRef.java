/*
 * Wraps one GridCell with an optional animated view, offering name, text and tag checks plus
 * pass-through accessors for the cell's flags and position. Constructors either take an existing
 * cell or build one from board width, height and index through SquareFactory, optionally with a
 * name and level. The cell object is held rather than duplicated, so changes made through this
 * wrapper show in every holder of that cell. View calls fall back to doing nothing, false or null
 * when no view is set.
 */
package com.lib.with.grid;

import com.lib.view.drawnew.ShapeRect;
import com.lib.with.util.CounterFactory;
import com.lib.with.util.StringUtil;
import com.lib.with.vtil.ViewAnimationFactory;

import java.util.ArrayList;

public class CellRef {
    public GridCell cell;
    /**
     * Null until setView is called; every method that uses the view checks for that.
     */
    public ViewAnimationFactory.AnimatedViewBuilder view;

    public CellRef(GridCell cell) {
        this.cell = cell;
    }

    /**
     * Also sets the text on the caller's cell, since that same object is stored.
     */
    public CellRef(GridCell cell, String text) {
        this.cell = cell;
        cell.setText(text);
    }

    public CellRef(SquareFactory.Square square) {
        this.cell = square.getTile();
    }

    public CellRef(int width, int height, int index) {
        this.cell = SquareFactory.createSquareByIndex(width, height, index).getTile();
    }

    public CellRef(int width, int height, int index, int level) {
        this.cell = SquareFactory.createSquareByIndex(width, height, index).getTile();
        this.cell.setLevel(level);
    }

    /**
     * Unlike the (width, height, index, level) form, this one builds the square through
     * createNamedSquareByIndex with the text.
     */
    public CellRef(int width, int height, int index, int level, String text) {
        this.cell = SquareFactory.createNamedSquareByIndex(width, height, index, text).getTile();
        this.cell.setLevel(level);
    }

    public CellRef(int width, int height, int index, String text) {
        this.cell = SquareFactory.createNamedSquareByIndex(width, height, index, text).getTile();
    }

    public boolean hasTag(String tag) {
        return StringUtil.containsString(this.cell.getTags(), tag);
    }

    public boolean hasTagAndText(String tag, String text) {
        return StringUtil.containsString(this.cell.getTags(), tag) && textMatches(text);
    }

    public boolean nameAndTextMatch(String name, String text) {
        return nameMatches(name) && textMatches(text);
    }

    public boolean textMatches(String text) {
        return StringUtil.equalNullable(text, getText());
    }

    /**
     * False when there is no view; otherwise the view decides whether the shape lies inside it.
     */
    public boolean hasView(ShapeRect shape) {
        return this.view != null && this.view.isPointInsideView(shape);
    }

    public boolean hasName() {
        return this.cell.hasName();
    }

    public boolean nameMatches(String name) {
        return StringUtil.equalNullable(name, getName());
    }

    public void setView(ViewAnimationFactory.AnimatedViewBuilder view) {
        this.view = view;
    }

    public void setSelected(boolean selected) {
        this.cell.setSelected(selected);
    }

    /**
     * Replaces only the wrapped cell; the view field is left unchanged.
     */
    public void setCell(GridCell cell) {
        this.cell = cell;
    }

    public void setIndex(int index) {
        this.cell.setIndex(index);
    }

    public void setFlagged(boolean flagged) {
        this.cell.setFlagged(flagged);
    }

    public void setLevel(int level) {
        this.cell.setLevel(level);
    }

    public void setLocked(boolean locked) {
        this.cell.setLocked(locked);
    }

    public void setHidden(boolean hidden) {
        this.cell.setHidden(hidden);
    }

    /**
     * Silently ignored without a view, so setView must come first.
     */
    public void setViewEnabled(boolean enabled) {
        if (this.view == null) {
            return;
        }
        this.view.setToggled(enabled);
    }

    public void setVisited(boolean visited) {
        this.cell.setVisited(visited);
    }

    public void setText(String text) {
        this.cell.setText(text);
    }

    public void setName(String name) {
        this.cell.setName(name);
    }

    public void setNameAndText(String name, String text) {
        setName(name);
        setText(text);
    }

    public void addTag(String tag) {
        this.cell.addTag(tag);
    }

    /**
     * Null tags leave the tag list alone while the text is still replaced; added tags go into the
     * cell's own list and duplicates stay.
     */
    public void addTagsAndText(ArrayList<String> tags, String text) {
        if (tags != null) {
            this.cell.getTags().addAll(tags);
        }
        this.cell.setText(text);
    }

    public void addTagAndText(String tag, String text) {
        this.cell.addTag(tag);
        this.cell.setText(text);
    }

    public int getColumn() {
        return this.cell.getColumn();
    }

    public int getHeight() {
        return this.cell.getColumns();
    }

    public GridCell getCell() {
        return this.cell;
    }

    public int getIndex() {
        return this.cell.getIndex();
    }

    public ViewAnimationFactory.AnimatedViewBuilder getView() {
        return this.view;
    }

    public int getLevel() {
        return this.cell.getLevel();
    }

    public int getRow() {
        return this.cell.getRow();
    }

    public int getWidth() {
        return this.cell.getRows();
    }

    public String getText() {
        return this.cell.getText();
    }

    public String getName() {
        return this.cell.getName();
    }

    public ArrayList<String> getTags() {
        return this.cell.getTags();
    }

    /**
     * Null when no view is attached.
     */
    public CounterFactory.CounterPair getViewParams() {
        if (this.view != null) {
            return this.view.getBounds();
        }
        return null;
    }

    public boolean isSelected() {
        return this.cell.isSelected();
    }

    public boolean isFlagged() {
        return this.cell.isFlagged();
    }

    public boolean isLocked() {
        return this.cell.isLocked();
    }

    public boolean isHidden() {
        return this.cell.isHidden();
    }

    /**
     * Returns the view's toggled state, so an attached but untoggled view also gives false.
     */
    public boolean isViewAttached() {
        if (this.view == null) {
            return false;
        }
        return this.view.isToggled();
    }

    public boolean isVisited() {
        return this.cell.isVisited();
    }

    public boolean hasText() {
        return this.cell.hasText();
    }
}
