/*
 * Approximates the straight line between two grid cells as an ordered list of cells and prints
 * each cell's position along it. computeRoute picks its stepping axis from the slope (rows per
 * column): when steeper than 1 it steps one row at a time, otherwise one column at a time. For
 * each step it derives the other coordinate from the line through the end cell, rounded with
 * Statistics and cast to int. buildMapping gives each cell its index on the route, or -1, and
 * passes the result to the grid printer; runSamples runs fixed start/end pairs on a 5 by 5 grid.
 */
package com.lib.with.ctil;

import com.lib.with.util.Logger2;
import com.lib.with.util.Statistics;

import java.util.ArrayList;

public class RouteFactory{

	
	public static final boolean DEBUG = false;
	private static RouteFactory instance;
	private RouteFactory(){}
	
	private RouteBuilder create(int rows, int cols) {
		return new RouteBuilder(rows, cols);
	}
	public static RouteBuilder getInstance(int rows, int cols){
		if (instance == null)
			instance = new RouteFactory();
		return instance.create(rows, cols);
	}
	
	public class RouteBuilder{
		int rows, cols;
		private void addByColumn(int start, int end, ArrayList<Integer> route, int column) {
			int grix = cellForColumn(start, end, column);
			if (grix >= 0)
				route.add(grix);
		}
		private void addByRow(int start, int end, ArrayList<Integer> route, int row) {
			int grix = cellForRow(start, end, row);
			if (grix >= 0)
				route.add(grix);
		}
		public void runSamples() {
			// Each sample call makes a new 5 by 5 builder through getInstance instead of using
			// this builder's own size.
			getInstance(5, 5).buildMapping(0, 20);
			getInstance(5, 5).buildMapping(24, 4);
			
			getInstance(5, 5).buildMapping(5, 9);
			getInstance(5, 5).buildMapping(19, 15);
			
			getInstance(5, 5).buildMapping(0, 24);
			getInstance(5, 5).buildMapping(24, 0);
			getInstance(5, 5).buildMapping(4, 20);
			getInstance(5, 5).buildMapping(20, 4);
			
			getInstance(5, 5).buildMapping(6, 22);
			getInstance(5, 5).buildMapping(6, 14);
			getInstance(5, 5).buildMapping(22, 6);
			getInstance(5, 5).buildMapping(14, 6);
			
			getInstance(5, 5).buildMapping(8, 22);
			getInstance(5, 5).buildMapping(8, 10);
			getInstance(5, 5).buildMapping(22, 8);
			getInstance(5, 5).buildMapping(10, 8);
		}
		public void buildMapping(int start, int end){
			// Logs the start and end cells at error level on every call.
			Logger2.error("fromGrix", start, "toGrix", end);
			ArrayList<Integer> route = computeRoute(start, end); 
			ArrayList<Integer> mapping = new ArrayList<Integer>();
			for(int rx = 0; rx<rows; rx++){
				for(int cx = 0; cx<cols; cx++){
					int grix = SquareGridFactory.getGrid(cols).indexOf(rx, cx);
					 
					// Linear search for the cell's position on the route; a cell off the route
					// gets -1, and a cell listed twice reports its first position.
					int index = -1;
					for(int i=0; i< route.size(); i++){
						if (route.get(i).intValue() == grix){
							index = i;
							break;
						}
					}
					mapping.add(index);
				}
			}
			
			GridPrinterFactory.getPrinter(rows, cols).printMapped(mapping);
			 
		}
		private int cellForColumn(int start, int end, int column) {
			double slope = slope(start, end);
			int endColumn = SquareGridFactory.getGrid(cols).columnOf(end);
			int endRow = SquareGridFactory.getGrid(cols).rowOf(end);
			// Solves row = slope * column + offset for the column. An infinite slope (same column)
			// uses the end column directly: with cols 5, start 0 and end 20, each row 0 to 4 maps
			// to column 0.
			int row = (int) (!Double.isInfinite(slope) && !Double.isNaN(slope) ? Statistics.of((column - (endRow - endColumn * slope)) / slope).roundTo(3) : endColumn);
			return SquareGridFactory.getGrid(cols).indexOf(column, row);
		}
		public ArrayList<Integer> computeRoute(int start, int end) {
			
			ArrayList<Integer> route = new ArrayList<Integer>();

			// Start equal to end gives a NaN slope, which fails this test and takes the per-column
			// walk, yielding a single cell.
			if (Math.abs(slope(start, end)) > 1){
				walkColumns(start, end, route);
			}else{
				walkRows(start, end, route);
			}
			
			return route;
		}
		private void walkColumns(int start, int end, ArrayList<Integer> route) {
			int startRow = SquareGridFactory.getGrid(cols).rowOf(start);
			int endRow = SquareGridFactory.getGrid(cols).rowOf(end);
			
			if (startRow < endRow){
				for(int column=startRow; column<=endRow; column++){
					addByColumn(start, end, route, column);
				}
			}else{
				for(int column=startRow; column>=endRow; column--){
					addByColumn(start, end, route, column);
				}
			}
		}
		private void walkRows(int start, int end, ArrayList<Integer> route) {
			int startColumn = SquareGridFactory.getGrid(cols).columnOf(start);
			int endColumn = SquareGridFactory.getGrid(cols).columnOf(end);
			
			if (startColumn < endColumn){
				for(int row=startColumn; row<=endColumn; row++){
					addByRow(start, end, route, row);
				}
			}else{
				for(int row=startColumn; row>=endColumn; row--){
					addByRow(start, end, route, row);
				}
			}
		}
		private int cellForRow(int start, int end, int row) {
			double slope = slope(start, end);
			int endColumn = SquareGridFactory.getGrid(cols).columnOf(end);
			int endRow = SquareGridFactory.getGrid(cols).rowOf(end);
			// Row from the line through the end cell, row = slope * column + (endRow - endColumn *
			// slope). With cols 5, start 0 and end 24, the slope is 1 and columns 0 to 4 give the
			// diagonal (0,0) through (4,4).
			int column = (int) (!Double.isInfinite(slope) && !Double.isNaN(slope) ? Statistics.of(slope*row + (endRow - endColumn * slope)).roundTo(3) : endRow);
			return SquareGridFactory.getGrid(cols).indexOf(column, row);
		}
		private double slope(int start, int end) {
			int startColumn = SquareGridFactory.getGrid(cols).columnOf(start);
			int startRow = SquareGridFactory.getGrid(cols).rowOf(start);
			int endColumn = SquareGridFactory.getGrid(cols).columnOf(end);
			int endRow = SquareGridFactory.getGrid(cols).rowOf(end);
			
			// Rows changed per column changed; division by a zero column difference gives infinity
			// or NaN instead of throwing.
			return (endRow - startRow)/(double)(endColumn - startColumn);
		}
		private RouteBuilder(int rows, int cols) {
			this.rows = rows;
			this.cols = cols;
		}
		 
	}
	 

}
