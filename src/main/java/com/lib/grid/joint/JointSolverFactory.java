/*
 * Places a text's words on a width-by-height grid as paths of adjacent cells, where paths may
 * share cells that hold the same letter. JointSolver.search orders the words, starts from one
 * empty JointState, and refineFrontier grows each state by one word per round. Each round picks an
 * empty cell, asks SolverFactory for every path of the next word through it, and keeps the paths
 * whose letters agree with filled cells. Because cell picks are random, a search that finds
 * nothing is repeated while retries remain.
 */
package com.lib.grid.joint;

import androidx.annotation.Nullable;

import com.lib.grid.joint.SolverFactory.Assignment;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.CsvFactory.CsvList;
import com.lib.with.ctil.TextHelper;
import com.lib.with.ctil.WordFactory;
import com.lib.with.ctil.WordListFactory2;
import com.lib.with.grid.GridCell;
import com.lib.with.grid.SquareFactory;
import com.lib.with.grid.TablePrinterFactory;
import com.lib.with.test.Logger;
import com.lib.with.util.ListUtils;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class JointSolverFactory {
	private JointSolverFactory() {
	}
	
	private static JointSolverFactory instance;
	
	private JointSolver create(int w, int h) {
		return new JointSolver(w,h);
	}
	public static JointSolver getSolver(int w, int h) {
		if (instance == null) {
			instance = new JointSolverFactory();
		}
		return instance.create(w,h);
	}
	
	public static class JointState {
		ArrayList<String> labels = new ArrayList<String>();
		ArrayList<Assignment> placements = new ArrayList<Assignment>();
		int width, height;
		/**
		 * Copies share this labels list and only placements are deep-copied, so labels must not
		 * change while several states use it.
		 */
		public JointState(int w, int h, ArrayList<String> labels) {
			this.width = w;
			this.height = h;
			this.labels = labels;
		}
		@Nullable
		private GridCell findMatch(String a, String b) {
			for (int i=0; i<a.length(); i++) {
				for (int j=0; j<b.length(); j++) {
					if (StringUtil.isSame(TextHelper.getTextOps(a).charAt(i), TextHelper.getTextOps(b).charAt(j))) {
						GridCell cell = cellsFor(a).get(i);
						cell.setName(b);
						cell.setLevel(j);
						return cell;
					}
				}
			}
			return null;
		}
		private ArrayList<GridCell> cellsFor(String a) {
			for (int i=0; i<placements.size(); i++) {
				if (placements.get(i).nameMatches(a)) {
					return placements.get(i).getCells();
				}
			}
			return null;
		}

		public boolean tryAdd(Assignment s) {
			if (isCompatible(s)) {
				placements.add(s);
				return true;
			}
			return false;
		}
		public void render() {
			TablePrinterFactory.create(width,height).printTiles(mergedCells());
		}
		public JointState copy() {
			JointState s = new JointState(width,height,labels);
			ArrayList<Assignment> arr = new ArrayList<Assignment>();
			for (int i=0; i<placements.size(); i++) {
				arr.add(placements.get(i).copy());
			}
			s.setPlacements(arr);
			return s;
		}
		public ArrayList<GridCell> mergedCells() {
			// Builds a fresh grid each call and copies name and text onto each cell whose index a
			// placement covers; where placements share an index, the later one's values remain.
			ArrayList<GridCell> res = SquareFactory.createSquare(width,height).getNeighbours();
			for (int i=0; i<res.size(); i++) {
				for (int j=0; j<placements.size(); j++) {
					ArrayList<GridCell> set = placements.get(j).getCells();
					for (int k=0; k<set.size(); k++) {
						if (res.get(i).getIndex() == set.get(k).getIndex()) {
							res.get(i).setName(set.get(k).getName()).setText(set.get(k).getText());
						}
					}
				}
			}
			return res;
		}
		public GridCell pickBest() {
			// The random generator chooses among the empty-cell indices; null when every cell has
			// text, which stops that state from growing.
			ArrayList<GridCell> cells = mergedCells();
			ArrayList<Integer> arr = new ArrayList<Integer>();
			for (int i=0; i<cells.size(); i++) {
				if (!cells.get(i).hasText()) {
					arr.add(cells.get(i).getIndex());
				}
			}
			if (arr.size() == 0) {
				return null;
			}
			return cells.get(RandomUtil.getGenerator().nextIndex(arr));
		}
		public ArrayList<Assignment> getPlacements() {
			return placements;
		}

		public ArrayList<String> getLabels() {
			return labels;
		}
		public String lastLabel() {
			// The next label is the one at the position equal to the placement count, so
			// placements follow label order; call only while labels remain unplaced.
			return labels.get(placements.size());
		}
		public boolean isCompatible(Assignment s) {
			// A path is refused only where it lands on a filled cell with different text, which is
			// what lets words share cells.
			ArrayList<GridCell> newCells = s.getCells();
			ArrayList<GridCell> myCells = mergedCells();
			for (int i=0; i<myCells.size(); i++) {
				for (int j=0; j<newCells.size(); j++) {
					if (myCells.get(i).getIndex() == newCells.get(j).getIndex()) {
						if (myCells.get(i).hasText() && !StringUtil.isSame(myCells.get(i).getText(),newCells.get(j).getText())) {
							return false;
						}
					}
				}
			}
			return true;
		}
		public boolean isComplete() {
			// Requires one placement per label, and each placement must cover as many cells as its
			// label splits into, compared position by position.
			if (labels.size() != placements.size()) {
				return false;
			}
			for (int i=0; i<labels.size(); i++) {
				ArrayList<String> tokens = TextHelper.getTextOps(labels.get(i)).split();
				ArrayList<GridCell> inputs = placements.get(i).getCells();
				if (tokens.size() != inputs.size()) {
					return false;
				}
			}
			return true;
		}
		public void setPlacements(ArrayList<Assignment> placements) {
			this.placements = placements;
		}

		public void setLabels(ArrayList<String> labels) {
			this.labels = labels;
		}
		
	}
	
	public class JointSolver {
		
		String text;
		ArrayList<String> tokenList;
		boolean verbose = false;
		int maxStates = 10000;
		boolean stopAtFirst = false;
		int retries = 30;
		ArrayList<JointState> frontier = new ArrayList<JointState>();
		int width, height;
		ArrayList<JointState> solutions = new ArrayList<JointState>();
		private JointSolver(int w, int h) {
			this.width = w; this.height = h;
		}
		
		private boolean expand(ArrayList<JointState> newFrontier, JointState thisState, GridCell pick) {
			// A fresh search is anchored at the picked cell for the next label, and the cell's
			// level is passed as the letter position there.
			ArrayList<Assignment> found =
			SolverFactory.getSolver(width,height)
				.addCell(pick,thisState.lastLabel())
				.getSolutions();
			if (verbose) {
				Logger.debug("Joint last:",pick.getIndex(),thisState.lastLabel());
				thisState.render();
			}
			found = ListUtils.getListHelper(found).distinct();
			for (int j=0; j<found.size(); j++) {
				JointState next = thisState.copy();
				if (verbose) {
					Logger.debug(found.get(j).valuesKey());
				}
				if (next.tryAdd(found.get(j))) {
					if (verbose) {
						next.render();
					}
					if (next.isComplete()) {
						solutions.add(next);
						if (stopAtFirst) {
							return true;
						}
					} else {
						newFrontier.add(next);
					}
				}
			}
			return false;
		}
		private void refineFrontier() {
			if (frontier.size() == 0) {
				return;
			}
			ArrayList<JointState> newFrontier = new ArrayList<JointState>();
			for (int i=0; i<frontier.size(); i++) {
				// A state with no empty cell is skipped and not carried into the next round.
				GridCell pick = frontier.get(i).pickBest();
				if (pick != null && expand(newFrontier,frontier.get(i),pick)) {
					return;
				}
				// Caps the next round at maxStates, and the states left in this round are dropped.
				if (newFrontier.size() >= maxStates) {
					break;
				}
			}
			if (newFrontier.size() > 0) {
				frontier = newFrontier;
				refineFrontier();
			}
		}
		
		public JointSolver search(String text, boolean stopFirst) {
			this.text = text;
			this.stopAtFirst = stopFirst;
			frontier.clear();
			solutions.clear();
			// The sort fixes the order in which labels are placed; no search runs when there are
			// more words than cells.
			tokenList = WordFactory.wordsOf(text).sortByOrder(false);
			frontier.add(new JointState(width, height, tokenList));
			if (WordListFactory2.wordList(tokenList).getItems().size() <= width*height) {
				refineFrontier();
			}
			// random picks may fail, so search again while retries remain
			if (solutions.size() == 0 && retries > 0) {
				// retries is a field that is never reset, so the count is used up across every
				// search call on this solver.
				retries--;
				search(text,stopFirst);
			}
			return this;
		}
		public int getHeight() {
			return height;
		}
		
		/**
		 * Each placement becomes its cell indices joined by slashes in path order, so cells 3, 4
		 * and 8 give 3/4/8.
		 */
		public String getResult() {
			if (solutions.size() > 0) {
				ArrayList<Assignment> arr = solutions.get(0).getPlacements();
				CsvList list = CsvFactory.emptyList();
				for (int i=0; i<arr.size(); i++) {
					ArrayList<GridCell> cells = arr.get(i).getCells();
					String key = "";
					String before = "";
					for (int j=0; j<cells.size(); j++) {
						if (StringUtils.isNotEmpty(before)) {
							StringUtil.isSame(before,cells.get(j).getName());
						}
						before = cells.get(j).getName();
						key = (j == 0 ? "" : key + "/") + cells.get(j).getIndex();
					}
					list.add(key);
				}
				return list.getText();
			}
			return null;
		}
		
		public ArrayList<JointState> getSolutions() {
			return solutions;
		}
		public JointState getFirstSolution() {
			if (solutions.size() > 0) {
				return solutions.get(0);
			}
			return null;
		}
		public int getWidth() {
			return width;
		}
		public String getTokenText() {
			return WordListFactory2.wordList(tokenList).join();
		}
	}
	
}
