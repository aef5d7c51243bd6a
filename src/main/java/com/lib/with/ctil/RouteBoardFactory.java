/*
 * Searches a grid for a path of cells linked by eight-way steps that never repeats a cell or
 * enters a blocked cell, stopping as soon as a caller's Validator accepts a complete path. solve
 * tries every length from 2 up to the cell count from every start cell, and solveFromSeed first
 * tries starts taken from the bottom rows. For each start, startRoutes grows all candidate routes
 * one cell per round in extend, branching wherever a cell has several free neighbours. The fields
 * finished, aborted and steps are shared search state that each solve call resets. When a search
 * ends unaccepted or aborted, the Validator is called once more with check(0, null).
 */
package com.lib.with.ctil;

import java.util.ArrayList;

public class RouteBoardFactory {

	private RouteBoardFactory(){}
	
	public static Board create(int rows, int cols){
		return new Board(rows, cols);
	}
	
	public static class Board{

		private ArrayList<Route> routes = new ArrayList<Route>();
		private int rows, cols, steps;
		/**
		 * One int per cell in row-major order: 1 means blocked, 0 means free.
		 */
		private int [] blocked;
		private boolean finished, aborted;
		public interface Validator{
			boolean check(int steps, Route route);
		}
		private Validator validator;
		/**
		 * steps counts complete routes checked; the comparison happens before the increment, so
		 * the search aborts on the 1002nd complete route, even if that route was accepted.
		 */
		private static final int MAX_STEPS = 1000;
		
		/**
		 * Does nothing once finished is set; only routes that have reached their full length go to
		 * the validator.
		 */
		private void onComplete(Route route){
			if (finished) return;
			if (route.isComplete()){
				finished = validate(1, route);
				if (steps++ > MAX_STEPS){
					finished = true;
					aborted = true;
				}
			}
		}
		private boolean validate(int steps, Route route) {
			if (validator == null) return false;
			return validator.check(steps, route);
		}
		private int column(int grix) {
			return grix % cols;
		}
		/**
		 * Returns -1 for a blocked cell, so step treats a blocked neighbour the same way as the
		 * grid edge.
		 */
		private int indexOf(int rx, int cx){
			if (isBlockedAt(rx, cx)) return -1;
			return rx * cols + cx;
		}
		// directions are clock positions: 0 up, 3 right, 6 down, 9 left, odd values diagonals
		private int step(int grix, int direction) {
			// Bounds are checked before indexOf so that an edge step fails instead of wrapping
			// into another row; with cols 5, cell 4 (row 0, column 4) moving in direction 3 gives
			// column 5 and returns -1.
			int rx = row(grix);
			int cx = column(grix);
			int nrx = rx;
			int ncx = cx;
			if (direction == 0){
				nrx--;
				if (nrx < 0)
					return -1;
			}else if (direction == 6){
				nrx++;
				if (nrx >= rows)
					return -1;
			}else if (direction == 3){
				ncx++;
				if (ncx >= cols) return -1;			
			}else if (direction == 9){
				ncx--;
				if (ncx < 0) return -1; 
			}else if (direction == 1){
				nrx--;
				if (nrx < 0)
					return -1;
				ncx++;
				if (ncx >= cols) return -1;			
			}else if (direction == 5){
				nrx++;
				if (nrx >= rows)
					return -1;
				ncx++;
				if (ncx >= cols) return -1;			
			}else if (direction == 7){
				nrx++;
				if (nrx >= rows)
					return -1;
				ncx--;
				if (ncx < 0) return -1; 
			}else if (direction == 11){
				nrx--;
				if (nrx < 0)
					return -1;
				else{
					ncx--;
					if (ncx < 0) return -1; 
				}
			}else{
				return -1;
			}
			
			return indexOf(nrx, ncx);
		}
		public String arrowOf(int direction) {
			if (direction == 0){
				return "\u2191"; 
			}else if (direction == 3){
				return "\u2192";			
			}else if (direction == 6){
				return "\u2193";
			}else if (direction == 9){
				return "\u2190"; 
			}else if (direction == 1){
				return "\u2197";			
			}else if (direction == 5){
				return "\u2198";			
			}else if (direction == 7){
				return "\u2199";			
			}else if (direction == 11){
				return "\u2196";			
			}else{
				return "";
			}
		}
		private int row(int grix) {
			return grix / cols;
		}
		/**
		 * Neighbours are tried clockwise from up. The first free one extends the route in place
		 * and later ones become new routes, so this order decides which paths are checked first.
		 */
		private ArrayList<Integer> candidates(int grix) {
			ArrayList<Integer> list = new ArrayList<Integer>();
			if (isBlocked(grix))
				return list;
			
			addStep(list, grix, 0);
			addStep(list, grix, 1);
			addStep(list, grix, 3);
			addStep(list, grix, 5);
			addStep(list, grix, 6);
			addStep(list, grix, 7);
			addStep(list, grix, 9);
			addStep(list, grix, 11);
			
			return list;
		}
		private boolean isBlocked(int grix) {
			return blocked[grix] == 1;			
		}
		private boolean isBlockedAt(int rx, int cx) {
			return blocked[rx * cols + cx] == 1;			
		}
		public Board block(int grix) {
			blocked[grix] = 1;
			return this;
		}
		/**
		 * True when no cell is free, and also for a grid with no cells.
		 */
		public boolean isFull(){
			for(int i=0; i<blocked.length;i++){
				if (blocked[i] == 0)
					return false;
			}
			return true;
		}
		/**
		 * Replaces the route list on each call; a blocked start gives an empty list. length counts
		 * cells, including the start.
		 */
		public ArrayList<Route> startRoutes(int grix, int length) {
			routes = new ArrayList<Route>();
			
			if (isBlocked(grix))
				return routes;
			
			routes.add(new Route(grix, length));
			extend();
			return routes;
		}
		public Board solve(boolean reverse, Validator validator) {

			this.validator = validator;
			finished = false;
			aborted = false;
			steps = 0;
			search(reverse);
			
			return this;
		}

