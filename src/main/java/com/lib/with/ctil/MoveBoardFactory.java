/*
 * Builds straight-line word placements on a square board whose cells are numbered row by row, each
 * described as a Move with a start cell, one of eight directions written as clock positions (0 up,
 * 3 right, 6 down, 9 left, odd values diagonal) and a comma-separated path of cell indices. Board
 * tests all eight directions against the board edges and gathers the fits in a shared validMoves
 * list. MoveFinder asks RayBoardFactory's board which cells lie each way from a letter of a phrase
 * and matches two candidate lists by equal paths. All three are inner classes, so the lazily
 * created factory instance encloses each of them.
 */
package com.lib.with.ctil;

import com.lib.with.util.IndexPairFactory;
import com.lib.with.util.MatcherFactory.IntMatcher;
import com.lib.with.util.ListUtil;

import java.util.ArrayList;

public class MoveBoardFactory
{
	private static MoveBoardFactory instance;

	public static Board getBoard(int size)
	{
		if (instance == null)
			instance = new MoveBoardFactory();
		return instance.createBoard(size);
	}

	private MoveBoardFactory()
	{
	}

	private Board createBoard(int size)
	{
		return new Board(size);
	}

	private MoveFinder createMoveFinder(int size)
	{
		return new MoveFinder(size);
	}

	public static MoveFinder getMoveFinder(int size)
	{
		if (instance == null )
			instance = new MoveBoardFactory();
		return instance.createMoveFinder(size);
	}

	public class MoveFinder
	{
		private int size;

		private MoveFinder(int size)
		{
			this.size = size;
		}

		/**
		 * Keeps a candidate only when RayBoardFactory's board returns a non-negative index both
		 * forward for the remaining letters and in the reverse direction for cursor steps; that
		 * reverse cell becomes the move's start and the whole phrase its label.
		 */
		private void addCandidate(int startIndex, int cursor, int remainingChars, String phrase, int direction, int reverse, ArrayList<Move> moves)
		{
			if ((RayBoardFactory.getBoard(size).indexIfInRange(direction, startIndex, remainingChars) >= 0) &&
				(RayBoardFactory.getBoard(size).indexIfInRange(reverse, startIndex, cursor) >= 0))
					moves.add(new Move(new Move(size, RayBoardFactory.getBoard(size).indexIfInRange(reverse, startIndex, cursor)), direction, phrase));
		}

		/**
		 * cursor is the position in phrase of the letter at startIndex, so remainingChars counts
		 * the letters after it: "CAT" with cursor 1 gives 1. Moves come back orthogonal directions
		 * first, then diagonals.
		 */
		public ArrayList<Move> findMoves(int startIndex, int cursor, String phrase)
		{
			int length, remainingChars;
			ArrayList<Move> moves;

			moves = new ArrayList<>();
			length = phrase.length();
			remainingChars = length - cursor - 1;

			// In line orthogonal directions: 0-(up), 3-(right), 6-(down), 9-(left)
			addCandidate(startIndex, cursor, remainingChars, phrase, 0, 6, moves);
			addCandidate(startIndex, cursor, remainingChars, phrase, 3, 9, moves);
			addCandidate(startIndex, cursor, remainingChars, phrase, 6, 0, moves);
			addCandidate(startIndex, cursor, remainingChars, phrase, 9, 3, moves);

			// In line diagonal directions: 1-(up right), 5-(down right), 7-(down left), 11-(up left)
			addCandidate(startIndex, cursor, remainingChars, phrase, 1, 7, moves);
			addCandidate(startIndex, cursor, remainingChars, phrase, 5, 11, moves);
			addCandidate(startIndex, cursor, remainingChars, phrase, 7, 1, moves);
			addCandidate(startIndex, cursor, remainingChars, phrase, 11, 5, moves);

			return moves;
		}

		/**
		 * Paths compare as strings, so a match means both lists hold a move over the same cells in
		 * the same order; the first such move of the first list is returned, or null if none.
		 */
		public Move findCommonMove(int startIndex1, int cursor1, int startIndex2, int cursor2, String phrase)
		{
			ArrayList<Move> moves1, moves2;

			moves1 = findMoves(startIndex1, cursor1, phrase);
			moves2 = findMoves(startIndex2, cursor2, phrase);
			for (int i = 0; i < moves1.size(); i += 1)
			{
				for (int j = 0; j < moves2.size(); j += 1)
				{
					if (moves1.get(i).getPath().equals(moves2.get(j).getPath()))
						return moves1.get(i);
				}
			}
			return null;
		}

