package com.lib.with.ctil;

import java.util.ArrayList;
import java.util.Random;

// a triangular lattice stored row by row: each cell (r, c) lines up with
// (r, c+1), (r+1, c) and (r+1, c+1), so runs go right, down or down-right
public class TriangularGrid {
	private static final int[][] STEPS = { { 0, 1 }, { 1, 0 }, { 1, 1 } };

	private int rows;
	private int cols;
	private Random random = new Random();

	public TriangularGrid(int rows, int cols) {
		this.rows = rows;
		this.cols = cols;
	}

	public int getRows() {
		return rows;
	}

	public int getCols() {
		return cols;
	}

	// a random run of the given length that fits in the grid; its id tells start cell and way apart
	public GridEdge pickEdge(int length) {
		ArrayList<GridEdge> edges = new ArrayList<>();
		for (int start = 0; start < rows * cols; start++) {
			for (int way = 0; way < STEPS.length; way++) {
				int lastRow = start / cols + STEPS[way][0] * (length - 1);
				int lastCol = start % cols + STEPS[way][1] * (length - 1);
				if (lastRow < rows && lastCol < cols) {
					ArrayList<Integer> cells = new ArrayList<>();
					for (int k = 0; k < length; k++) {
						cells.add(start + STEPS[way][0] * k * cols + STEPS[way][1] * k);
					}
					edges.add(new GridEdge(start * STEPS.length + way, cells));
				}
			}
		}
		return edges.get(random.nextInt(edges.size()));
	}
}
