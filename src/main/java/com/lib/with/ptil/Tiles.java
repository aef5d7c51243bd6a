/*
 * Holds tiles, each with a name, a size and a list of labels naming other tiles, plus helpers that
 * work over tile lists. Names drive everything: lookup, equality and the kind tests. B or G
 * anywhere in a name marks a black or grey tile, while L and S must match exactly. TileUtil finds
 * tiles by name, joins their names into CSV text and makes leaf tiles.
 */
package com.lib.with.ptil;

import com.lib.with.ctil.CsvFactory;
import com.lib.with.util.ListWrapperFactory;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;

public class Tiles {
	
	private Tiles() {}
	
	public static Tiles.TileUtil create() {
		return new Tiles.TileUtil();
	}
	
	public static class TileUtil {
		private TileUtil() {}
		
		public String measure(ArrayList<Tiles.Tile> tiles) {
			int maxWidth = 0;
			int maxHeight = 0;
			for(int i = 0; i < tiles.size(); i++) {
				if(tiles.get(i).getWidth() > maxWidth) {
					maxWidth = tiles.get(i).getWidth();
				}
				if(tiles.get(i).getHeight() > maxHeight) {
					maxHeight = tiles.get(i).getHeight();
				}
			}
			return "";
		}
		
		/**
		 * Linear scan that returns the first match, so when names repeat the later tiles are never
		 * found; returns null for no match or an empty list.
		 */
		public Tiles.Tile findByName(ArrayList<Tiles.Tile> tiles, String name) {
			for(int i = 0; i < tiles.size(); i++) {
				if(tiles.get(i).hasName(name)) {
					return tiles.get(i);
				}
			}
			return null;
		}
		
		/**
		 * Named L so isLeafTile accepts it; width and height stay 0.
		 */
		public Tiles.Tile createLeaf() {
			return new Tiles.Tile("L");
		}

		public String serialize(ArrayList<Tiles.Tile> tiles) {
			CsvFactory.CsvList csv = CsvFactory.emptyList();
			for(int i = 0; i < tiles.size(); i++) {
				csv.add(tiles.get(i).getName());
			}
			return csv.getText();
		}
	}
	
	public static class Tile{
		ArrayList<String> labels; 
		int width;
		int height;
		String name;
		
		/**
		 * The name stays null until setName is called, and the name-based tests such as
		 * isBlackTile need a name.
		 */
		public Tile(int width, int height) {
			this.labels = new ArrayList<String>();
			this.width = width;
			this.height = height;
		}
		
		public Tile(int width, int height, String name, String ...labels) {
			this.labels = new ArrayList<String>();
			this.width = width;
			this.height = height;
			this.name = name;
			this.labels = ListWrapperFactory.getStringList(labels).toList();
		}
		
		public Tile(String name, String ...labels) {
			this.labels = new ArrayList<String>();
			this.name = name;
			this.labels = ListWrapperFactory.getStringList(labels).toList();
		}
		
		/**
		 * Duplicates are skipped after a full scan: with labels [A, B], adding B changes nothing
		 * and adding C gives [A, B, C].
		 */
		public void addLabel(String label) {
			boolean hasLabel = false;
			for(int i = 0; i < this.labels.size(); i++) {
				if(StringUtil.isEqual(this.labels.get(i), label)) {
					hasLabel = true;
				}
			}
			if(!hasLabel) {
				this.labels.add(label);
			}
		}
		
		/**
		 * Labels go into a fresh list, so changing the copy's labels leaves this tile's list
		 * alone; the label strings themselves are shared.
		 */
		public Tiles.Tile copy() {
			Tiles.Tile newTile = new Tiles.Tile(this.width, this.height);
			newTile.setName(this.name);
			newTile.setWidth(this.width);
			newTile.setHeight(this.height);
			ArrayList<String> newLabels = new ArrayList<String>();
			for(int i = 0; i < this.labels.size(); i++) {
				newLabels.add(this.labels.get(i));
			}
			newTile.setLabels(newLabels);
			return newTile;
		}
		
		public int getHeight() {
			return this.height;
		}
		
		public String joinLabels() {
			CsvFactory.CsvList csv = CsvFactory.emptyList();
			for(int i = 0; i < this.labels.size(); i++) {
				csv.add(this.labels.get(i));
			}
			return csv.getText();
		}
		
		public String getName() {
			return this.name;
		}
		
		/**
		 * Returns the stored list itself, so a caller that adds to it changes this tile.
		 */
		public ArrayList<String> getLabels(){
			return this.labels;
		}
		
		public int getWidth() {
			return this.width;
		}
		
		public boolean hasSameName(Tiles.Tile tile) {
			if(StringUtil.isEqual(this.name, tile.getName())) {
				return true;
			}
			return false;
		}
		
		public boolean hasName(String name) {
			if(StringUtil.isEqual(this.name, name)) {
				return true;
			}
			return false;
		}
		
		/**
		 * True as soon as one of this tile's labels appears in the other tile's list, compared
		 * with equals.
		 */
		public boolean sharesLabelWith(Tiles.Tile tile) {
			for(int i = 0; i < this.labels.size(); i++) {
				if(tile.getLabels().contains(this.labels.get(i))) {
					return true;
				}
			}
			return false;
		}
		
		/**
		 * A substring test, so a name such as "SB2" counts as black.
		 */
		public boolean isBlackTile() {
			if(this.name.contains("B")) {
				return true;
			}
			return false;
		}
		
		public boolean isGreyTile() {
			if(this.name.contains("G")) {
				return true;
			}
			return false;
		}
		
		public boolean isLeafTile() {
			if(StringUtil.isEqual(this.name, "L")) {
				return true;
			} 
			return false;
		}
		
		/**
		 * Needs equal names as well as equal width and height.
		 */
		public boolean sameShapeAs(Tiles.Tile tile) {
			if(StringUtil.isEqual(this.name, tile.getName()) && tile.getWidth() == this.width && tile.getHeight() == this.height) {
				return true;
			}
			return false;
		}
		
		public boolean isSquareTile() {
			if(StringUtil.isEqual(this.name, "S")) {
				return true;
			}
			return false;
		}
		
		public void setHeight(int height) {
			this.height = height;
		}
		
		public Tiles.Tile setName(String name) {
			this.name = name;
			return this;
		}
		
		/**
		 * Stores the given list without copying it.
		 */
		public void setLabels(ArrayList<String> labels) {
			this.labels = labels;
		}
		
		public void setWidth(int width) {
			this.width = width;
		}
	}
}