		/**
		 * The first two cells are taken as the phrase's letters at positions 0 and 1; a null list
		 * or one with fewer than two entries gives null.
		 */
		public Move findMoveByPath(ArrayList<Integer> indices2, String phrase)
		{
			ArrayList<Move> moves1, moves2;

			if ((indices2 != null) && (indices2.size() >= 2))
			{
				moves1 = findMoves(indices2.get(0), 0, phrase);
				moves2 = findMoves(indices2.get(1), 1, phrase);
				for (int i = 0; i < moves1.size(); i += 1)
				{
					for (int j = 0; j < moves2.size(); j += 1)
					{
						if (moves1.get(i).getPath().equals(moves2.get(j).getPath()))
							return moves1.get(i);
					}
				}
			}
			return null;
		}
	}

	public class Move
	{
		private int size;
		private int index;
		private int row;
		private int col;
		private int direction;
		private String label;
		private int length;
		private String path;
		
		public Move(int size, int index)
		{
			this.path = "";
			this.size = size;
			this.row = RayBoardFactory.getBoard(size).rowOf(index);
			this.col = RayBoardFactory.getBoard(size).colOf(index);
			this.index = index;
		}

		public Move(int size, int row, int col, int index)
		{
			this.path = "";
			this.size = size;
			this.row = row;
			this.col = col;
			this.index = index;
		}

		/**
		 * Walks label.length() cells from the start, adding each index and a comma to path before
		 * stepping: size 5, start 12, direction 3 and "abc" record 12, 13 and 14. Nothing here
		 * checks bounds, so callers test them first; a direction outside the eight repeats the
		 * start cell.
		 */
		public Move(Move start, int direction, String label)
		{
			int step, thisIndex;

			this.path = "";
			this.size = start.getSize();
			this.row = start.getRow();
			this.col = start.getCol();
			this.index =  start.getIndex();
			this.direction = direction;
			this.label = label;
			this.length = label.length();

			thisIndex = this.index;
			for (int i = 0; i < this.length; i += 1)
			{
				this.path += thisIndex + ",";
				if (direction == 0)
					thisIndex -= size;
				else if (direction == 6)
					thisIndex += size;
				else if (direction == 3)
					thisIndex += 1;
				else if (direction == 9)
					thisIndex -= 1;
				else if (direction == 1)
					thisIndex = thisIndex - size + 1;
				else if (direction == 5)
					thisIndex = thisIndex + size + 1;
				else if (direction == 7)
					thisIndex = thisIndex + size - 1;
				else if (direction == 11)
					thisIndex = thisIndex - size - 1;
			}
			this.path = ListUtil.wrap(this.path).dropLast(1);
		}
		
		public int getSize() { return size; }
		public int getIndex() { return index; }
		public int getRow() { return row; }
		public int getCol() { return col; }
		public int getDirection() { return direction; }
		/**
		 * A position-only Move keeps the default direction 0 and so shows the up arrow.
		 */
		public String getArrow()
		{
			if (direction == 0)
				return "↑";
			else if (direction == 6)
				return "↓";
			else if (direction == 3)
				return "→";
			else if (direction == 9)
				return "←";
			else if (direction == 1)
				return "↗";
			else if (direction == 5)
				return "↘";
			else if (direction == 7)
				return "↙";
			else if (direction == 11)
				return "↖";
			return "";
		}
		public String getLabel() { return label; }
		public String getPath() { return path; }
		public ArrayList<Integer> getPathNumbers() { return ValueFactory.parseInts(path).getInts(); }
		public int getLength() { return length; }

		public Move setLabel(String value) { label = value; return this; }
	}

	public class Board
	{
		/**
		 * moves holds one position-only Move per cell in row-major order, so moves.get(i) is cell
		 * i; validMoves is the accumulator the tryAdd methods append to and several public methods
		 * return as is.
		 */
		private ArrayList<Move> moves, validMoves;
		private int size;

