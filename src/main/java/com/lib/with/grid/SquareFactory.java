/*
 * Creates board tiles: every static method lazily makes the one factory and returns a Square whose
 * GridCell is built from a linear index or from a row and column, with or without text. Row and
 * column are turned into an index through SquareGridFactory using the width, so positions follow
 * that grid's numbering. Square only wraps the tile; callers such as Grid take getTile and keep
 * the GridCell.
 */
package com.lib.with.grid;

import com.lib.with.ctil.SquareGridFactory;

import java.util.ArrayList;

public class SquareFactory {
	
	/**
	 * Singleton Factory(Constructor), attributes
	 */
	private SquareFactory(){
		
	}
	
	private Square newSquare(int height, int width){
		return new Square(height, width);
	}
	private Square newSquareByIndex(int height, int width, int index){
		return new Square(height, width, index);
	}
	private Square newSquareAt(int height, int width, int row, int column){
		return new Square(height, width, row, column);
	}
	private Square newNamedSquareAt(int height, int width, int row, int column, String name){
		return new Square(height, width, row, column, name);
	}
	private Square newNamedSquareByIndex(int height, int width, int index, String name){
		return new Square(height, width, index, name);
	}
	
	private static SquareFactory instance;
	
	/**
	 * Static Factory Method
	 */
	public static Square createSquare(int height, int width){
		if(instance==null) instance = new SquareFactory();
		return instance.newSquare(height, width);
	}
	public static Square createSquareByIndex(int height, int width, int index){
		if(instance==null) instance = new SquareFactory();
		return instance.newSquareByIndex(height, width, index);
	}
	public static Square createSquareAt(int height, int width, int row, int column){
		if(instance==null) instance = new SquareFactory();
		return instance.newSquareAt(height, width, row, column);
	}
	public static Square createNamedSquareAt(int height, int width, int row, int column, String name){
		if(instance==null) instance = new SquareFactory();
		return instance.newNamedSquareAt(height, width, row, column, name);
	}
	public static Square createNamedSquareByIndex(int height, int width, int index, String name){
		if(instance==null) instance = new SquareFactory();
		return instance.newNamedSquareByIndex(height, width, index, name);
	}
	
	/**
	 * Inner Class of SquareFactory
	 *
	 */
	public class Square{
		/**
		 * Uses the GridCell constructor that takes no index.
		 */
		private Square(int height, int width){
			this.tile = new GridCell(height, width);
		}
		private Square(int height, int width, int index){
			this.tile = new GridCell(height, width, index);
		}
		/**
		 * Only width enters the index conversion; height is passed on to the tile unchanged.
		 */
		private Square(int height, int width, int row, int column){
			this.tile = new GridCell(height, width, SquareGridFactory.getGrid(width).toIndex(row, column));
		}
		private Square(int height, int width, int row, int column, String text){
			this.tile = new GridCell(height, width, SquareGridFactory.getGrid(width).toIndex(row, column), text);
		}
		private Square(int height, int width, int index, String text){
			this.tile = new GridCell(height, width, index, text);
		}
		/**
		 * Returns a new tile for every row and column of a tile.getRows() by tile.getColumns()
		 * grid, not only the cells touching this one, and none of them is this tile object.
		 */
		public ArrayList<GridCell> getNeighbours(){
			ArrayList<GridCell> neighbours = new ArrayList<GridCell>();
			for(int i=0; i<tile.getRows(); i++){
				for(int j=0; j<tile.getColumns(); j++){
					neighbours.add(createSquareAt(tile.getRows(), tile.getColumns(), i, j).getTile());
				}
			}
			return neighbours;
		}
		public GridCell getTile() {
			return tile;
		}
		GridCell tile;
	}
}
