/*
 * Searches for groups of word chains whose combined character count fills a rows-by-columns area,
 * leaving at most a set number of spare cells. GroupSearch.start gets candidate chains from
 * WordFinder and seeds one Group per chain. expand then grows the groups breadth-first, one chain
 * per round, and works on copies because Group.fitStatus adds the chain it tests. Completed groups
 * pass through acceptGroup, and the search ends at the result limit or when no group stays open.
 */
package com.lib.grid.joint;

import com.lib.grid.joint.WordFinder.WordChain;
import com.lib.with.ctil.CsvFactory;
import com.lib.with.ctil.CsvFactory.CsvList;
import com.lib.with.ctil.TextHelper;
import com.lib.with.test.Logger;
import com.lib.with.util.ListUtils;
import com.lib.with.util.Statistics;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;

public class GroupBuilder {
	private GroupBuilder() {
	}
	private static GroupBuilder instance;
	
	private GroupSearch create(int w, int h) {
		return new GroupSearch(w,h);
	}
	public static GroupSearch getSearch(int w, int h) {
		if (instance == null) {
			instance = new GroupBuilder();
		}
		return instance.create(w,h);
	}
	
	public static class Group {
		ArrayList<WordChain> members = new ArrayList<WordChain>();
		int rows, cols;
		int slack;
		public Group(int w, int h, int slack, WordChain c) {
			this.rows = w; this.cols = h;
			this.slack = slack;
			if (c != null) {
				members.add(c);
			}
		}
		// 0: keep extending, 1: group complete, 2: rejected
		public int fitStatus(WordChain c) {
			// A chain whose word list matches a member's is refused and not added; otherwise it is
			// appended even when the result is 2. With a 4x4 area, slack 2 and a current total of
			// 10: a 5-letter chain gives 15, one spare cell, so 1; a 3-letter chain gives 13,
			// three spare, so 0; a 7-letter chain gives 17, so 2.
			for (int i=0; i<members.size(); i++) {
				if (StringUtil.sameWords(members.get(i).getWords(),c.getWords())) {
					return 2;
				}
			}
			int sofar = totalLength();
			int newTotal = sofar+c.charLength();
			members.add(c);
			
			if (newTotal <= rows*cols && (rows*cols - newTotal) <= slack) {
				return 1;
			}
			if (newTotal < rows*cols) {
				return 0;
			}
			if (newTotal > rows*cols) {
				return 2;
			}
			return 1;
		}
		public int memberCount() {
			return members.size();
		}
		public Group copy() {
			Group g = new Group(rows,cols,slack,null);
			ArrayList<WordChain> chains = new ArrayList<WordChain>();
			for (int i=0; i<members.size(); i++) {
				chains.add(members.get(i).copy());
			}
			g.setMembers(chains);
			return g;
		}
		public int totalLength() {
			int total = 0;
			for (int i=0; i<members.size(); i++) {
				total += members.get(i).charLength();
			}
			return total;
		}
		public ArrayList<WordChain> getMembers() {
			return members;
		}
		public String toKey() {
			CsvList list = CsvFactory.emptyList();
			for (int i=0; i<members.size(); i++) {
				// Commas in a chain's text become slashes so they cannot split the key's list.
				list.add(members.get(i).text().replace(",", "/"));
			}
			return list.getText();
		}
		public String firstKey() {
			if (members.size() > 0) {
				return members.get(0).first();
			}
			return null;
		}
		public boolean overlaps(Group other) {
			// Both groups need at least one member, since their first elements are read directly;
			// any shared member text counts as overlap.
			if (StringUtil.isSame(members.get(0).text(),other.getMembers().get(0).text())) {
				return true;
			}
			ArrayList<WordChain> chains = other.getMembers();
			for (int i=0; i<chains.size(); i++) {
				WordChain c = chains.get(i);
				for (int j=0; j<members.size(); j++) {
					if (StringUtil.isSame(members.get(j).text(),c.text())) {
						return true;
					}
				}
			}
			return false;
		}
		public void setMembers(ArrayList<WordChain> members) {
			this.members = members;
		}
	}
	
	public class GroupSearch {
		int width, height;
		int maxFrontier = 50000;
		ArrayList<Group> frontier = new ArrayList<Group>();
		ArrayList<WordChain> pieces;
		String source;
		ArrayList<Group> results = new ArrayList<Group>();
		int minPerItem, maxPerItem;
		int slots;
		int maxResults;
		private GroupSearch(int w, int h) {
			this.width = w; this.height = h;
		}
		private void capFrontier(ArrayList<Group> arr) {
			if (arr.size() > maxFrontier) {
				Logger.debug("loopCount:",Statistics.of(arr.size()).format());
				arr = ListUtils.getListHelper(arr).truncate(maxFrontier);
				Logger.debug("loopCount:",Statistics.of(arr.size()).format());
			}
			frontier = arr;
		}
		private boolean acceptGroup(Group g) {
			// Rejects the group when any word, tested against a word at a different position,
			// passes hasEquivalentChar, or when the group overlaps an earlier result; only a group
			// passing both checks is stored.
			ArrayList<String> arr = new ArrayList<String>();
			ArrayList<WordChain> mem = g.getMembers();
			for (int i=0; i<mem.size(); i++) {
				arr.addAll(mem.get(i).getWords());
			}
			for (int i=0; i<arr.size(); i++) {
				for (int j=0; j<arr.size(); j++) {
					if (i == j) {
						continue;
					}
					if (TextHelper.getTextOps(arr.get(i)).hasEquivalentChar(arr.get(j))) {
						return false;
					}
				}
			}
			for (int i=0; i<results.size(); i++) {
				Group other = results.get(i);
				if (other.overlaps(g)) {
					return false;
				}
			}
			results.add(g);
			return true;
		}

		public GroupSearch start(String text, int min, int slots, int max, boolean stopAtFirst, int findLimit) {
			this.source = text;
			this.minPerItem = min;
			this.slots = slots;
			this.maxPerItem = max;
			this.maxResults = findLimit;
			// slots becomes each group's slack, the number of cells allowed to stay empty, while
			// min and max go to WordFinder.
			this.pieces = WordFinder.of(width,height).search(text,minPerItem,maxPerItem,stopAtFirst).takeResults();
			for (int i=0; i<pieces.size(); i++) {
				Group g = new Group(width,height,slots,pieces.get(i));
				frontier.add(g);
			}
			expand();
			return this;
		}
		public void expand() {
			if (frontier.size() == 0) {
				return;
			}
			ArrayList<Group> nextFrontier = new ArrayList<Group>();
			frontier = ListUtils.getListHelper(frontier).distinct();
			for (int i=0; i<frontier.size(); i++) {
				pieces = ListUtils.getListHelper(pieces).distinct();
				for (int j=0; j<pieces.size(); j++) {
					Group g = frontier.get(i).copy();
					int status = g.fitStatus(pieces.get(j));
					if (status == 0) {
						nextFrontier.add(g);
					} else if (status == 1) {
						// The result limit is checked only after a completed group, so the search
						// may end in the middle of a round.
						acceptGroup(g);
						if (results.size() >= maxResults) {
							return;
						}
					}
					// Both breaks cap the next round at maxFrontier groups and skip the pairs not
					// yet tried.
					if (nextFrontier.size() >= maxFrontier) {
						break;
					}
				}
				if (nextFrontier.size() >= maxFrontier) {
					break;
				}
			}
			// Rejected groups are dropped, and recursion continues while any group is still open.
			if (nextFrontier.size() > 0) {
				frontier = nextFrontier;
				expand();
			}
		}
		public ArrayList<Group> getResults() {
			return results;
		}
	}
}