		private Board(int size)
		{
			int index;

			moves = new ArrayList<>();
			validMoves = new ArrayList<>();
			this.size = size;
			index = 0;
			for (int row = 0; row < size; row += 1)
			{
				for (int col = 0; col < size; col += 1)
				{
					moves.add(new Move(size, row, col, index));
					index += 1;
				}
			}
		}

		/**
		 * cursorPos is where the given cell falls in label, so the word needs cursorPos cells
		 * behind it and length - cursorPos - 1 ahead, each inside the board on every axis the
		 * direction moves along; diagonals combine one row test with one column test. With size 5,
		 * a cell in row 1 and a three-letter label at cursorPos 0, direction 0 needs 1 - 2 ≥ 0 and
		 * is refused.
		 */
		private void tryAddMove(int direction, Move move, int cursorPos, String label)
		{
			boolean canAdd;
			int length;

			canAdd = true;
			length = label.length();
			if ((direction == 0) && ((move.getRow() - (length - cursorPos - 1) < 0) || (move.getRow() + cursorPos >= size)))
				canAdd = false;
			else if ((direction == 6) && ((move.getRow() + (length - cursorPos) > size) || (move.getRow() - cursorPos < 0)))
				canAdd = false;
			else if ((direction == 3) && ((move.getCol() + (length - cursorPos) > size) || (move.getCol() - cursorPos < 0)))
				canAdd = false;
			else if ((direction == 9) && ((move.getCol() - (length - cursorPos - 1) < 0) || (move.getCol() + cursorPos >= size)))
				canAdd = false;
			else if (direction == 1)
			{
				if (((move.getRow() - (length - cursorPos - 1) < 0) || (move.getRow() + cursorPos >= size)) ||
					((move.getCol() + (length - cursorPos) > size) || (move.getCol() - cursorPos < 0)))
					canAdd = false;
			}
			else if (direction == 5)
			{
				if (((move.getRow() + (length - cursorPos) > size) || (move.getRow() - cursorPos < 0)) ||
					((move.getCol() + (length - cursorPos) > size) || (move.getCol() - cursorPos < 0)))
					canAdd = false;
			}
			else if (direction == 7)
			{
				if (((move.getRow() + (length - cursorPos) > size) || (move.getRow() - cursorPos < 0)) ||
					((move.getCol() - (length - cursorPos - 1) < 0) || (move.getCol() + cursorPos >= size)))
					canAdd = false;
			}
			else if (direction == 11)
			{
				if (((move.getRow() - (length - cursorPos - 1) < 0) || (move.getRow() + cursorPos >= size)) ||
					((move.getCol() - (length - cursorPos - 1) < 0) || (move.getCol() + cursorPos >= size)))
					canAdd = false;
			}
			if (canAdd)
				validMoves.add(new Move(move, direction, label));
		}

		/**
		 * Same test with the cell as the first letter, so only the far end is checked: with size
		 * 4, row 2 going down fits two letters (2 + 2 is not over 4) but not three.
		 */
		private void tryAddShortMove(int direction, Move move, String label)
		{
			boolean canAdd;
			int length;

			canAdd = true;
			length = label.length();
			if ((direction == 0) && (move.getRow() - (length - 1) < 0))
				canAdd = false;
			else if ((direction == 6) && (move.getRow() + length > size))
					canAdd = false;
			else if ((direction == 3) && (move.getCol() + length > size))
				canAdd = false;
			else if ((direction == 9) && (move.getCol() - (length - 1) < 0))
				canAdd = false;
			else if (direction == 1)
			{
				if ((move.getRow() - (length - 1) < 0) || (move.getCol() + length > size))
					canAdd = false;
			}
			else if (direction == 5)
			{
				if ((move.getRow() + length > size) || (move.getCol() + length > size))
					canAdd = false;
			}
			else if (direction == 7)
			{
				if ((move.getRow() + length > size) || (move.getCol() - (length - 1) < 0))
					canAdd = false;
			}
			else if (direction == 11)
			{
				if ((move.getRow() - (length - 1) < 0) || (move.getCol() - (length - 1) < 0))
					canAdd = false;
			}
			if (canAdd)
				validMoves.add(new Move(move, direction, label));
		}

