/*
 * Maps between flat cell indices and row and column positions on a grid of fixed width, numbering
 * cells row by row so that index = row * width + col, and builds index lists along rows, columns
 * and the two main diagonals. The grid stores no height, so callers pass row counts or spans and
 * the list methods do not check rows against any height. Several methods are plain aliases of
 * indexOf, getRow and getColumn, and Coordinate holds a pair of offsets with their Euclidean
 * length.
 */
package com.lib.with.ctil;

import java.util.ArrayList;

public class SquareGridFactory
{
	private static SquareGridFactory instance;

	public static Grid getGrid(int width)
	{
		if (instance == null)
			instance = new SquareGridFactory();
		return instance.createGrid(width);
	}

	private SquareGridFactory()
	{
	}

	private Grid createGrid(int width)
	{
		return new Grid(width);
	}

	public class Grid
	{
		private int width;

		private Grid(int width)
		{
			this.width = width;
		}

		/**
		 * Only the column is checked, against 0 and limit; the row enters the formula as given.
		 * Width 4, row 2, column 3, limit 4 gives 11, while column 4 gives -1.
		 */
		public int indexIfInRange(int row, int col, int limit)
		{
			if (col < 0)
				return -1;
			else if (col >= limit)
				return -1;
			else
				return (row * width) + col;
		}
		/**
		 * Returns index unchanged when it lies in row rows, otherwise -1.
		 */
		private int indexIfSameRow(int index, int rows)
		{
			if (rows != getRow(index))
				return -1;
			else
				return index;
		}

		/**
		 * One empty string per cell for rows * width cells, in index order.
		 */
		public ArrayList<String> createBlankRows(int rows)
		{
			ArrayList<String> arr = new ArrayList<>();
			for (int y = 0; y < rows; y += 1)
				for (int x = 0; x < width; x += 1)
					arr.add("");
			return arr;
		}

		/**
		 * maxIndex acts as a row count: width 4 with 3 rows lets indices 0 to 11 pass.
		 */
		public boolean isInBounds(int maxIndex, int index)
		{
			return (index >= 0) && (index < width * maxIndex);
		}

		/**
		 * Java integer division truncates toward zero, so with width 4 index -1 gives row 0 and,
		 * in getColumn, column -1.
		 */
		public int getRow(int index)
		{
			return index / width;
		}

		public int getColumn(int index)
		{
			return index % width;
		}

		public int indexOf(int row, int col)
		{
			return (row * width) + col;
		}

		public int valueAt(int row, int col) { return indexOf(row, col); }
		public int toIndex(int row, int col) { return indexOf(row, col); }
		public int indexAt(int row, int col) { return indexOf(row, col); }
		public int getIndex(int row, int col) { return indexOf(row, col); }
		public int cellIndex(int row, int col) { return indexOf(row, col); }
		public int rowOf(int index) { return getRow(index); }
		public int columnOf(int index) { return getColumn(index); }
		public int colOf(int index) { return getColumn(index); }
		public Coordinate coordinateAt(int index) { return toCoordinate(index); }
		public Coordinate getCoordinate(int index) { return toCoordinate(index); }

		/**
		 * Signed: positive when num2 lies below num1.
		 */
		public int rowDifference(int num1, int num2)
		{
		    return getRow(num2) - getRow(num1);
		}

		public int columnDifference(int num1, int num2)
		{
		    return getColumn(num2) - getColumn(num1);
		}

		public ArrayList<Integer> getColumnIndices(int rows, int col)
		{
		    ArrayList<Integer> indices = new ArrayList<>();
		    for (int row = 0; row < rows; row += 1)
		        indices.add((width * row) + col);
		    return indices;
		}

		public ArrayList<Integer> getColumnIndicesAt(int rows, int index)
		{
		    int col = getColumn(index);
		    ArrayList<Integer> indices = new ArrayList<>();
		    for (int row = 0; row < rows; row += 1)
		        indices.add((width * row) + col);
		    return indices;
		}

		public ArrayList<Integer> getRowCells(int index)
		{
		    int row, col;
		    ArrayList<Integer> indices;

		    row = getRow(index);
		    indices = new ArrayList<>();
		    for (col = 0; col < width; col += 1)
		        indices.add(SquareGridFactory.getGrid(width).indexOf(row, col));
		    return indices;
		}

