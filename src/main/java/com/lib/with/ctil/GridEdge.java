package com.lib.with.ctil;

import java.util.ArrayList;

// a straight run of cells of a TriangularGrid
public class GridEdge {
	private int id;
	private ArrayList<Integer> neighbors;

	public GridEdge(int id, ArrayList<Integer> neighbors) {
		this.id = id;
		this.neighbors = neighbors;
	}

	public int getId() {
		return id;
	}

	// the cell indices of the run, in order
	public ArrayList<Integer> getNeighbors() {
		return neighbors;
	}
}
