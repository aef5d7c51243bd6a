/*
 * Builds Candidate records, each a run of grid cells given by a start pair, a position, a
 * direction letter and a length, and hands them out through CandidateSearch objects made by a
 * lazily created singleton. A search keeps its start pair and the Candidate from its latest search
 * or parse call, and returns itself so calls can be chained. expandWords reads a list of keys
 * through CsvFactory, parses each key into a Candidate, and rebuilds joined key lists. Each
 * Candidate asks SquareGridFactory for the indices it covers when it is built, and holds one
 * string slot per index that fillSlots can fill.
 */
package com.lib.with.ctil;

import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class CandidateFactory
{
	/**
	 * Created on the first call to of and then reused; CandidateSearch is an inner, non-static
	 * class, so every search needs this enclosing instance.
	 */
	private static CandidateFactory instance;
	public static final String DIR_RIGHT = "r";
	public static final String DIR_LEFT = "l";
	public static final String DIR_DOWN = "d";
	public static final String DIR_UP = "u";
	public static final int MAX_LENGTH = 6;
	public static final int MIN_LENGTH = 2;

	private CandidateFactory()
	{
		;
	}
	private CandidateSearch newSearch(int a, int b)
	{
		return new CandidateSearch(a, b);
	}
	public static CandidateSearch of(int a, int b)
	{
		if(instance == null)
			instance = new CandidateFactory();
		return instance.newSearch(a, b);
	}

	/**
	 * Each search or parse call replaces the previous Candidate, so getCandidate only ever returns
	 * the latest one.
	 */
	public class CandidateSearch
	{
		private int startA;
		private int startB;

		private Candidate candidate;

		private CandidateSearch(int a, int b)
		{
			startA = a;
			startB = b;
		}
		private void setCandidate(int in, String dir, int len)
		{
			candidate = new Candidate(startA, startB, in, dir, len);
		}
		public CandidateSearch searchDown(int in, int len)
		{
			setCandidate(in, DIR_DOWN, len);
			return this;
		}
		/**
		 * Reverses Candidate.getKey: the text is a number, a direction letter and another number,
		 * so "3d4" gives position 3, direction "d" and length 4. Letters are checked in the order
		 * r, l, d, u and the first one found wins; the split points come from the index of that
		 * letter as TextHelper reports it.
		 */
		public CandidateSearch parse(String in)
		{
			String dir = DIR_RIGHT;
			if(in.contains(DIR_RIGHT))
				dir = DIR_RIGHT;
			else if(in.contains(DIR_LEFT))
				dir = DIR_LEFT;
			else if(in.contains(DIR_DOWN))
				dir = DIR_DOWN;
			else if(in.contains(DIR_UP))
				dir = DIR_UP;
			else
				dir = "";
			int i1 = Integer.parseInt(in.substring(0, TextHelper.getTextOps(in).indexOf(dir)));
			int i2 = Integer.parseInt(in.substring(TextHelper.getTextOps(in).indexOf(dir)+dir.length(), in.length()));
			setCandidate(i1,dir,i2);
			return this;
		}
		public CandidateSearch searchLeft(int in, int len)
		{
			setCandidate(in, DIR_LEFT, len);
			return this;
		}
		public CandidateSearch searchRight(int in, int len)
		{
			setCandidate(in, DIR_RIGHT, len);
			return this;
		}
		public CandidateSearch searchUp(int in, int len)
		{
			setCandidate(in, DIR_UP, len);
			return this;
		}
		public Candidate getCandidate()
		{
			return candidate;
		}
		/**
		 * Turns a list of keys into joined key lists that share every segment but the last.
		 * Example: "1r3" then "5d0" gives leadingKeys ["1r3"] and the tail keys "5d2" to "5d6", so
		 * five texts are returned, each holding "1r3" and one tail key.
		 */
		public ArrayList<String> expandWords(String in)
		{
			//	keys of all segments but the last
			ArrayList<String> leadingKeys = new ArrayList<String>();
			//	keys of the last segment
			ArrayList<String> tail_ranges = new ArrayList<String>();
			//
			//	get a list of candidate substrings
			//
			ArrayList<String> segments = CsvFactory.fromString(in).toList();
			//
			//	parse all candidate substrings into candidate objects and store
			//
			CandidateSearch search = CandidateFactory.of(this.startA, this.startB);
			// A separate search with the same start pair does the parsing, so this search's own
			// Candidate is left unchanged.
			for(int i = 0; i<segments.size(); i++)
			{
				search.parse(segments.get(i));
				//
				//	handle the last string in the array
				//
				if(i == segments.size()-1)
				{
					if(search.getCandidate().getLength() == 0)
					{
						//
						//	a length of zero on the last segment expands
						//	to one candidate for each length from 2 to MAX_LENGTH
						//
						for(int j = 2; j<=MAX_LENGTH; j++)
						{
							// setLength changes only the length, so getKey yields the new length
							// while the indices stay those computed for length zero.
							search.getCandidate().setLength(j);
							tail_ranges.add(search.getCandidate().getKey());
						}
					}
					else
					{
						//	just add the last segment as a regular string
						tail_ranges.add(search.getCandidate().getKey());
					}
				}
				else
					leadingKeys.add(search.getCandidate().getKey());
			}
			//
			//	now add the last-segment keys one at a time to the
			//	leading keys and publish each joined list.
			//
			ArrayList<String> ret = new ArrayList<String>();
			// Each tail key is appended, the list is written out, and the key is removed again, so
			// leadingKeys is back to the shared prefix before the next one; with no segments the
			// result is empty.
			for(int i = 0; i<tail_ranges.size(); i++)
			{
				leadingKeys.add(tail_ranges.get(i));
				ret.add(CsvFactory.fromList(leadingKeys).getText());
				leadingKeys.remove(leadingKeys.size()-1);
			}
			return ret;
		}
	}
	/**
	 * A run of cells on the grid chosen by second, starting at position and covering length cells
	 * in direction.
	 */
	public static class Candidate
	{
    	private int first;
		private int second;
		private int position;
		private int length;
		private String direction;
		//	indices: the grid positions the candidate covers
		private ArrayList<Integer> indices;
		//	slots: one string per index
		private ArrayList<String>slots;

		public Candidate(int a, int b, int in, String dir, int len)
		{
			first = a;
			second = b;
			position = in;
			length = len;
			direction = dir;
			computeIndices();
		}
		/**
		 * Row requests use position and length; column requests also pass first. Any other
		 * direction leaves indices and slots empty. The constructor ignores the returned list.
		 */
		private ArrayList<Integer> computeIndices()
		{
			indices = new ArrayList<Integer>();
			if(StringUtil.isEqual(direction, DIR_RIGHT))
			{
				indices = SquareGridFactory.getGrid(second).getRowSegment(position, length);
			}
			else if(StringUtil.isEqual(direction, DIR_LEFT))
			{
				indices = SquareGridFactory.getGrid(second).getRowPrefixSegment(position, length);
			}
			else if(StringUtil.isEqual(direction, DIR_DOWN))
			{
				indices = SquareGridFactory.getGrid(second).getColumnSpan(first, position, length);
			}
			else if(StringUtil.isEqual(direction, DIR_UP))
			{
				indices = SquareGridFactory.getGrid(second).getColumnDescendingSpan(first, position, length);
			}
			//	instantiate the slots with an equal number of empty strings
			slots = new ArrayList<String>();
			for(int i = 0; i<indices.size(); i++)
				slots.add("");
			return indices;
		}
		/**
		 * The copy recomputes its indices from the same fields, then gets a new list with the same
		 * slot strings, so setting a slot on one leaves the other unchanged.
		 */
		public Candidate copy()
		{
			Candidate copy = new Candidate(first, second, position, direction, length);
			ArrayList<String> nslots = new ArrayList<String>();
			for(int i = 0; i< slots.size(); i++)
			{
				nslots.add(slots.get(i));
			}
			copy.setSlots(nslots);
			return copy;
		}
		public String getDirection()
		{
			return this.direction;
		}
		public String getKey()
		{
        	// Position 3, "r" and length 4 give "3r4", the form parse reads back.
        	return position+direction+length;
		}
		public ArrayList<Integer> getIndices()
		{
			return indices;
		}
		public int getPosition()
		{
			return position;
		}
		public int getLength()
		{
			return length;
		}
		public ArrayList<String> getSlots()
		{
			return slots;
		}
		/**
		 * Empty slots add nothing, so the slots "a", "" and "c" join to "ac".
		 */
		public String joinSlots()
		{
			String joined = "";
			for(int i = 0; i<slots.size(); i++)
				joined += slots.get(i);
			return joined;
		}
		public boolean allSlotsBlank()
		{
			for(int i = 0; i<slots.size(); i++)
			{
				if(!StringUtils.isNotEmpty(slots.get(i)))
					return false;
			}
			return true;
		}
		/**
		 * The length and every slot are checked before any write, so a length mismatch or a slot
		 * already filled returns false with the slots untouched; otherwise slot i gets character i
		 * of the text, taken through TextHelper.
		 */
		public boolean fillSlots(String in)
		{
			if(in.length() != slots.size())
				return false;
			for(int i = 0; i<slots.size(); i++)
			{
				if(StringUtils.isNotEmpty(slots.get(i)))
					return false; 
			}
			for(int i = 0; i<slots.size(); i++)
			{
				slots.set(i, TextHelper.getTextOps(in).charAt(i));
			}
			return true;
		}
		/**
		 * getKey reflects the new length, while indices and slots keep the values from
		 * construction.
		 */
		public void setLength(int len)
		{
			length = len;
		}
		public void setSlots(ArrayList<String> in)
		{
			slots = in;
		}
	}
}
