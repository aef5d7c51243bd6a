/*
 * Lazily creates one shared factory and uses it to build Path2 objects, which are inner instances
 * and so need an enclosing factory. A Path2 keeps a kind number and its values as a list of
 * doubles. Calling buildSegments then turns each value into a Segment that carries the same start
 * and end. Segment and Point2 are static holders; each Segment starts with an empty points list.
 */
package com.lib.anim.game;

import com.lib.with.util.ListWrapperFactory;

import java.util.ArrayList;

public class PathFactory
{
	private static PathFactory instance;
	private PathFactory()
	{
	}
	private Path2 buildPath(int ttl, double... vals)
	{
		return new Path2(ttl, vals);
	}
	/**
	 * The first call creates the shared instance, and later calls reuse it as the outer object
	 * that each Path2 needs.
	 */
	public static Path2 newPath(int ttl, double... vals)
	{
		if(instance == null)
		{
			instance = new PathFactory();
		}
		return instance.buildPath(ttl, vals);
	}
	public class Path2
	{
		ArrayList<Segment> segments;
		int kind;
		ArrayList<Double> vals;
		private Path2(int kind, double... values)
		{
			super();
			this.kind = kind;
			vals = ListWrapperFactory.getDoubleList(values).toList();
		}
		/**
		 * Replaces any earlier list with one Segment per stored value, in order, each given start
		 * and end widened to double; getSegments returns null until this runs.
		 */
		public Path2 buildSegments(int start, int end)
		{
			segments = new ArrayList<Segment>();
			for(int i = 0; i < vals.size(); i++)
			{
				segments.add(new Segment(vals.get(i), start, end));
			}
			return this;
		}
		public ArrayList<Segment> getSegments()
		{
			return segments;
		}

	} // end of inner class
	public static class Segment
	{
		double value;
		double start;
		double end;
		ArrayList<Point2> points = new ArrayList<Point2>();
		public Segment(double value, double start, double end)
		{
			super();
			this.value = value;
			this.start = start;
			this.end = end;
		}

		public double getValue()
		{
			return value;
		}

		public double getEnd()
		{
			return end;
		}

		public double getStart()
		{
			return start;
		}
	}
	public static class Point2
	{
		double x, y;

		public Point2(double x, double y)
		{
			super();
			this.x = x;
			this.y = y;
		}

		public double getY()
		{
			return y;
		}

		public double getX()
		{
			return x;
		}
	}
} // end of main class