		/**
		 * Lists the given row's cells left to right.
		 */
		public ArrayList<Integer> getColumnCells(int row)
		{
		    int col;
		    ArrayList<Integer> indices;

		    indices = new ArrayList<>();
		    for (col = 0; col < width; col += 1)
		        indices.add(SquareGridFactory.getGrid(width).indexOf(row, col));
		    return indices;
		}

		/**
		 * Walks down the start cell's column from its row to the stop cell's row inclusive; the
		 * stop cell's column plays no part, and a stop row above the start gives an empty list.
		 */
		public ArrayList<Integer> getColumnRange(int startIndex, int stopIndex)
		{
		    int row, col, epoint, index;
		    ArrayList<Integer> indices;

		    row = getRow(startIndex);
		    col = getColumn(startIndex);
		    epoint = getRow(stopIndex);
		    indices = new ArrayList<>();
		    while (row <= epoint)
		    {
		        index = (row * width) + col;
		        indices.add(index);
		        row += 1;
		    }
		    return indices;
		}

		/**
		 * stopRow is exclusive: start row 1 and stopRow 3 give rows 1 and 2.
		 */
		public ArrayList<Integer> getColumnRangeExclusive(int stopRow, int startIndex)
		{
		    int row, col;
		    ArrayList<Integer> indices;

		    row = getRow(startIndex);
		    col = getColumn(startIndex);
		    indices = new ArrayList<>();
		    while (row < stopRow)
		    {
		        indices.add((row * width) + col);
		        row += 1;
		    }
		    return indices;
		}

		/**
		 * cellCount cells downward in the start cell's column.
		 */
		public ArrayList<Integer> getColumnSpan(int maxRows, int startIndex, int cellCount)
		{
		    int r = getRow(startIndex);
		    int c = getColumn(startIndex);
		    int i = 0;
		    ArrayList<Integer> array = new ArrayList<>();
		    for (i = r; i < cellCount + r; i ++)
		    {
		        array.add((i * width) + c);
		    }
		    return array;
		}

		/**
		 * Starts at the start cell and climbs to row 0 inclusive.
		 */
		public ArrayList<Integer> getColumnDescending(int startRow, int startIndex)
		{
		    int r = getRow(startIndex);
		    int c = getColumn(startIndex);
		    int i = 0;
		    ArrayList<Integer> array = new ArrayList<>();
		    for (i = r; i >= 0; i --)
		    {
		        array.add((i * width) + c);
		    }
		    return array;
		}

		/**
		 * Climbs cellCount cells with no stop at row 0: width 4, start 5 (row 1) and cellCount 3
		 * give 5, 1 and -3.
		 */
		public ArrayList<Integer> getColumnDescendingSpan(int startRow, int startIndex, int cellCount)
		{
		    int r = getRow(startIndex);
		    int c = getColumn(startIndex);
		    int i = 0;
		    ArrayList<Integer> array = new ArrayList<>();
		    for (i = r; i > r - cellCount; i --)
		    {
		    	array.add((i * width) + c);
		    }
		    return array;
		}

		/**
		 * x serves as the row and y as the column. Direction 9 keeps cells where they are equal,
		 * from the top-left; direction 3 keeps x = gridHeight - 1 - y, so width and gridHeight 3
		 * give 2, 4, 6. Other directions give an empty list.
		 */
		public ArrayList<Integer> getDiagonals(int gridHeight, int direction)
		{
			ArrayList<Integer> indices;

			indices = new ArrayList<>();
			if (direction == 9)
	        {
	            for (int x = 0; x < width; x += 1)
	            {
	                for (int y = 0; y < gridHeight; y += 1)
	                {
	                    if (x == y)
	                    	indices.add(SquareGridFactory.getGrid(width).indexOf(x, y));
	                }
	            }
	        }
			else if (direction == 3)
			{
	            for (int x = 0; x < width; x += 1)
	            {
	                for (int y = 0; y < gridHeight; y += 1)
	                {
	                    if (x == gridHeight - 1 - y)
	                    	indices.add(SquareGridFactory.getGrid(width).indexOf(x, y));
	                }
	            }
			}
			return indices;
		}

		public ArrayList<Integer> getRowIndicesOf(int index)
		{
			int row;
		    ArrayList<Integer> indices;

		    row = getRow(index);
			indices = new ArrayList<>();
			for (int col = 0; col < width; col += 1)
			    indices.add(row * width + col);
			return indices;
		}

