/*
 * Builds random sets of squares for a rows-by-cols board, with squares numbered row * cols + col.
 * A Layout first gives every square one Placement, in random order. It then appends copies of that
 * first round for each further round. settle() has each placement draw its own sorted set of
 * stages squares, never including its own anchor square. It redraws until no other placement holds
 * the same set. A placement can then report its squares as cells or as row/column text.
 */
package com.lib.with.gtil;

import com.lib.with.ctil.PieceBoardFactory.Cell;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.RandomUtil.RandomGenerator;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;

public class GridSetFactory {

	
	private static GridSetFactory instance;
	
	
	private GridSetFactory() {
		
		
	}
	
	
	private Layout create(int rows, int cols, int placements, int stages) {
		
		return new Layout(rows, cols, placements, stages);
	}
	
	/**
	 * The shared factory is created on first use, but every call builds a new Layout, and nothing
	 * from a layout is cached.
	 */
	public static Layout of(int rows, int cols, int placements, int stages) {
		
		
		if(instance == null) {
			
			instance = new GridSetFactory();
		}
		
		return instance.create(rows, cols, placements, stages);
		
	}
	
	
	
	public class Layout {
		
		private int size;
		private ArrayList<Placement> placements;
		private RandomGenerator random;



		/**
		 * Rejection sampling keeps only unused squares, so the loop ends once each of the
		 * rows*cols squares has exactly one placement; with rows or cols at zero the list stays
		 * empty.
		 */
		private Layout(int rows, int cols, int placements, int stages) {
			
			size = rows * cols;
			
			this.placements = new ArrayList<>();
			
			random = RandomUtil.getGenerator();
			
			//one placement on every square, in random order
			while(this.placements.size() < size) {
				int possibleNode = random.nextIntBelow(size);
				
				if(isFree(possibleNode)) {
					
				
					Placement node = new Placement(
							rows,
							cols,
							possibleNode, 
							stages);
					
					this.placements.add(node);

				}
				
			}
			
			//repeat the first set of placements for every further round
			for(int p = 0; p < placements -1; p++) {
				
				// Only the first size entries are copied, so every round repeats the same shuffled
				// order; e.g. a 2x2 board with placements 3 gives 4 + 4 + 4 = 12 entries.
				for(int e = 0; e < size; e++) {
					
					this.placements.add(this.placements.get(e).copy());
				}
				
		
				
			}		
		
			
			

			
		}
		
		/**
		 * True when a placement other than the one at index already has a value list equal,
		 * element by element, to values; placements that have not been filled yet (values still
		 * null) are skipped.
		 */
		private boolean conflicts(ArrayList<Integer> values, int index) {
			
			for(int e = 0; e < placements.size(); e++) {	
	
				if(  e != index) {
					
					if(placements.get(e).getValues() != null) {
					
						 if(placements.get(e).matches(values)) return true;
					
					
					
					
					}
				}
			}
			
			
			return false;
		}
		
		private boolean isFree(int value) {
			
			
			for(int e = 0; e < placements.size(); e++) {
				
				if(value == placements.get(e).value) return false;
			}
			
			return true;
		}
		

		/**
		 * Fills placements in list order, and each refill replaces that placement's values; on a
		 * first call, later placements are still unfilled and so are ignored by conflicts.
		 */
		public Layout settle() {
			
			for(int e = 0; e < placements.size(); e++) {
				
				while(conflicts(placements.get(e).fill(),e)) {
					
					//refill until no other placement has the same values
				}
			}
			
			return this;
		}
		


		public ArrayList<Placement> getPlacements() {
			
			return placements;
		}

		
	}




	/**
	 * One anchor square (value) and a drawn set of count other squares on the same board.
	 */
	public static class Placement {
		

		private ArrayList<Integer> values;
		private int rows;
		private int cols;
		private int cells;
		public int value;
		private int count;
		private RandomGenerator random;

		public Placement(int rows, int cols, int value, int count) {
			
			this.rows = rows;
			this.cols = cols;
			this.cells = rows * cols;
			this.value = value;
			this.count = count;
			this.random = RandomUtil.getGenerator();
			
			
			
		}
		
		
	

		public Placement copy() {
			
			return new Placement(rows, cols, value, count);
		}


		/**
		 * Draws count distinct squares other than the anchor and sorts them ascending, so two sets
		 * can be compared position by position; count must be at most cells - 1 for the loop to
		 * finish.
		 */
		public ArrayList<Integer> fill() {
			
			this.values = new ArrayList<>();
			
			//random board of squares
			while(this.values.size() < count) {
				int possibleNode = nextRandom();
				
				if(isUnused(possibleNode)) {
				
					this.values.add(possibleNode);

				}
			}
			
			Collections.sort(this.values);
			
			return this.values;
		}



		public ArrayList<Integer> getValues() {
		
			return values;
		}
		
		/**
		 * Requires fill to have run; row is value / cols and column is value % cols, e.g. square 7
		 * on a 3-column board is row 2, column 1.
		 */
		public ArrayList<Cell> toCells() {
			
			ArrayList<Cell> cell = new ArrayList<>();
			
			for(int e = 0; e < values.size(); e++) {
				
				cell.add(new Cell(values.get(e) / cols, values.get(e) % cols));
			}
			
			return cell;
		}

		/**
		 * Joins the entries as row/col/notes separated by commas, with none after the last; e.g.
		 * values [1, 4] with cols 3 and notes x give 0/1/x,1/1/x.
		 */
		public String toText(String notes) {
			String result = "";
			
			for(int e = 0; e < values.size(); e++) {
				
				if(e == values.size() - 1) {
					
					result += values.get(e) / cols +"/"+ values.get(e) % cols + "/" + notes;
				
				}else {
				
					result += values.get(e) / cols +"/"+ values.get(e) % cols + "/"+ notes + ",";
				}
			}
			
			return result;
		
		
		}
		
		/**
		 * Describes the anchor square rather than the drawn set, and appends notes only when they
		 * are non-empty.
		 */
		public String toLabel(String notes) {
			
			if(StringUtils.isNotEmpty(notes)) {
			
				return value / cols +"/"+ value % cols + "/" + notes;
			
			}else {
				
				return value / cols +"/"+ value % cols;
			}
			
			
		}
		
		
		//random square other than this placement's own value
		public int nextRandom() {
			
			int result = 0;
			do {
				
				result = random.nextIntBelow(cells);
			
			}while(result == value);
			
					
			return result;
		}
		
		/**
		 * Compares entries position by position, up to this placement's own length; this relies on
		 * both lists having been sorted by fill.
		 */
		public boolean matches(ArrayList<Integer> others) {
			
			for(int e = 0; e < values.size(); e++) {
				
				if(!values.get(e).equals(others.get(e))) return false;
			}
			
			return true;
		}





		public boolean isUnused(int possibleSquare) {
			
			for(int e = 0; e < values.size(); e++) {
				
				if(possibleSquare == values.get(e)) return false;
			}
			
			return true;
		}

		
		
		


	}
}
