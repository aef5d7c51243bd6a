/*
 * Holds the level data types: Slot for an answer placed on grid cells with the letters entered so
 * far, Tile for a square that is animated between grid positions with a pixel size set by the grid
 * kind, and Size for a width and height read from two digits. getLevel returns a new Level through
 * a lazily created factory, because Level is an inner class. Level.load creates fresh slot and
 * tile lists and parses comma-separated answer and size strings, turning each size entry into a
 * Size. Slot cell indices are what BoardFactory.Board.build reads to lay out and number the board.
 */
package com.solvetro.game;

import android.content.Context;

import com.lib.fram.animator.AnimationBuilderFactory;
import com.lib.with.ctil.RayBoardFactory;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.SquareGridFactory;
import com.lib.with.ctil.IntListFactory;
import com.lib.with.ctil.TextHelper;
import com.lib.with.util.ComparableFactory;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;
import com.lib.with.vtil.ViewAnimationFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LevelFactory {
	
	private static LevelFactory instance;
	
	/**
	 * Tile pixel sizes chosen by the Tile constructor for grid kinds 5 to 8; larger grids get
	 * smaller tiles.
	 */
	public static final int
	// tiles
	TILE_SIZE_5 = 168
	, TILE_SIZE_6 = 140
	, TILE_SIZE_7 = 120
	, TILE_SIZE_8 = 105
	;

	private LevelFactory() {
	}

	private Level newLevel() {
		return new Level();
	}

	public static Level getLevel() {
		if (instance == null) {
			instance = new LevelFactory();
		}
		return instance.newLevel();
	}
	
	public static class Size {
		
		int width, height;

		/**
		 * Reads the first two characters as single digits, so "68" gives width 6 and height 8;
		 * each dimension must fit in one digit, and a non-digit character makes parseInt throw.
		 */
		public Size(String s) {
			width = Integer.parseInt(TextHelper.getTextOps(s).getChar(0));
			height = Integer.parseInt(TextHelper.getTextOps(s).getChar(1));
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
	}
	
	public static class Tile {
		
		ViewAnimationFactory.AnimatedViewBuilder icon;
		int index;
		int previousIndex;
		boolean flipped;
		boolean locked;
		String name;
		/**
		 * Pixel offset added to every position createView computes.
		 */
		int margin = 2;
		int style;
		int kind;
		int tileSize;

		public Tile(int index, String name, int kind) {
			this.index = index;
			this.name = name;
			this.kind = kind;
			// Kinds outside 5 to 8 leave tileSize at 0, which places every tile at the margin.
			switch (kind) {
			case 5:
				tileSize = TILE_SIZE_5;
				break;
			case 6:
				tileSize = TILE_SIZE_6;
				break;
			case 7:
				tileSize = TILE_SIZE_7;
				break;
			case 8:
				tileSize = TILE_SIZE_8;
				break;
			}
		}

		/**
		 * The copy keeps only index, name and kind; icon, previous index, flags and style start
		 * fresh.
		 */
		public Tile copy() {
			return new Tile(index, name, kind);
		}

		public int getIndex() {
			return index;
		}

		/**
		 * Grid coordinates become pixels as coordinate times tileSize plus margin, the
		 * coordinate's Y passed as the first offset and its X as the second: on kind 6 (140 px) a
		 * tile at X 1, Y 2 maps to 282 and 142. Locked tiles get a corner arc path built from the
		 * current and previous positions with the stored style, others a straight translate to the
		 * current one; the builder targets the icon given to setIcon.
		 */
		public AnimationBuilderFactory.MotionBuilder createView(Context c, double bps) {
			AnimationBuilderFactory.MotionBuilder b = null;
			if (locked) {
				SquareGridFactory.Coordinate c0 = SquareGridFactory.getGrid(kind).getCoordinate(index);
				SquareGridFactory.Coordinate c1 = SquareGridFactory.getGrid(kind).getCoordinate(previousIndex);
				b = AnimationBuilderFactory.getAnimator()
						.cornerArcPath(c
								, bps
								, tileSize
								, c0.getY() * tileSize + margin 
								, c0.getX() * tileSize + margin 
								, c1.getY() * tileSize + margin
								, c1.getX() * tileSize + margin
								, style);
			} else {
				SquareGridFactory.Coordinate c0 = SquareGridFactory.getGrid(kind).getCoordinate(index);
				b = AnimationBuilderFactory.getAnimator().translateXY(bps, c0.getY() * tileSize + margin, c0.getX() * tileSize + margin);
			}
			return b.setTarget(icon);
		}

		public String getName() {
			return name;
		}

		public void update(int index, boolean flipped, boolean locked, int style) {
			// Saving the old index first is what gives createView the previous position for the
			// locked arc, so update has to run before createView.
			this.previousIndex = this.index;
			this.index = index;
			this.flipped = flipped;
			this.locked = locked;
			this.style = style;
		}

		public void setIcon(ViewAnimationFactory.AnimatedViewBuilder icon) {
			this.icon = icon;
		}

		public void setName(String s) {
			this.name = s;
		}
	}
	
	public static class Slot {
		
		String answer, clue;
		/**
		 * cellIndices and letters are parallel by position: letters.get(i) is the entry for cell
		 * cellIndices.get(i).
		 */
		ArrayList<Integer> cellIndices;
		ArrayList<String> letters;
		int number;
		int gridId;
		boolean complete;
		
		/**
		 * Leaves letters unset, so the letter methods need a slot made with the clue constructor.
		 */
		public Slot(String answer, int gridId) {
			this.answer = answer;
			this.gridId = gridId;
			cellIndices = new ArrayList<Integer>();
		}

		public Slot(String answer, String clue, int gridId) {
			this.answer = answer;
			this.clue = clue;
			this.gridId = gridId;
			cellIndices = new ArrayList<Integer>();
			letters = new ArrayList<String>();
			for (int i = 0 ; i < answer.length() ; i++) {
				letters.add("");
			}
		}

		@SuppressWarnings("unused")
		private String findTileName(int index, ArrayList<Tile> tiles) {
			for (int i = 0 ; i < tiles.size() ; i++) {
				if (index == tiles.get(i).getIndex()) {
					return tiles.get(i).getName();
				}
			}
			return null;
		}

		public void addCell(int index) {
			cellIndices.add(index);
		}

		/**
		 * Writes into the first empty position and returns its cell index, or -1 when all are
		 * filled: with cells [10, 11, 12] and letters ["A", "", ""], filling "B" sets position 1
		 * and returns 11.
		 */
		public int fillNextLetter(String letter) {
			for (int i = 0 ; i < letters.size() ; i++) {
				if (!StringUtils.isNotEmpty(letters.get(i))) {
					letters.set(i, letter);
					return cellIndices.get(i);
				}
			}
			return -1;
		}

		/**
		 * The copy gets fresh empty letters, and its number and complete flag start at their
		 * defaults.
		 */
		public Slot copy() {
			Slot s = new Slot(answer, clue, gridId);
			for (int i = 0 ; i < cellIndices.size() ; i++) {
				s.addCell(cellIndices.get(i));
			}
			return s;
		}

		public ArrayList<Integer> getCellIndices() {
			return cellIndices;
		}

		public int firstEmptyCell() {
			for (int i = 0 ; i < letters.size() ; i++) {
				if (!StringUtils.isNotEmpty(letters.get(i))) {
					return cellIndices.get(i);
				}
			}
			return -1;
		}

		public int getNumber() {
			return number;
		}

		public String getClue() {
			return clue;
		}
		
		public ArrayList<String> getLetters() {
			return letters;
		}

		/**
		 * Clears only the first matching position and returns what was there; returns "" when the
		 * cell is not in this slot.
		 */
		public String takeLetter(int cellIndex) {
			for (int i = 0 ; i < cellIndices.size() ; i++) {
				if (cellIndices.get(i) == cellIndex) {
					String s = letters.get(i);
					letters.set(i, "");
					return s;
				}
			}
			return "";
		}

		public String getAnswerLetter(int index) {
			return TextHelper.getTextOps(answer).getChar(index);
		}
		
		public String getAnswer() {
			return answer;
		}

		public boolean containsCell(int cellIndex) {
			for (int i = 0 ; i < cellIndices.size() ; i++) {
				if (cellIndices.get(i) == cellIndex) {
					return true;
				}
			}
			return false;
		}

		public boolean setLetter(int cellIndex, String letter) {
			for (int i = 0 ; i < cellIndices.size() ; i++) {
				if (cellIndices.get(i) == cellIndex) {
					letters.set(i, letter);
					return true;
				}
			}
			return false;
		}

		public boolean isComplete() {
			return complete;
		}
		
		/**
		 * Compares each entered letter with the answer's character at the same position and fails
		 * at the first mismatch.
		 */
		public boolean isCorrect() {
			for (int i = 0 ; i < letters.size() ; i++) {
				String letter = TextHelper.getTextOps(answer).getChar(i);
				if (!StringUtil.isEqual(letter, letters.get(i))) return false;
			}
			return true;
		}
		
		/**
		 * Needs at least two cell indices. The slot counts as special when RayBoardFactory reports
		 * direction 6 from its first cell to its second, and Board.build then gives its cells
		 * counts 4 to 6.
		 */
		public boolean isSpecialCrossing() {
			int direction = RayBoardFactory.getBoard(gridId).getDirection(cellIndices.get(0), cellIndices.get(1));
			if (direction == 6) return true;
			return false;
		}

		public void setCellIndices(ArrayList<Integer> c) {
			this.cellIndices = c;
		}

		public void setNumber(int number) {
			this.number = number;
		}

		public void setComplete(boolean b) {
			this.complete = b;
		}
	}
	
	public class Level {
		
		ArrayList<Slot> slots;
		ArrayList<Tile> tiles;
		ArrayList<Size> sizes;

		private Level() {
		}

		private boolean hasTile(int index) {
			for (int i = 0 ; i < tiles.size() ; i++) {
				if (tiles.get(i).getIndex() == index) {
					return true;
				}
			}
			return false;
		}
		
		public Level load(Context c, String gridIds, String sizes, String answers, int opportunitiesLeft) {
			slots = new ArrayList<Slot>();
			tiles = new ArrayList<Tile>();
			this.sizes = new ArrayList<Size>();
			// Answers and sizes are comma-separated lists; each size entry becomes one Size below.
			ArrayList<String> answerList = CsvFactory.fromString(answers).toList();
			IntListFactory.parseIntList(gridIds).first();
			
			ArrayList<String> sizeList = CsvFactory.fromString(sizes).toList();
			ArrayList<String> letters = new ArrayList<String>();
			for (int i = 0 ; i < answerList.size() ; i++) {
				for (int j = 0 ; j < answerList.get(i).length() ; j++) {
					letters.add(TextHelper.getTextOps(answerList.get(i)).getChar(j));
				}
			}
			for (int j = 0 ; j < sizeList.size() ; j++) {
				this.sizes.add(new Size(sizeList.get(j)));
			}
			for (int i = 0 ; i < answerList.size() ; i++) {
			}
			// Orders the tiles by name using the library string-pair comparator.
			Collections.sort(tiles, new Comparator<Tile>() {

				@Override
				public int compare(Tile arg0, Tile arg1) {
					return ComparableFactory.getStringPair(arg0.getName(), arg1.getName()).compare();
				}
			});
			return this;
		}

		public ArrayList<Size> getSizes() {
			return sizes;
		}

		public ArrayList<Tile> getTiles() {
			return tiles;
		}

        public ArrayList<Slot> getSlots() {
            return slots;
        }

    }
}
