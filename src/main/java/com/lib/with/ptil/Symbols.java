/*
 * Turns comma-separated symbol codes into Symbol objects and classifies each code. SymbolReader
 * stamps every parsed code with its own group and family, and with the code's position in the
 * parsed list as its index. A Symbol's kind comes from its code: exact matches for S, T, L and W,
 * and substring matches for G and B, so one code can be both grey and black. Rank, alternate rank
 * and the known test look the symbol up on grid or board objects chosen by its family and group.
 */
package com.lib.with.ptil;

import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.SquareGridFactory;
import com.lib.with.ctil.PipeGrid;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;

public class Symbols {
	
	private Symbols() {}
	
	public static SymbolReader create(int group, int family) {
		return new SymbolReader(group, family);
	}
	
	public static class SymbolReader {
		
		int group;
		int family;
		
		private SymbolReader(int group, int family) {
			this.group = group;
			this.family = family;
		}
		
		public ArrayList<String> toCodes(ArrayList<Symbols.Symbol> symbols){
			ArrayList<String> codes = new ArrayList<String>();
			for(int i = 0; i < symbols.size(); i++) {
				codes.add(symbols.get(i).getCode());
			}
			return codes;
		}
		
		/**
		 * Indexes are zero-based positions, so items S, G1 and W get indexes 0, 1 and 2; an empty
		 * item list gives an empty result.
		 */
		public ArrayList<Symbols.Symbol> parse(String text){
			ArrayList<String> items = CsvFactory.fromString(text).getItems();
			ArrayList<Symbols.Symbol> symbols = new ArrayList<Symbols.Symbol>();
			for(int i = 0; i < items.size(); i++) {
				symbols.add(new Symbols.Symbol(this.group, this.family, i, items.get(i)));
			}
			return symbols;
		}
	}
	
	public static class Symbol{
		
		public static final String SQUARE = "S";
		public static final String GREY = "G";
		public static final String BLACK = "B";
		public static final String LEAF = "L";
		public static final String WHITE = "W";
		public static final String TOP = "T";
		
		public String suffix;
		public int group;
		public int family;
		public int index;
		public String code;
		
		public Symbol(int group, int family, int index, String code) {
			this.suffix = "";
			this.group = group;
			this.family = family;
			this.index = index;
			this.code = code;
		}
		
		public Symbols.Symbol copy() {
			Symbols.Symbol m = new Symbols.Symbol(this.group, this.family, this.index, this.code);
			m.setSuffix(this.suffix);
			return m;
		}
		
		/**
		 * Returns the row of this symbol's index on the grid for its family; getAltRank takes the
		 * column from the same grid.
		 */
		public int getRank() {
			return SquareGridFactory.getGrid(this.family).getRow(this.index);
		}
		
		public int getIndex() {
			return this.index;
		}
		
		/**
		 * Primary codes return themselves, known non-primary codes return the index as text, and
		 * anything else returns null; getLabel differs only in never returning null. Example: code
		 * W at index 4 gives "4" here only if the board reports W as a junction.
		 */
		public String getValue() {
			if(this.isPrimary()) {
				return this.code;
			} else if (this.isKnown()) {
				return "" + this.index;
			}
			return null;
		}
		
		public int getAltRank() {
			return SquareGridFactory.getGrid(this.family).getColumn(this.index);
		}
		
		public String getLabel() {
			if(this.isPrimary()) {
				return this.code;
			} 
			return "" + this.index;
		}
		
		public String getSuffix() {
			return this.suffix;
		}
		
		public String getCode() {
			return this.code;
		}
		
		public boolean isKnown() {
			if(PipeGrid.getBoard(this.group, this.family).isJunction(this.code)) {
				return true;
			}
			return false;
		}
		
		/**
		 * Counts as primary when the code is exactly S or contains G or B anywhere; the contains
		 * checks need a non-null code.
		 */
		public boolean isPrimary() {
			if(StringUtil.isEqual(this.code, Symbol.SQUARE)) {
				return true;
			} 
			if(this.code.contains(Symbol.GREY)) {
				return true;
			} 
			if(this.code.contains(Symbol.BLACK)) {
				return true;
			}
			return false;
		}
		
		/**
		 * Kind 0 is top, 1 square, 2 grey and 3 black; any other kind gives false.
		 */
		public boolean matchesKind(int kind) {
			if(kind == 0 && StringUtil.isEqual(this.code, Symbol.TOP)) {
				return true;
			} else if(kind == 1 && StringUtil.isEqual(this.code, Symbol.SQUARE)) {
				return true;
			} else if(kind == 2 && this.code.contains(Symbol.GREY)) {
				return true;
			} else if(kind == 3 && this.code.contains(Symbol.BLACK)) {
				return true;
			}
			return false;
		}
		
		public boolean isBlack() {
			if(this.code.contains(Symbol.BLACK)) {
				return true;
			} 
			return false;
		}
		
		public boolean isTop() {
			if(StringUtil.isEqual(this.code, Symbol.TOP)) {
				return true;
			}
			return false;
		}
		
		public boolean isGrey() {
			if(this.code.contains(Symbol.GREY)) {
				return true;
			}
			return false; 
		}
		
		public boolean isLeaf() {
			if(StringUtil.isEqual(this.code, Symbol.LEAF)) {
				return true;
			}
			return false; 
		}
		
		public boolean isSquare() {
			if(StringUtil.isEqual(this.code, Symbol.SQUARE)) {
				return true;
			}
			return false;
		}
		
		public boolean isWhite() {
			if(StringUtil.isEqual(this.code, Symbol.WHITE)) {
				return true;
			}
			return false;
		}
		
		public void setIndex(int option) {
			this.index = option;
		}
		
		public void setSuffix(String suffix) {
			this.suffix = suffix;
		}
		
		public void setCode(String code) {
			this.code = code;
		}
	}
}
