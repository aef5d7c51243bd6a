/*
 * Prints board contents as text tables through both loggers: each row shows the cell indexes at
 * minimal width, then the row's values padded to a shared cell width. Values come from the
 * printer's own lists filled by addNumber and addString, or from lists passed in, and printTiles
 * first turns tiles into strings. cellWidth only grows, widening to the longest value seen by any
 * print call on the same printer, so later tables keep the wider columns.
 */
package com.lib.with.grid;

import com.lib.with.ctil.SquareGridFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.test.Logger;
import com.lib.with.util.ListWrapperFactory;
import com.lib.with.util.Logger2;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class TablePrinterFactory {
	
	/**
	 * Constructor is private because singleton pattern.
	 */
	private TablePrinterFactory(){
		
	}
	private TablePrinter newPrinter(int height, int width){
		return new TablePrinter(height, width);
	}
	
	private static TablePrinterFactory instance;
	/**
	 * Static Method of Singleton Pattern.
	 */
	public static TablePrinter create(int height, int width){
		if(instance==null) instance = new TablePrinterFactory();
		return instance.newPrinter(height, width);
	}
	
	/**
	 * Inner Class : printer
	 *
	 */
	public class TablePrinter{
		private TablePrinter(int height, int width){
			this.height = height;
			this.width = width;
			this.numbers = new ArrayList<Integer>();
			this.strings = new ArrayList<String>();
		}
		
		/**
		 * Builds width runs of '=' joined by one extra '='; with width 3 and run length 2 the line
		 * is eight characters long. The minimal form uses minWidth, the other the larger of
		 * minWidth and cellWidth.
		 */
		private String border(boolean minimal){
			int border = minWidth;
			if(!minimal && minWidth<cellWidth) border = cellWidth;
			String line = "";
			for(int j=0; j<width; j++){
				for(int z=0; z<border; z++) line += "=";
				line +=  j==this.width-1?"":"=";
			}
			return line;
		}
		
		private String spaces(boolean minimal){
			int border = cellWidth;
			if(minimal) border = minWidth;
			String line = "";
			for(int j=0; j<border; j++) line += " ";
			return line;
		}
		
		/**
		 * Left-pads with spaces so values line up on the right; longer values are kept whole,
		 * never cut.
		 */
		private String padNumber(boolean minimal, int number){
			String snumber = number+"";
			int border = cellWidth;
			if(minimal) border = minWidth;
			while(snumber.length()<border) snumber = " " + snumber;
			return snumber;
		}
		
		private String padString(boolean minimal, String string){
			String sstring = string + "";
			int border = cellWidth;
			if(minimal) border = minWidth;
			while(sstring.length()<border) sstring = " " + sstring;
			return sstring;
		}
		
		/**
		 * Each part is followed by minWidth spaces before dropRight trims the end of the joined
		 * text.
		 */
		private void printLine(String... line){
			ArrayList<String> lines = ListWrapperFactory.getStringList(line).toList();
			String text = "";
			for(int i=0; i<lines.size(); i++) text += lines.get(i) + spaces(true);
			text = TextHelper.getTextOps(text).dropRight(1);
			Logger2.error(text);
			Logger.debug(text);
		}
		
		public TablePrinter addNumber(int number){
			numbers.add(number);
			return this;
		}
		
		public TablePrinter addString(String string){
			if(string==null){
				strings.add("");
			}else{
				strings.add(string);
			}
			return this;
		}
		
		public void printTiles(ArrayList<GridCell> tiles){
			ArrayList<String> palette = new ArrayList<String>();
			for(int i=0; i<tiles.size(); i++){
				// Text wins over state: a tile with text shows it, otherwise "B" when selected,
				// "S" when visited, else an empty string, which printStringList shows as the index
				// or a blank.
				palette.add(tiles.get(i).hasText()?tiles.get(i).getText():(tiles.get(i).isSelected()?"B":(tiles.get(i).isVisited()?"S":"")));
			}
			printStringList(palette);
		}
		
		/**
		 * Prints only the index layout, each index padded to cellWidth after one space.
		 */
		public void printGrid(){
			printLine(border(true));
			for(int i=0; i<height; i++){
				String line = "";
				for(int j=0; j<width; j++){
					line += " " + padNumber(false, SquareGridFactory.getGrid(width).toIndex(i, j));
				}
				printLine(line);
			}
		}
		
		public void printNumbers(){
			printNumberList(this.numbers);
		}
		/**
		 * numbers must hold an entry for every index of the height by width grid; an empty list
		 * prints nothing.
		 */
		public void printNumberList(ArrayList<Integer> numbers){
			if(numbers.size()==0) return;
			// cellWidth is widened before the borders are drawn so header and rows agree.
			for(int i=0; i<numbers.size(); i++) if(cellWidth < numbers.get(i).toString().length()) cellWidth=numbers.get(i).toString().length();
			
			printLine(border(true), border(false));
			for(int i=0; i<height; i++){
				String line = "";
				for(int j=0; j<width; j++){
					line += (j==0?"":" ") + padNumber(true, SquareGridFactory.getGrid(width).toIndex(i, j));
				}
				line += spaces(true);
				for(int j=0; j<width; j++){
					line += (j==0?"":" ") + padNumber(false, numbers.get(SquareGridFactory.getGrid(width).toIndex(i, j)));
				}
				printLine(line);
			}
		}
		
		public void printStrings(){
			printStringList(this.strings);
		}
		
		/**
		 * Empty entries show the cell index, or a blank when left-aligned.
		 * @param strings
		 */
		public void printStringList(ArrayList<String> strings){
			if(strings.size()==0) return;
			for(int i=0; i<strings.size(); i++) if(cellWidth < (strings.get(i)).length()) cellWidth=(strings.get(i)).length();
			
			printLine(border(true), border(false));
			for(int i=0; i<height; i++){
				String line = "";
				for(int j=0; j<width; j++){
					line += (j==0?"":" ") + padNumber(true, SquareGridFactory.getGrid(width).toIndex(i, j));
				}
				line += spaces(true);
				for(int j=0; j<width; j++){
					// strings must cover every index of the grid, as numbers must in
					// printNumberList.
					String cellText = strings.get(SquareGridFactory.getGrid(width).toIndex(i, j));
					if(StringUtils.isNotEmpty(cellText)){
						line += (j==0?"":" ") + padString(false, cellText);
					}else{
						// A blank entry becomes two spaces when left-aligned, otherwise its own
						// index, and is then padded to cellWidth like any value.
						line += (j==0?"":" ") + padString(false, leftAlign?padString(true, " "):padNumber(true, SquareGridFactory.getGrid(width).toIndex(i, j)));
					}
				}
				printLine(line);
			}
		}
		
		public boolean isLeftAlign() {
			return leftAlign;
		}
		
		public TablePrinter setLeftAlign(boolean leftAlign) {
			this.leftAlign = leftAlign;
			return this;
		}
		
		/**
		 * minWidth fixes the index column width at 2, cellWidth starts at 1 and leftAlign starts
		 * false.
		 */
		boolean leftAlign;
		int height, width, minWidth=2, cellWidth=1;
		ArrayList<Integer> numbers;
		ArrayList<String> strings;
	}

}
