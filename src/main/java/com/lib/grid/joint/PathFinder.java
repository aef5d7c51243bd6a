/*
 * Places words from a comma-separated list onto a grid assignment, one word per call. A static
 * factory returns a fresh PathSearch for each board size. init loads the word list and limit.
 * fillPath then tries those words against the empty cells of a given assignment, asks a solver of
 * the same size for placements, and writes the first placement that overlaps no occupied cell.
 * filter and toText read the same loaded list.
 */
package com.lib.grid.joint;

import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.grid.GridCell;
import com.lib.with.grid.SquareFactory;
import com.lib.with.util.ListUtils;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;

public class PathFinder {
	private static PathFinder instance=null;
	private PathFinder() {
		
	}
	private PathSearch createSearch(int width, int height) {
		return new PathSearch(width,height);
	}
	
	/**
	 * A single PathFinder is created lazily and reused only as the outer instance; every call
	 * still returns a new PathSearch with its own state.
	 */
	public static PathSearch of(int width, int height) { // get a search
		if(instance==null)
			instance = new PathFinder();
		
		return instance.createSearch(width, height);
	}
	
	public class PathSearch {
		int limit;
		ArrayList<String> words;
		GridCell path;
		int width,height;
		private PathSearch(int width, int height) {
			this.width = width;
			this.height = height;
			this.path=SquareFactory.createSquare(width, height).getTile();
		}
		
		/**
		 * Expects init to have loaded words. For each word not already in n, it tries each
		 * textless cell of n as a starting index and commits the first placement that shares no
		 * cell with n, then returns true. A false result means no word fitted anywhere.
		 */
		public boolean fillPath(SolverFactory.Assignment n) {
			this.words=ListUtils.getStringListHelper(this.words).sortByLength(true);
			
			
			for(int i=0;i<this.words.size();i++) {
				// don't reuse words
				if(!n.containsText(this.words.get(i))) {
					ArrayList<GridCell> cells = n.allCells();
					for(int z=0;z<cells.size();z++) {
						if(!cells.get(z).hasText()) {
							ArrayList<SolverFactory.Assignment> ways=SolverFactory.getSolver(this.width,this.height)
									.addTerm(cells.get(z).getIndex(),this.words.get(i)).getSolutions();
							for(int w=0;w<ways.size();w++) {
								if(n.noSharedCell(ways.get(w))) {
									ArrayList<GridCell> toFill=ways.get(w).getCells();
									// write the word's letters into the cells of the first fitting placement
									for(int l=0;l<toFill.size();l++) {
										// Cell l of the placement takes letter l of the word, so
										// the placement's cells are taken in word order; each cell
										// is also tagged with the whole word as its name.
										toFill.get(l).setName(this.words.get(i)).setText(TextHelper.getTextOps(this.words.get(i)).letterAt(l));
										n.addCell(toFill.get(l));
									}	
									
									return true;
								}
							}
						}
					}
				}
				
			
			}
			
			return false;
		}
		
		public PathSearch init(String words,int limit) {
			this.limit=limit;
			this.words=CsvFactory.fromString(words).getItems();
	
			return this;
		}
		
		/**
		 * Keeps words whose first letter matches token, e.g. token "a" selects "arc" but not
		 * "bar".
		 */
		public ArrayList<String> filter(String token) {
			ArrayList<String> list=new ArrayList<String>();
			
			for(int i=0;i<words.size();i++) {
				if(StringUtil.isSame(TextHelper.getTextOps(words.get(i)).letterAt(0),token)) {
					list.add(words.get(i));
				}
			}
			
			return list;
		}
		
		public String toText() {
			return RandomUtil.getGenerator().randomStringElement(this.words);
		}
		
		
	}
}