		private void search(boolean reverse) {
			// Shorter lengths are tried first, so the first accepted route has the fewest cells;
			// reverse only scans start cells from the last one down.
			for(int length=2; length<=rows*cols; length++){
				if (!reverse){
					for(int grix=0; grix<rows*cols; grix++){
						startRoutes(grix, length);
						if (finished)
							break;
					}
				}else{
					for(int grix=rows*cols-1; grix>=0; grix--){
						startRoutes(grix, length);
						if (finished)
							break;
					}
				}
				
				if (finished)
					break;
			}
			
			if (aborted || !finished){
				validate(0, null);
			}
		}
		public Board solveFromSeed(int nLines, int length, Validator validator) {
			this.validator = validator;
			finished = false;
			aborted = false;
			steps = 0;
			seedRoutes(nLines, length);
			search(true);
			return this;
		}
		/**
		 * Collects the free cells of the bottom nLines rows, scanning right to left and then
		 * upward. With rows 4, cols 3 and nLines 2, the order is (3,2), (3,1), (3,0), (2,2),
		 * (2,1), (2,0). Each seed is then tried with every length from 2 to length before search
		 * runs.
		 */
		private void seedRoutes(int nLines, int length) {
			ArrayList<Integer> seeds = new ArrayList<Integer>();
			
			for(int lx=rows-1; lx>=0; lx--){
				for(int cx=cols-1; cx>=0; cx--){
					if (!isBlockedAt(lx, cx))
						seeds.add(SquareGridFactory.getGrid(cols).indexOf(lx, cx));
				}
				if (rows - lx >= nLines)
					break;
			}
			
			for(int i=0; i<seeds.size(); i++){
				for(int size=2; size<=length; size++){
					startRoutes(seeds.get(i), size);
					if (finished)
						break;
				}
				if (finished)
					break;
			}
			
		}
		private Board(int rows, int cols) {
			this.rows = rows;
			this.cols = cols;
			blocked = new int[rows * cols];
		}
		private void addStep(ArrayList<Integer> list, int grix, int direction) {
			
			int nix = step(grix, direction);
			if (nix >= 0)
				list.add(nix);
		}
		/**
		 * Each round grows every existing route by one cell and then recurses, so the recursion
		 * depth equals the route length. A branch copies its parent at equal size, so all routes
		 * stay the same length and checking route 0 for completion covers them all.
		 */
		private void extend() {
			if (finished)
				return;
			if (routes.size() == 0 || routes.get(0).isComplete())
				return;
			
			int cnt = routes.size();
			ArrayList<Integer> toDelete = new ArrayList<Integer>();
			for(int i=0; i< cnt; i++){
				Route route = routes.get(i);
				ArrayList<Integer> cans = candidates(route.getLast());
				boolean isFirst = true;
				for(int j=0; j<cans.size(); j++){
					if (!route.contains(cans.get(j))){
						
						if (isFirst){
							isFirst = false;
							route.append(cans.get(j));
							onComplete(route);
						}else{
							// Copies the parent's inner cells, skipping its first cell, which the
							// constructor adds, and the cell just appended to it, then adds the
							// alternative cell, so the branch matches its parent in size.
							Route newroute = new Route(route.getFirst(), route.getLength());
							newroute.appendInner(route);
							newroute.append(cans.get(j));
							routes.add(newroute);
							onComplete(newroute);
						}
					}
					if (finished)
						break;
				}
				// a route that could not be extended is a dead end
				if (isFirst){
					toDelete.add(i);
				}
				
			}
			// Walks from the end so that removing one index does not shift earlier indices still
			// waiting to be removed.
			if (toDelete.size() > 0) {
				for(int i=routes.size() - 1; i>=0; i--){
					for(int j=0; j<toDelete.size(); j++){
						if (i == toDelete.get(j))
							routes.remove(i);
					}
				}
			}
			
			extend();
		}
		public static class Route {

			private ArrayList<Integer> path;
			private int first, length;
			
			public int getLength() {
				return length;
			}
			public void setFirst(int first) {
				this.first = first;
			}
			public boolean contains(int grix) {
				for(int i=0; i<path.size(); i++){
					if (path.get(i) == grix)
						return true;
				}
				return false;
			}
			public boolean isComplete() {
				return length == path.size();
			}
			/**
			 * A route starts with its first cell in path; it is complete once path holds length
			 * cells.
			 */
			public Route(int first, int length) {
				path = new ArrayList<Integer>();
				this.first = first;
				path.add(first);
				this.length = length;
			}
			public Route append(int grix) {
				path.add(grix);
				return this;
			}
			public int getLast() {
				return path.get(path.size() - 1);
			}
			public int getFirst() {
				return first;
			}
			public void appendInner(Route route) {
				for(int i=0; i<route.getPath().size(); i++){
					if (i == 0 || i == route.getPath().size() - 1)
						continue;
					path.add(route.getPath().get(i));
				}				
			}
			public void setLength(int length) {
				this.length = length;
			}
			public ArrayList<Integer> getPath() {
				return path;
			}
			public void setPath(ArrayList<Integer> path) {
				this.path = path;
			}
		}

	}
	
}
