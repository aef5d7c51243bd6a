/*
 * Finds straight runs of grid cells from a starting index. The static getSearch lazily creates one
 * shared factory and returns a new PathSearch bound to the given width and height. Each search
 * method tries a fixed set of direction codes. It builds a fresh ArrowPath for each direction and
 * keeps only those whose walk reaches the full requested count. ArrowPath records the visited
 * indexes and its last direction, which arrowSymbol turns into an arrow.
 */
package com.lib.with.ctil;

import java.util.ArrayList;

public class PathFactory
{

	/**
	 * Created on the first getSearch call and reused after that. PathSearch and ArrowPath are
	 * inner classes, so they need this enclosing instance to be constructed.
	 */
	private static PathFactory instance;

	private PathFactory()
	{
	}

	private PathSearch newSearch(int w, int h)
	{
		return new PathSearch(w, h);
	}

	public static PathSearch getSearch(int w, int h)
	{
		if (instance == null)
		{
			instance = new PathFactory();
		}

		return instance.newSearch(w, h);
	}

	public class PathSearch
	{
		int width;
		int height;

		private PathSearch(int w, int h)
		{
			width = w;
			height = h;
		}

		/**
		 * Tries codes 3 and 6, which arrowSymbol draws as right and down. It returns zero, one or
		 * two complete paths in that order. A direction that runs off the board is dropped rather
		 * than returned short.
		 */
		public ArrayList<ArrowPath> findPairPaths(int from, int count)
		{
			ArrayList<ArrowPath> paths = new ArrayList<ArrowPath>();
			ArrowPath p1 = new ArrowPath(width, height, from, count);
			if (p1.walk(3))
			{
				paths.add(p1);
			}
			ArrowPath p2 = new ArrowPath(width, height, from, count);
			if (p2.walk(6))
			{
				paths.add(p2);
			}
			return paths;
		}

		/**
		 * Same scheme over codes 0, 3, 6 and 9, which are up, right, down and left, and in that
		 * order.
		 */
		public ArrayList<ArrowPath> findFourWayPaths(int from, int count)
		{
			ArrayList<ArrowPath> paths = new ArrayList<ArrowPath>();
			ArrowPath p1 = new ArrowPath(width, height, from, count);
			if (p1.walk(0))
			{
				paths.add(p1);
			}
			ArrowPath p2 = new ArrowPath(width, height, from, count);
			if (p2.walk(3))
			{
				paths.add(p2);
			}
			ArrowPath p3 = new ArrowPath(width, height, from, count);
			if (p3.walk(6))
			{
				paths.add(p3);
			}
			ArrowPath p4 = new ArrowPath(width, height, from, count);
			if (p4.walk(9))
			{
				paths.add(p4);
			}
			return paths;
		}

		/**
		 * Tries all eight codes clockwise, starting from up, so the surviving paths are listed in
		 * that order.
		 */
		public ArrayList<ArrowPath> findEightWayPaths(int from, int count)
		{
			ArrayList<ArrowPath> paths = new ArrayList<ArrowPath>();
			ArrowPath p1 = new ArrowPath(width, height, from, count);
			if (p1.walk(0))
			{
				paths.add(p1);
			}
			ArrowPath p2 = new ArrowPath(width, height, from, count);
			if (p2.walk(1))
			{
				paths.add(p2);
			}
			ArrowPath p3 = new ArrowPath(width, height, from, count);
			if (p3.walk(3))
			{
				paths.add(p3);
			}
			ArrowPath p4 = new ArrowPath(width, height, from, count);
			if (p4.walk(5))
			{
				paths.add(p4);
			}
			ArrowPath p5 = new ArrowPath(width, height, from, count);
			if (p5.walk(6))
			{
				paths.add(p5);
			}
			ArrowPath p6 = new ArrowPath(width, height, from, count);
			if (p6.walk(7))
			{
				paths.add(p6);
			}
			ArrowPath p7 = new ArrowPath(width, height, from, count);
			if (p7.walk(9))
			{
				paths.add(p7);
			}
			ArrowPath p8 = new ArrowPath(width, height, from, count);
			if (p8.walk(11))
			{
				paths.add(p8);
			}
			return paths;
		}
	}

	public class ArrowPath
	{
		/**
		 * Cell indexes in visit order, beginning with start. Walk appends to this list and never
		 * clears it, which is why each search builds a new ArrowPath per direction.
		 */
		ArrayList<Integer> path = new ArrayList<Integer>();
		int start;
		/**
		 * Row and column of start, looked up from the grid that SquareGridFactory returns for
		 * height h.
		 */
		int cornerA;
		int cornerB;
		int length;
		int width;
		int height;
		int direction;

		public ArrowPath(int w, int h, int from, int count)
		{
			width = w;
			height = h;
			start = from;
			length = count;
			cornerA = SquareGridFactory.getGrid(h).getRow(from);
			cornerB = SquareGridFactory.getGrid(h).getColumn(from);
		}

		/**
		 * Adds the current index before stepping, so a negative neighbor stops the loop with the
		 * path one short and the result false. Example with length 3 from 10: it adds 10, steps
		 * and adds the next cell, steps and adds the third. It then computes a fourth neighbor
		 * that is never checked, so a run ending at the border still succeeds. A length of 0
		 * returns true with an empty path.
		 */
		public boolean walk(int dir)
		{
			direction = dir;
			int n = start;
			for (int i = 0; i < length; i++)
			{
				path.add(n);
				n = PipeGrid.getBoard(width, height).neighbor(n, dir);
				if (n < 0)
				{
					break;
				}
			}
			return path.size() == length;
		}

		/**
		 * Needs a non-empty path, because on an empty list get(-1) throws
		 * IndexOutOfBoundsException.
		 */
		public int getLast()
		{
			return path.get(path.size() - 1);
		}

		/**
		 * Returns the live list, so any change a caller makes alters this path.
		 */
		public ArrayList<Integer> getPath()
		{
			return path;
		}

		public int getStart()
		{
			return start;
		}

		public int getLength()
		{
			return length;
		}

		/**
		 * Covers the eight codes the search methods use. Before walk runs, direction is 0 and this
		 * returns ↑. Codes outside the eight give an empty string.
		 */
		public String arrowSymbol()
		{
			if (direction == 0)
			{
				return "↑";
			}
			else if (direction == 6)
			{
				return "↓";
			}
			else if (direction == 3)
			{
				return "→";
			}
			else if (direction == 9)
			{
				return "←";
			}
			else if (direction == 1)
			{
				return "↗";
			}
			else if (direction == 5)
			{
				return "↘";
			}
			else if (direction == 7)
			{
				return "↙";
			}
			else if (direction == 11)
			{
				return "↖";
			}
			else
			{
				return "";
			}
		}
	}

}
