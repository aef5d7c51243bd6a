/*
 * Selects linking tiles on a board: for each chain it selects the tile just beyond its first cell
 * and the tile just beyond its last cell, then selects every tile that has text on at least two of
 * its four neighbours. MoveChecker treats selected tiles as stops when measuring reach.
 */
package com.lib.with.grid;

import java.util.ArrayList;

public class LinkFactory {
	
	/**
	 * Constructor is private because singleton pattern.
	 */
	private LinkFactory(){
		
	}
	
	private Linker newLinker(){
		return new Linker();
	}
	
	private static LinkFactory instance;
	public static Linker create(){
		if(instance == null) instance = new LinkFactory();
		return instance.newLinker();
	}
	
	public class Linker{
		
		/**
		 * A negative neighbour index means there is no tile on that side, so nothing is selected.
		 */
		private void setIfValid(int tileIndex, ArrayList<GridCell> tiles){
			if(tileIndex>=0){
				tiles.get(tileIndex).setSelected(true);
			}
		}
		
		private boolean isSet(int index, ArrayList<GridCell> tiles){
			if(index>=0 && tiles.get(index).hasText()){
				return true;
			}
			return false;
		}
		
		public void linkGroups(ArrayList<GridCell> tiles, ArrayList<CellChain> groups){
			// Which neighbour lies beyond each end depends on level: a level 4 chain looks past
			// its first cell toward 8 and past its last toward 4, and the other levels follow the
			// same pattern with their own pair.
			for(int i=0; i<groups.size(); i++){//only deal with [0][0] and [{0}{Len-1}]
				CellChain group = groups.get(i);
				if(group.getLevel()==4){
					setIfValid(group.getFirstCell().getNeighborIndex(8), tiles);//[0][0]
					setIfValid(group.getLastCell().getNeighborIndex(4), tiles);//[0][Len-1]
				}else if(group.getLevel()==8){
					setIfValid(group.getFirstCell().getNeighborIndex(4), tiles);//[0][0]
					setIfValid(group.getLastCell().getNeighborIndex(8), tiles);//[0][Len-1]
				}else if(group.getLevel()==6){
					setIfValid(group.getFirstCell().getNeighborIndex(2), tiles);//[0][0]
					setIfValid(group.getLastCell().getNeighborIndex(6), tiles);//[0][Len-1]
				}else if(group.getLevel()==2){
					setIfValid(group.getFirstCell().getNeighborIndex(6), tiles);//[0][0]
					setIfValid(group.getLastCell().getNeighborIndex(2), tiles);//[0][Len-1]
				}
			}
			// Counts neighbours with text, not selected ones, so the result does not depend on
			// tile order; a tile with text on neighbours 2 and 4 is selected even if it holds text
			// itself.
			for(int i=0; i<tiles.size(); i++){
				int selectCount = 0;
				if(isSet(tiles.get(i).getNeighborIndex(2), tiles)) selectCount++;
				if(isSet(tiles.get(i).getNeighborIndex(4), tiles)) selectCount++;
				if(isSet(tiles.get(i).getNeighborIndex(6), tiles)) selectCount++;
				if(isSet(tiles.get(i).getNeighborIndex(8), tiles)) selectCount++;
				if(selectCount>=2){
					tiles.get(i).setSelected(true);
				}
			}
		}
	}
}
