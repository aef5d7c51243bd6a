package com.lib.with.ctil;

public class PointMatcher {
	private int x;
	private int y;

	private PointMatcher(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public static PointMatcher of(int x, int y) {
		return new PointMatcher(x, y);
	}

	// the other point is this one or one of its eight neighbours
	public boolean isNear(int otherX, int otherY) {
		return Math.abs(x - otherX) <= 1 && Math.abs(y - otherY) <= 1;
	}
}