		/**
		 * The longest orthogonal run from the cell to an edge, counting the cell: the largest of
		 * row + 1, size - row, col + 1 and size - col; row 1, column 2 on size 5 gives 2, 4, 3, 3
		 * and so 4.
		 */
		public int maxLength(int index)
		{
			int row, col, len;

			row = RayBoardFactory.getBoard(size).rowOf(index);
			col = RayBoardFactory.getBoard(size).colOf(index);
			len = row + 1;
			if (len <= 1)
				len = 1;
			if (size - row > len)
				len = size - row;
			if (col + 1 > len)
				len = col + 1;
			if (size - col > len)
				len = size - col;
			return len;
		}

		/**
		 * Only the label's length matters to the bounds tests, so a string of length commas is
		 * enough; returned moves carry it as their label.
		 */
		public ArrayList<Move> movesOfLength(int index, int length)
		{
			String text = "";
			for (int i = 0; i < length; i += 1)
				text += ",";
			validMoves = new ArrayList<Move>();
			return collectMoves(index, text);
		}

		public ArrayList<Move> findMovesAt(int index, int cursorPos, String label)
		{
			Move current;

			validMoves = new ArrayList<Move>();
			current = moves.get(index);
			tryAddMove(0,  current, cursorPos, label);
			tryAddMove(1,  current, cursorPos, label);
			tryAddMove(3,  current, cursorPos, label);
			tryAddMove(5,  current, cursorPos, label);
			tryAddMove(6,  current, cursorPos, label);
			tryAddMove(7,  current, cursorPos, label);
			tryAddMove(9,  current, cursorPos, label);
			tryAddMove(11, current, cursorPos, label);
			return validMoves;
		}

		/**
		 * Does not reset validMoves, so results add to what the accumulator already holds;
		 * findLongestMoves relies on this to gather several lengths.
		 */
		public ArrayList<Move> collectMoves(int index, String label)
		{
			Move current;

			current = moves.get(index);
			tryAddShortMove(0,  current, label);
			tryAddShortMove(1,  current, label);
			tryAddShortMove(3,  current, label);
			tryAddShortMove(5,  current, label);
			tryAddShortMove(6,  current, label);
			tryAddShortMove(7,  current, label);
			tryAddShortMove(9,  current, label);
			tryAddShortMove(11, current, label);
			return validMoves;
		}

		public ArrayList<Move> findAllMoves(String label)
		{
			ArrayList<Move> fullMoveList;

			fullMoveList = new ArrayList<>();
			for (int index = 0; index < moves.size(); index += 1)
			{
				fullMoveList.addAll(collectMoves(index, label));
				// collectMoves returns the accumulator itself, so its contents are copied out
				// before a fresh list starts for the next cell.
				validMoves = new ArrayList<Move>();
			}
			return fullMoveList;
		}

		/**
		 * Gathers every length from maxLength down to 2 into one list, longest first; length 1 is
		 * never tried.
		 */
		public ArrayList<Move> findLongestMoves(int startIndex)
		{
			int maxLen;

			maxLen = maxLength(startIndex);
			validMoves = new ArrayList<Move>();
			for (int len = maxLen; len >= 2; len -= 1)
			{
				String text = "";
				for (int i = 0; i < len; i += 1)
					text += ",";
				collectMoves(startIndex, text);
			}
			return validMoves;
		}

		/**
		 * Keeps only the up, right, down and left two-cell moves, pairing the start cell with its
		 * neighbour; diagonal neighbours are left out.
		 */
		public ArrayList<IndexPairFactory.IndexPair> getLines(int startIndex)
		{
			ArrayList<IndexPairFactory.IndexPair> pairs;
			ArrayList<Move> possibleMoves;
			Integer first, last;

			pairs = new ArrayList<>();
			possibleMoves = movesOfLength(startIndex, 2);
			for (int i = 0; i < possibleMoves.size(); i += 1)
			{
				first = possibleMoves.get(i).getPathNumbers().get(0);
				last  = possibleMoves.get(i).getPathNumbers().get(1);
				if (IntMatcher.of(possibleMoves.get(i).getDirection()).isOneOf(0, 3, 6, 9))
				{
					pairs.add(IndexPairFactory.create(first, last).toPair());
				}
			}
			return pairs;
		}
	}
}
