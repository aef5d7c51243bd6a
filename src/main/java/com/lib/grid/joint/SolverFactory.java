/*
 * Finds every way to lay one word along a path of neighbouring grid cells, starting from a fixed
 * cell that holds a known letter of the word. An Assignment first grows backwards toward the
 * word's first letter, then forwards, and each new cell is a neighbour of the current end.
 * SolutionSearch expands partial assignments in breadth-first rounds and collects those covering
 * the whole word.
 */
package com.lib.grid.joint;

import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.CsvFactory.CsvList;
import com.lib.with.ctil.TextHelper;
import com.lib.with.grid.GridCell;
import com.lib.with.grid.SquareFactory;
import com.lib.with.grid.TablePrinterFactory;
import com.lib.with.test.Logger;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class SolverFactory {
	private SolverFactory() {
	}
	
	private static SolverFactory instance;
	
	private SolutionSearch create(int w, int h) {
		return new SolutionSearch(w,h);
	}
	
	public static SolutionSearch getSolver(int w, int h) {
		if (instance == null) {
			instance = new SolverFactory();
		}
		return instance.create(w,h);
	}
	
	public static class Assignment extends GridCell {
		/**
		 * The inherited index is the anchor cell, level is the word length, and startIndex is the
		 * word position of the letter at the front of the path.
		 */
		ArrayList<GridCell> cells = new ArrayList<GridCell>();
		int startIndex;

		public Assignment(int width, int height, int index, String name, int startIndex) {
			super(width,height,index);
			setName(name);
			setLevel(name.length());
			// The first cell holds the letter at startIndex, so the anchor need not be the word's
			// first letter.
			GridCell first = SquareFactory.createNamedSquareByIndex(getRows(),getColumns(),index, TextHelper.getTextOps(name).charAt(startIndex)).getTile().copy();
			first.setName(name);
			cells.add(first);
			this.startIndex = startIndex;
		}
		@Override
		public boolean isVisited() {
			return cells.size() == getLevel();
		}
		
		public boolean addCell(GridCell c) {
			cells.add(c);
			return false;
		}
		public Assignment addCells(ArrayList<GridCell> arr) {
			cells.addAll(arr);
			return this;
		}
		public boolean addValue(int v) {
			// Returns true and adds nothing when the cell is already on the path, so paths never
			// revisit a cell; false means a cell was added. For CAT anchored at A with startIndex
			// 1, the first call prepends C and sets startIndex to 0, and the next appends T at
			// position cells.size(), which is 2.
			for (int i=0; i<cells.size(); i++) {
				if (cells.get(i).getIndex() == v) {
					return true;
				}
			}
			GridCell c = SquareFactory.createSquareByIndex(getRows(), getColumns(), v).getTile().copy();
			c.setName(getName());
			if (startIndex > 0) {
				c.setText(TextHelper.getTextOps(getName()).charAt(startIndex-1));
				cells.add(0, c);
				startIndex--;
			} else {
				c.setText(TextHelper.getTextOps(getName()).charAt(cells.size()));
				cells.add(c);
			}
			return false;
		}
		public void commit() {
			Logger.error(uniqueTexts(),valuesKey());
			TablePrinterFactory.create(getRows(), getColumns()).printTiles(allCells());
		}
		@Override
		public Assignment copy() {
			// The placeholder first cell made by the constructor is replaced by copies of every
			// current cell, and startIndex is kept.
			Assignment c = new Assignment(getRows(), getColumns(), getIndex(),getName(),getStartIndex());
			ArrayList<GridCell> arr = new ArrayList<GridCell>();
			for (int i=0; i<cells.size(); i++) {
				arr.add(cells.get(i).copy());
			}
			c.setCells(arr);
			return c;
		}
		public ArrayList<GridCell> getCells() {
			return cells;
		}

		public ArrayList<GridCell> allCells() {
			ArrayList<GridCell> res = new ArrayList<GridCell>();
			for (int i=0; i<getRows(); i++) {
				for (int j=0; j<getColumns(); j++) {
					res.add(SquareFactory.createSquareAt(getRows(), getColumns(), i, j).getTile().copy());
				}
			}
			for (int i=0; i<cells.size(); i++) {
				// The list is indexed by cell index, so indices must match positions in this
				// row-major list of rows times columns cells.
				res.get(cells.get(i).getIndex()).setText(cells.get(i).getText());
			}
			return res;
		}
		public String valuesKey() {
			CsvList list = CsvFactory.emptyList();
			for (int i=0; i<cells.size(); i++) {
				list.add(""+cells.get(i).getIndex());
			}
			return list.getText();
		}

		public int cellCount() {
			return cells.size();
		}
		public int anchorValue() {
			if (cells.size() > 0) {
				// The path grows at the front while letters before the anchor remain, otherwise at
				// the back; -1 when there are no cells.
				return (startIndex > 0 ? cells.get(0) : cells.get(cells.size()-1)).getIndex();
			} else {
				return -1;
			}
		}
		public int getStartIndex() {
			return startIndex;
		}
		public String lastText() {
			if (cells.size() > 0) {
				return cells.get(cells.size()-1).getText();
			} else {
				return null;
			}
		}
		public String uniqueTexts() {
			// Consecutive equal names collapse, so A, A, B, A gives A,B,A, and empty names are
			// skipped.
			CsvList list = CsvFactory.emptyList();
			for (int i=0; i<cells.size(); i++) {
				if (StringUtils.isNotEmpty(cells.get(i).getName())) {
					if (i==0 || !StringUtil.isSame(cells.get(i-1).getName(),cells.get(i).getName())) {
						list.add(cells.get(i).getName());
					}
				}
			}
			return list.getText();
		}
		public int countChain() {
			// Counts backwards from the last name while each later name's last letter equals the
			// earlier name's first letter. For TA then CAT, CAT ends in T and TA starts with T,
			// giving 2.
			ArrayList<String> words = CsvFactory.fromString(uniqueTexts()).getItems();
			if (words.size() == 0) return 0;
			if (words.size() == 1) return 1;
			int total = 1;
			for (int i=words.size()-2; i>=0; i--) {
				if (!StringUtil.isSame(TextHelper.getTextOps(words.get(i+1)).last(),TextHelper.getTextOps(words.get(i)).first())) {
					break;
				} else {
					total++;
				}
			}
			return total;
		}

		public boolean noSharedCell(Assignment s) {
			ArrayList<GridCell> theirCells = s.getCells();
			for (int i=0; i<theirCells.size(); i++) {
				for (int j=0; j<cells.size(); j++) {
					if (theirCells.get(i).getIndex() == cells.get(j).getIndex()) {
						return false;
					}
				}
			}
			return true;
		}
		public boolean consistentWith(Assignment s) {
			// A shared cell is allowed only with equal text, unlike noSharedCell, which refuses
			// any shared cell.
			ArrayList<GridCell> theirs = s.getCells();
			for (int i=0; i<cells.size(); i++) {
				for (int j=0; j<theirs.size(); j++) {
					if (cells.get(i).getIndex() == theirs.get(j).getIndex()) {
						if (!StringUtil.isSame(cells.get(i).getText(), theirs.get(j).getText())) return false;
					}
				}
			}
			return true;
		}
		public boolean containsText(String text) {
			for (int i=0; i<cells.size(); i++) {
				if (StringUtil.isSame(cells.get(i).getName(),text)) {
					return true;
				}
			}
			return false;
		}
		public void setCells(ArrayList<GridCell> cells) {
			this.cells = cells;
		}

		public void setStartIndex(int startIndex) {
			this.startIndex = startIndex;
		}
	}
	
	public class SolutionSearch {
		ArrayList<Assignment> pending = new ArrayList<Assignment>();
		ArrayList<Assignment> solutions = new ArrayList<Assignment>();
		int width, height;
		/**
		 * One reusable cell whose index is moved for each neighbour lookup, so candidatesAt calls
		 * must run one at a time.
		 */
		GridCell grid;
		private SolutionSearch(int w, int h) {
			this.width = w; this.height = h;
			grid = SquareFactory.createSquare(w,h).getTile().copy();
		}
		
		private void expandPending() {
			if (pending.size() == 0) {
				return;
			}
			ArrayList<Assignment> sols = new ArrayList<Assignment>();
			// Finished paths move to solutions, while unfinished ones spawn one copy per free
			// neighbour of their growing end; a path with no free neighbour is dropped.
			for (int i=0; i<pending.size(); i++) {
				if (pending.get(i).isVisited()) {
					solutions.add(pending.get(i));
				} else {
					ArrayList<Integer> choices = candidatesAt(pending.get(i).anchorValue());
					for (int j=0; j<choices.size(); j++) {
						Assignment sol = pending.get(i).copy();
						if (!sol.addValue(choices.get(j))) {
							sols.add(sol);
						}
					}
				}
			}
			if (sols.size() > 0) {
				pending = sols;
				expandPending();
			}
		}

		private ArrayList<Integer> candidatesAt(int value) {
			grid.setIndex(value);
			return grid.getAroundTiles();
		}
		public SolutionSearch addTerm(int start, String name) {
			pending.add(new Assignment(width, height, start, name, 0));
			expandPending();
			return this;
		}
		public SolutionSearch addCell(GridCell last, String name) {
			// The cell's level is read as its letter's position in the word, so the path can
			// extend both ways from it.
			pending.add(new Assignment(width, height, last.getIndex(), name, last.getLevel()));
			expandPending();
			return this;
		}
		
		public SolutionSearch solve() {
			Logger.debug("Sol count:",solutions.size());
			for (int i=0; i<solutions.size(); i++) {
				solutions.get(i).commit();
			}
			Logger.debug("Sol count:",solutions.size());
			return this;
		}

		public ArrayList<Assignment> getSolutions() {
			return solutions;
		}
	}
}
