/*
 * Lays out a height by width board of tiles, copies each chain's letters onto them, marks link
 * tiles and then records, for every cell of a filled chain, how far it can reach across its
 * chain's direction. fill must run before display, since display reads the chains that fill
 * stores. Inside fill the order matters: text first, then links, then reach, because linking and
 * reach both read text and reach also stops at linked tiles.
 */
package com.lib.with.grid;

import com.lib.with.test.Logger;
import com.lib.with.util.Logger2;
import com.lib.with.util.MatcherFactory;

import java.util.ArrayList;

public class GridFactory {
	
	/**
	 * Constructor is private because singleton pattern.
	 */
	private GridFactory(){
		
	}
	
	private Grid newGrid(int height, int width){
		return new Grid(height, width);
	}
	
	private static GridFactory instance;
	public static Grid createGrid(int height, int width){
		if(instance == null) instance = new GridFactory();
		return instance.newGrid(height, width);
	}
	
	/**
	 * Inner-Class
	 *
	 */
	public class Grid{
		
		public Grid(int height, int width){
			this.height = height;
			this.width = width;
			// Tiles are added row by row and fill addresses them by cell index, so a tile's list
			// position has to equal the index it is created with.
			for(int i=0; i<height; i++){
				for(int j=0; j<width; j++){
					tiles.add(SquareFactory.createSquareAt(height, width, i, j).getTile());
				}
			}
		}
		
		/**
		 * Chains at level 4 or 8 measure reach along direction 6 and its paired direction 2,
		 * chains at 2 or 6 along 4 and 8; any other level leaves its cells untouched.
		 */
		private void markGroup(CellChain group){
			MoveFactory.MoveChecker checker = MoveFactory.create(height, width).withTiles(tiles);
			
			ArrayList<GridCell> groupLevels = group.getCells();
			
			for(int z=0; z<groupLevels.size(); z++){
				//Main Group Direction.
				if(MatcherFactory.intMatcher(group.getLevel()).isAnyOf(4,8)){
					checker.computeReach(groupLevels.get(z), 6);
				}else if(MatcherFactory.intMatcher(group.getLevel()).isAnyOf(2, 6)){
					checker.computeReach(groupLevels.get(z), 4);
				}
			}
		}
		
		public Grid fill(ArrayList<CellChain> groups){
			this.groups = groups;
			// Copy each group's letters onto the grid.
			for(int i=0; i<groups.size(); i++){ //group!
				//cell!
				ArrayList<GridCell> cells = groups.get(i).getCells();
				for(int j=0; j<cells.size(); j++){
					tiles.get(cells.get(j).getIndex()).setText(cells.get(j).getText()); 
				}
			}
			
			//Link tiles.
			LinkFactory.create().linkGroups(tiles, groups);
			
			// Only filled chains get reach levels, and they are computed after all letters and
			// links are placed so no cell sees a partly built board.
			for(int i=0; i<groups.size(); i++){
				if(groups.get(i).isFilled()){
					markGroup(groups.get(i));
				}
			}
			
			return this;
		}
		
		public Grid display(){
			TablePrinterFactory.create(height, width).printTiles(tiles);
			
			for(int i=0; i<groups.size(); i++){
				if(groups.get(i).isFilled()){
					ArrayList<GridCell> cells = groups.get(i).getCells();
					for(int j=0; j<cells.size(); j++){
						// Each cell goes to both loggers with its text, direction and level.
						Logger2.error(cells.get(j).getText(), cells.get(j).getDirection(), cells.get(j).getLevel());
						Logger.debug(cells.get(j).getText(), cells.get(j).getDirection(), cells.get(j).getLevel());
					}
				}
			}
			return this;
		}
		
		ArrayList<CellChain> groups;
		
		ArrayList<GridCell> tiles = new ArrayList<GridCell>();
		int height, width;
		
		public ArrayList<GridCell> getTiles() {
			return tiles;
		}
	}
	
}