		public ArrayList<Integer> getRowIndices(int rowNum)
		{
		    ArrayList<Integer> indices;

			indices = new ArrayList<>();
			for (int col = 0; col < width; col += 1)
			    indices.add(rowNum * width + col);
			return indices;
		}

		public ArrayList<Integer> getRowSuffix(int startIndex)
		{
			int row, col;
		    ArrayList<Integer> indices;

		    row = getRow(startIndex);
		    col = getColumn(startIndex);
			indices = new ArrayList<>();
			for (int i = col; i < width; i += 1)
			    indices.add(width * row + i);
			return indices;
		}

		/**
		 * span is not clamped at the row's end: width 4, start 2, span 3 gives 2, 3 and 4, the
		 * last being the next row's first cell.
		 */
		public ArrayList<Integer> getRowSegment(int startIndex, int span)
		{
			int row, col;
		    ArrayList<Integer> indices;

		    row = getRow(startIndex);
		    col = getColumn(startIndex);
			indices = new ArrayList<>();
			for (int i = col; i < col + span; i += 1)
			    indices.add(width * row + i);
			return indices;
		}

		/**
		 * Runs leftward to column 0, so indices fall.
		 */
		public ArrayList<Integer> getRowPrefix(int startIndex)
		{
			int row, col;
		    ArrayList<Integer> indices;

		    row = getRow(startIndex);
		    col = getColumn(startIndex);
			indices = new ArrayList<>();
			for (int i = col; i >= 0; i -= 1)
			    indices.add(width * row + i);
			return indices;
		}

		public ArrayList<Integer> getRowPrefixSegment(int startIndex, int span)
		{
			int row, col;
		    ArrayList<Integer> indices;

		    row = getRow(startIndex);
		    col = getColumn(startIndex);
			indices = new ArrayList<>();
			for (int i = col; i > col - span; i -= 1)
			    indices.add(width * row + i);
			return indices;
		}

		/**
		 * Takes the first index, when there is one, of each of RayBoardFactory's grid results for
		 * arguments 0 and 1 at the start cell, so the list holds zero to two indices.
		 */
		public ArrayList<Integer> getNeighbors(int maxIndex, int startIndex)
		{
		    ArrayList<Integer> indices, subindices;

		    indices = new ArrayList<>();
			subindices = RayBoardFactory.getGrid(maxIndex, width).indicesAt(startIndex, 0);
			if (subindices.size() > 0)
			    indices.add(subindices.get(0));
			subindices = RayBoardFactory.getGrid(maxIndex, width).indicesAt(startIndex, 1);
			if (subindices.size() > 0)
			    indices.add(subindices.get(0));
			return indices;
		}

		/**
		 * No wrap check: width 4, index 3 and offset 1 give column 4 and so index 4, the next
		 * row's first cell.
		 */
		public int offsetColumn(int startIndex, int offsetCols)
		{
			return indexOf(getRow(startIndex), getColumn(startIndex) + offsetCols);
		}

		public int offsetRow(int startIndex, int offsetRows)
		{
			return indexOf(getRow(startIndex) + offsetRows, getColumn(startIndex));
		}

		/**
		 * x holds the row and y the column.
		 */
		public Coordinate toCoordinate(int index)
		{
			int row, col;

			row = getRow(index);
			col = getColumn(index);
			return new Coordinate(row, col);
		}

		/**
		 * Row and column difference from index1 to index2, whose length is their straight-line
		 * distance in cells.
		 */
		public Coordinate vectorBetween(int index1, int index2)
		{
			int row1, row2, col1, col2;

			row1 = getRow(index1);		row2 = getRow(index2);
			col1 = getColumn(index1);	col2 = getColumn(index2);
			return new Coordinate(row2 - row1, col2 - col1);
		}
	}

	/**
	 * length is computed once in the constructor; setX and setY change the components without
	 * recomputing it.
	 */
	public static class Coordinate
	{
		private int x, y;
		private double length;

		public Coordinate(int x, int y)
		{
			this.x = x;
			this.y = y;
			this.length = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
		}

		public int getX() { return x; }
		public int getY() { return y; }
		public double getLength() { return length; }

		public void setX(int value) { x = value; }
		public void setY(int value) { y = value; }
	}
}
