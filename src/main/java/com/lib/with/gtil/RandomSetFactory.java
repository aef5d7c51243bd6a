/*
 * Generates up to a requested number of distinct random square sets for a rows-by-cols board. Each
 * attempt builds a fresh Candidate and fills it with terms distinct squares, sorted ascending. The
 * candidate is kept only if every row and every column holds one of its squares and no kept
 * candidate has the same set. Attempts are capped, so the list may hold fewer candidates than
 * requested.
 */
package com.lib.with.gtil;

import com.lib.with.ctil.PieceBoardFactory.Cell;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.RandomUtil.RandomGenerator;

import java.util.ArrayList;
import java.util.Collections;

public class RandomSetFactory {

	
	private static RandomSetFactory instance;
	
	
	private RandomSetFactory() {
		
		
	}
	
	
	private CandidateList create(int rows, int cols, int terms, int candidates) {
		
		return new CandidateList(rows, cols, terms, candidates);
	}
	
	/**
	 * The shared factory is created on first use, and each call builds a new list.
	 */
	public static CandidateList of(int rows, int cols, int terms, int candidates) {
		
		
		if(instance == null) {
			
			instance = new RandomSetFactory();
		}
		
		return instance.create(rows, cols, terms, candidates);
		
	}
	
	
	
	public class CandidateList {
		
		private ArrayList<Candidate> candidates;
	



		private CandidateList(int rows, int cols, int terms, int candidates) {
			
			this.candidates = new ArrayList<>();
			
			// The cap counts all attempts, kept or rejected; e.g. asking for 5 candidates when
			// only 3 covering sets exist stops after 1000 tries with 3.
			int ACTION_LIMIT = 1000;
			int actionCount = 0;
			
		
			while(this.candidates.size() < candidates && actionCount < ACTION_LIMIT) {
				
				actionCount++;

				Candidate candidate = new Candidate(
						rows,
						cols,
						terms);
				
				ArrayList<Integer> values = candidate.fill();
				
			
					if(candidate.isFullCover() && !conflicts(values)) this.candidates.add(candidate);

		
				
			
			}
		
			
			
			
		}
		
		/**
		 * True when a kept candidate's sorted values equal the new set, position by position.
		 */
		private boolean conflicts(ArrayList<Integer> values) {
			
			for(int e = 0; e < this.candidates.size(); e++) {	
								
					if(this.candidates.get(e).getValues() != null) {
					
						 if(this.candidates.get(e).matches(values)) return true;

					}
			}
			
			return false;
		}
		

		
		public ArrayList<Candidate> getCandidates() {
			
			return candidates;
		}

	
	}




	public static class Candidate {
		

		private ArrayList<Integer> values;
		private int rows;
		private int cols;
		private int cells;
		private int count;
		private RandomGenerator random;

		public Candidate(int rows, int cols, int count) {
			
			this.rows = rows;
			this.cols = cols;
			this.cells = rows * cols;
			this.count = count;
			this.random = RandomUtil.getGenerator();

			
			
		}
		
		



		/**
		 * Rejection-samples terms distinct squares with no excluded anchor; terms must not exceed
		 * rows*cols for the loop to end.
		 */
		private ArrayList<Integer> fill() {
			
			this.values = new ArrayList<>();
			
			//random board of squares
			while(this.values.size() < count) {
				int possibleTerm = random.nextIntBelow(cells);
				
				if(isUnused(possibleTerm)) {
				
					this.values.add(possibleTerm);

				}
			}
			
			Collections.sort(this.values);
			
			return this.values;
		}





		private boolean isUnused(int termIndex) {
			
			for(int e = 0; e < values.size(); e++) {
				
				if(termIndex == values.get(e)) return false;
			}
			
			return true;
		}


		public ArrayList<Integer> getValues() {
			
			return values;
		}


		/**
		 * Row is value / cols and column is value % cols.
		 */
		public ArrayList<Cell> toCells() {
			
			ArrayList<Cell> cell = new ArrayList<>();
			
			for(int e = 0; e < values.size(); e++) {
				
				cell.add(new Cell(values.get(e) / cols, values.get(e) % cols));
			}
			
			return cell;
		}
		
		/**
		 * Produces comma-joined row/col/notes entries with no trailing comma, e.g. 0/1/x,1/1/x.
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
		 * Positional comparison of two sorted lists, reading the other list only up to this list's
		 * length.
		 */
		public boolean matches(ArrayList<Integer> candidate) {
			
			
		
			for(int e = 0; e < values.size(); e++) {
				
				if(!values.get(e).equals(candidate.get(e))) return false;
			}
			
			return true;
		}





		//true when every row and every column holds at least one value
		public boolean isFullCover() {
			
			boolean result = true;
			
			for( int r = 0; r < rows; r++) {
				
				boolean hasSquare = false;
			
				for(int e = 0; e < values.size(); e++) {
					
					// Row r owns squares cols*r through cols*(r+1)-1; e.g. with 4 columns, row 1
					// is squares 4 to 7.
					if(cols * r <= values.get(e) &&
							cols * (r + 1) > values.get(e)) {
							
						hasSquare = true;
					}
				}
				
				// Once any row is empty, result stays false, and later rows cannot reset it.
				if(result && hasSquare) result = true;
				else result = false;
			
			}
			
			
			for( int c = 0; c < cols; c++) {
				
				boolean hasSquare = false;
			
				for(int r = 0; r < rows; r++) {
					
					for(int e = 0; e < values.size(); e++) {
					
						// Column c holds squares c, c + cols, c + 2*cols and so on; the right side
						// is an int, so the boxed value is unboxed before comparing.
						if(values.get(e) == c + (cols * r)) {
							
							hasSquare = true;
						}
					}
				}
				
				if(result && hasSquare) result = true;
				else result = false;
			
			}
			


			return result;
		}

		
		
		


	}
}
