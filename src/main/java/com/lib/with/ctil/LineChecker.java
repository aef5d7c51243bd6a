package com.lib.with.ctil;

public class LineChecker {
	private int row;
	private int col;

	private LineChecker(int row, int col) {
		this.row = row;
		this.col = col;
	}

	public static LineChecker create(int row, int col) {
		return new LineChecker(row, col);
	}

	// the other cell lies on the same row or the same column
	public boolean isStraight(int otherRow, int otherCol) {
		return row == otherRow || col == otherCol;
	}
}
