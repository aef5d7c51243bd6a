/*
 * Builds the cell model of a crossword-style board from a list of slots, each slot being an
 * ordered run of cell indices. getBoard creates a fresh Board through a lazily made factory
 * instance, because Board is an inner class that needs an enclosing factory. Board.build first
 * fills a height by width list of Cells. It then walks every slot to set each of its cells' state,
 * row, position count and a kind code that merges with any kind an earlier slot left there.
 * Finally it numbers the slot start cells and sorts the slots by that number, while Cell maps the
 * stored values to drawable resources for display.
 */
package com.solvetro.game;

import com.solvetro.game.LevelFactory.Slot;
import com.lib.with.ctil.SquareGridFactory;
import com.lib.with.util.ComparableFactory;
import com.lib.with.util.StringUtils;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BoardFactory {
	
	private static BoardFactory instance;
	
	private BoardFactory() {
	}

	private Board newBoard() {
		return new Board();
	}

	/**
	 * Each call returns a new Board; only the factory object itself is shared between calls.
	 */
	public static Board getBoard() {
		if (instance == null) {
			instance = new BoardFactory();
		}
		return instance.newBoard();
	}
	
	public static class Cell {

		int value;
		/**
		 * -1 marks a cell that no slot covers; build sets 0 on covered cells, and
		 * getGridCenterIcon shows nothing for -1.
		 */
		int state = -1;
		int count;
		int group;
		int row = -1;
		int kind;
		
		boolean highlighted;
		boolean solved;
		
		String label;

		public Cell(int value) {
			this.value = value;
		}
		
		public int getSyllableIcon() {
			if (solved) return R.drawable.game_syll_select;
			return R.drawable.empty;
		}
		
		public int getValue() {
			return value;
		}
		
		public int getWayBackIcon() {
			if (kind == 0) return R.drawable.way_back_empty;
			return R.drawable.way_back;
		}
		
		public int getCount() {
			return count;
		}

		/**
		 * Returns the drawable for the exact kind code, including the merged codes build produces
		 * for cells shared by two slots; any other code, 0 included, gives the empty drawable.
		 */
		public int getKindIcon() {
			if (kind == 2) return R.drawable.way_back_16;
			if (kind == 6) return R.drawable.way_back_12;
			if (kind == 216) return R.drawable.way_back_216;
			if (kind == 8) return R.drawable.way_back_14;
			if (kind == 4) return R.drawable.way_back_18;
			if (kind == 814) return R.drawable.way_back_814;
			if (kind == 416) return R.drawable.way_back_416;
			if (kind == 618) return R.drawable.way_back_618;
			if (kind == 8146) return R.drawable.way_back_8146;
			if (kind == 214) return R.drawable.way_back_214;
			if (kind == 2164) return R.drawable.way_back_2164;
			if (kind == 812) return R.drawable.way_back_812;
			if (kind == 8142) return R.drawable.way_back_8142;
			if (kind == 2168) return R.drawable.way_back_2168;
			if (kind == 12468) return R.drawable.way_back_12468;
			return R.drawable.empty;
		}

		public int getGroup() {
			return group;
		}

		public int getRow() {
			return row;
		}

		public int getState() {
			return state;
		}

		public String getLabel() {
			return label;
		}

		/**
		 * State 1 shows the solved center, state 0 the plain or highlighted center, and anything
		 * else, such as the initial -1, shows nothing.
		 */
		public int getGridCenterIcon() {
			if (state == 1) return R.drawable.game_grid_center_sol;
			if (state == 0) {
				if (highlighted) return R.drawable.game_grid_center_select;
				return R.drawable.game_grid_center;
			}
			return R.drawable.empty;
		}

		public int getKind() {
			return kind;
		}

		public boolean isSolved() {
			return solved;
		}

		public boolean isHighlighted() {
			return highlighted;
		}

		/**
		 * True only for the six codes build assigns when it does not merge with an earlier kind;
		 * merged codes and 0 return false.
		 */
		public boolean isLinked() {
			if (kind == 2) return true;
			if (kind == 6) return true;
			if (kind == 216) return true;
			if (kind == 8) return true;
			if (kind == 4) return true;
			if (kind == 814) return true;
			return false;
		}

		public void setSolved(boolean solved) {
			this.solved = solved;
		}

		public void setValue(int value) {
			this.value = value;
		}
		
		public void setCount(int count) {
			this.count = count;
		}

		public void setGroup(int group) {
			this.group = group;
		}

		public void setRow(int row) {
			this.row = row;
		}

		public void setState(int state) {
			this.state = state;
		}
		
		/**
		 * Only moves state 1 back to 0; cells at -1 or 0 are left as they are.
		 */
		public void demoteState() {
			if (this.state == 1) this.state = 0;
		}

		public Cell withHighlighted(boolean flag) {
			this.highlighted = flag;
			return this;
		}
		
		public void setLabel(String label) {
			this.label = label;
		}
		
		/**
		 * Writes the label only when StringUtils.isNotEmpty rejects the current one, so an
		 * existing label is kept.
		 */
		public void setLabelIfEmpty(String label) {
			if (!StringUtils.isNotEmpty(this.label)) this.label = label;
		}

		public void setKind(int kind) {
			this.kind = kind;
		}
	}
	
	public class Board {
		
		ArrayList<Cell> cells;
		int count;

		private Board() {
		}
		
		/**
		 * A cell's list position follows row-major order, i * width + j, while its value comes
		 * from SquareGridFactory's index for that row and column; slot indices are used as list
		 * positions. The passed slots list is sorted in place at the end, so callers see it
		 * reordered by display number.
		 */
		public Board build(ArrayList<Slot> slots, int height, int width) {
			this.cells = new ArrayList<Cell>();
			for (int i = 0 ; i < height ; i++) {
				for (int j = 0 ; j < width ; j++) {
					cells.add(new Cell(SquareGridFactory.getGrid(width).getIndex(i, j)));
				}
			}
			
			for (int i = 0 ; i < slots.size() ; i++) {
				ArrayList<Integer> list = slots.get(i).getCellIndices();
				boolean isPower = slots.get(i).isSpecialCrossing();
				for (int j = 0 ; j < list.size() ; j++) {
					// On a shared cell a later slot overwrites row and count, so the last slot
					// wins those, while kind is merged.
					Cell cell = cells.get(list.get(j));
					// Only the cells of the first slot in the list start highlighted.
					if (i == 0) {
						cell.withHighlighted(true);
					}
					cell.setState(0);
					cell.setRow(i);
					
					// A one-cell slot takes this start branch, because j == 0 is checked before
					// the last position.
					if (j == 0) {
						// Normal slots mark start, middle and end with counts 1, 2 and 3, special
						// ones with 4, 5 and 6. Each branch tests the base kinds the other branch
						// sets, so a crossing cell gets a merged code: a cell starting a normal
						// slot gets 8, and a special slot also starting there turns it into 416;
						// in the reverse order it first gets 2 and the normal slot turns that into
						// 416 too.
						if (!isPower) {
							cell.setCount(1);
							if (cell.getKind() == 2) cell.setKind(416);
							else if (cell.getKind() == 6) cell.setKind(214);
							else if (cell.getKind() == 216) cell.setKind(2164);
							else cell.setKind(8);
						} else {
							cell.setCount(4);
							if (cell.getKind() == 8) cell.setKind(416);
							else if (cell.getKind() == 4) cell.setKind(618);
							else if (cell.getKind() == 814) cell.setKind(8146);
							else cell.setKind(2);
						}
					} else if (j == list.size() - 1) {
						if (!isPower) {
							cell.setCount(3);
							if (cell.getKind() == 2) cell.setKind(618);
							else if (cell.getKind() == 6) cell.setKind(812);
							else if (cell.getKind() == 216) cell.setKind(2168);
							else cell.setKind(4);
						} else {
							cell.setCount(6);
							if (cell.getKind() == 8) cell.setKind(214);
							else if (cell.getKind() == 4) cell.setKind(812);
							else if (cell.getKind() == 814) cell.setKind(8142);
							else cell.setKind(6);
						}
					} else {
						if (!isPower) {
							cell.setCount(2);
							if (cell.getKind() == 2) cell.setKind(8146);
							else if (cell.getKind() == 6) cell.setKind(8142);
							else if (cell.getKind() == 216) cell.setKind(12468);
							else cell.setKind(814);
						} else {
							cell.setCount(5);
							if (cell.getKind() == 8) cell.setKind(2164);
							else if (cell.getKind() == 4) cell.setKind(2168);
							else if (cell.getKind() == 814) cell.setKind(12468);
							else cell.setKind(216);
						}
					}
				}
			}
			
			// display numbers
			int counter = 1;
			// Walks cells in list order and numbers each cell whose value is the first index of
			// one or two slots; both slots share the number, and counter grows only for such start
			// cells. For example, if only cells 0 and 3 start slots, they get 1 and 2. With a
			// third slot starting at the same cell, b keeps only the last one found.
			for (int i = 0 ; i < cells.size() ; i++) {
				Slot a = null;
				Slot b = null;
				for (int j = 0 ; j < slots.size() ; j++) {
					ArrayList<Integer> list = slots.get(j).getCellIndices();
					int k = list.get(0);
					if (k == cells.get(i).getValue()) {
						if (a == null) a = slots.get(j);
						else b = slots.get(j);
					}
				}
				if (a != null) {
					a.setNumber(counter);
					int k = a.getCellIndices().get(0);
					// The start cell's group holds the same number as its slot, which ties the
					// board label to the slot list.
					cells.get(k).setGroup(counter);
					if (b != null) {
						b.setNumber(counter);
						k = b.getCellIndices().get(0);
						cells.get(k).setGroup(counter);
					}
					counter++;
				}
			}
			
			// order slots by group
			Collections.sort(slots, new Comparator<Slot>() {
				@Override
				public int compare(Slot arg0, Slot arg1) {
					// Compares slots by the number assigned above through the library int-pair
					// comparator, so the list follows the board numbering.
					return ComparableFactory.getIntPair(arg0.getNumber(), arg1.getNumber()).compare();
				}
			});
			
			return this;
		}

		public int getCount() {
			return count;
		}

		public ArrayList<Cell> getCells() {
			return cells;
		}
	}
}
