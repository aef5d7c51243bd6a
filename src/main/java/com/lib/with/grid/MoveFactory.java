/*
 * Measures for one cell how many tiles it can move along a direction and along the paired opposite
 * direction, storing these as its level and opposite level. withTiles must hand over the board's
 * tile list before computeReach runs, since every check reads text and selection from it.
 */
package com.lib.with.grid;

import com.lib.with.util.MatcherFactory;

import java.util.ArrayList;

public class MoveFactory {
	
	/**
	 * Constructor is Private Because singleton pattern
	 */
	private MoveFactory(){
		
	}
	private MoveChecker newMoveChecker(int height, int width){
		return new MoveChecker(height, width);
	}
	
	private static MoveFactory instance;
	public static MoveChecker create(int height, int width){
		if(instance == null) instance = new MoveFactory();
		return instance.newMoveChecker(height, width);
	}
	
	/**
	 * Inner Class of MoveFactory
	 *
	 */
	public class MoveChecker{
		public MoveChecker(int height, int width){
			this.height = height;
			this.width = width;
		}
		
		/**
		 * A step is blocked when a side neighbour has text: for directions 4 or 8 the sides are 2
		 * and 6, for 2 or 6 they are 4 and 8.
		 */
		private boolean isBlockedByPair(int index, int group){
			GridCell tile = tiles.get(index);
			if(MatcherFactory.intMatcher(group).isAnyOf(4, 8)){
				if(isBlocked(tile.getNeighborIndex(2))) return true;
				if(isBlocked(tile.getNeighborIndex(6))) return true;
			}else if(MatcherFactory.intMatcher(group).isAnyOf(2, 6)){
				if(isBlocked(tile.getNeighborIndex(4))) return true;
				if(isBlocked(tile.getNeighborIndex(8))) return true;
			}
			return false;
		}
		
		private boolean isBlocked(int index){
			if(index<0) return false;
			if(tiles.get(index).hasText()) return true;
			return false;
		}
		
		public MoveChecker withTiles(ArrayList<GridCell> tiles){
			this.tiles = tiles;
			return this;
		}
		
		/**
		 * The walk's first entry is the start tile, so counting starts at 1 and each free step
		 * adds one; text ends the walk and takes one back, while a selected or side-blocked tile
		 * ends it without. For a walk of start, free, free, text the level is 2; with a selected
		 * tile in place of the text it is 3.
		 */
		public MoveChecker computeReach(GridCell tile, int direction){
			//Main Group Direction.
			ArrayList<Integer> traces = LineFactory.getLine(height, width).walk(tile.getIndex(), direction);
			int movable = 1;
			for(int k=1; k<traces.size(); k++){
				if(tiles.get(traces.get(k)).hasText()){
					movable --;
					break;
				}else if(tiles.get(traces.get(k)).isSelected() || isBlockedByPair(traces.get(k), direction)){
					break;
				}
				movable ++;
			}
			
			tile.setLevel(movable);
			//Paired Group Direction.
			int pairDirection = 0;
			// Any direction other than 2, 4, 6 or 8 leaves pairDirection at 0.
			if(direction==2) pairDirection=6;
			else if(direction==6) pairDirection=2;
			else if(direction==4) pairDirection=8;
			else if(direction==8) pairDirection=4;
			traces = LineFactory.getLine(height, width).walk(tile.getIndex(), pairDirection);
			movable = 1;
			for(int k=1; k<traces.size(); k++){
				if(tiles.get(traces.get(k)).hasText()){
					movable --;
					break;
				}else if(tiles.get(traces.get(k)).isSelected() || isBlockedByPair(traces.get(k), direction)){
					break;
				}
				movable ++;
			}
			
			tile.setOppositeLevel(movable);
			return this;
		}
		
		int height, width;
		ArrayList<GridCell> tiles = new ArrayList<GridCell>();
	}
}
