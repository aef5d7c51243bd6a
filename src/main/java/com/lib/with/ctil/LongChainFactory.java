/*
 * Holds an ordered list of strings alongside one text where they are joined by a six-character
 * separator, and derives integer lists, a LIKE filter and reordered or sampled lists from them.
 * Because the chain is an inner class, the static create, ofText and ofList methods make a single
 * factory object on demand and build each chain through it. items and joined are two views: ofText
 * fills items by splitting, ofList fills joined by joining, and add and removeLast update both.
 * Several methods return or rearrange the live items list, so callers see those changes.
 */
package com.lib.with.ctil;

import com.lib.with.util.ComparableFactory;
import com.lib.with.util.ListUtil;
import com.lib.with.util.ListUtils;
import com.lib.with.util.ListWrapperFactory;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LongChainFactory {
	/**
	 * Made by whichever static method runs first and shared by all later calls; it holds no data.
	 */
	private static LongChainFactory instance = null;

	private LongChainFactory() {
	}

	private LongChain newEmpty() {
		return new LongChain();
	}

	private LongChain fromText(String text) {
		return new LongChain(text);
	}

	private LongChain fromList(ArrayList<String> list) {
		return new LongChain(list);
	}

	public static LongChain create() {
		if (instance == null) {
			instance = new LongChainFactory();
		}
		return instance.newEmpty();
	}

	public static LongChain ofText(String text) {
		if (instance == null) {
			instance = new LongChainFactory();
		}
		return instance.fromText(text);
	}

	public static LongChain ofList(ArrayList<String> list) {
		if (instance == null) {
			instance = new LongChainFactory();
		}
		return instance.fromList(list);
	}

	public class LongChain {
		/**
		 * Marker written between items in joined; hasSeparator and trimmedText look for it.
		 */
		private final static String separator = "##@@##";
		private String joined = "";
		private ArrayList<String> items;

		private LongChain() {
			this.items = new ArrayList<>();
		}

		private LongChain(String text) {
			this.joined = text;
			// joined keeps the input exactly, including any trailing separator, while items is
			// split from it.
			this.items = ListUtil.of(text).split(separator);
		}

		/**
		 * Adopts the caller's list as items without copying, so both references see later changes;
		 * a null list leaves joined empty.
		 */
		private LongChain(ArrayList<String> list) {
			this.items = list;
			rebuild(list);
		}

		/**
		 * Appends elements with the separator between them but not after the last, e.g. [p, q]
		 * gives p##@@##q; callers that want a new text must clear joined first.
		 */
		private void rebuild(ArrayList<String> list) {
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					if (i == list.size() - 1) {
						joined = joined + list.get(i);
					} else {
						joined = joined + list.get(i) + separator;
					}
				}
			}
		}

		/**
		 * The first item on an empty joined is stored alone, later ones after a separator, e.g.
		 * add(p), add(q) gives p##@@##q.
		 */
		public LongChain add(String item) {
			if (!StringUtils.isNotEmpty(joined)) {
				joined = item;
			} else {
				joined = joined + separator + item;
			}
			items.add(item);
			return this;
		}

		/**
		 * Overwrites joined from the argument while items stays as it was, so the two views may no
		 * longer agree.
		 */
		public String joinList(ArrayList<String> items) {
			joined = "";
			rebuild(items);
			return joined;
		}

		/**
		 * Rebuilds joined from the varargs as wrapped by ListWrapperFactory; items is left alone.
		 */
		public String joinAll(String... items) {
			joined = "";
			rebuild(ListWrapperFactory.getStringList(items).toList());
			return joined;
		}

		/**
		 * Removes the last item when there is one, then rebuilds joined from what remains; an
		 * empty chain just gets an empty joined.
		 */
		public LongChain removeLast() {
			if (items.size() > 0) {
				items.remove(items.size() - 1);
			}
			joined = "";
			rebuild(items);
			return this;
		}

		/**
		 * Returns joined minus one trailing separator without storing the result.
		 */
		public String trimmedText() {
			if (StringUtils.isNotEmpty(joined) && joined.endsWith(separator)) {
				return joined.substring(0, joined.length() - separator.length());
			}
			return joined;
		}

		public String getJoined() {
			return joined;
		}

		/**
		 * Unparsable items become -1 after their stack trace is printed, keeping one entry per
		 * item, e.g. [3, y] gives [3, -1].
		 */
		public ArrayList<Integer> toIntegers() {
			ArrayList<Integer> ints = new ArrayList<>();
			if (items == null) {
				return ints;
			}
			for (int i = 0; i < items.size(); i++) {
				try {
					ints.add(Integer.parseInt(items.get(i)));
				} catch (NumberFormatException e) {
					ints.add(-1);
					e.printStackTrace();
				}
			}
			return ints;
		}

		/**
		 * An empty joined yields a not-null test; otherwise each item becomes a LIKE term on
		 * column, joined by and, e.g. [p] gives " col like '%p%' ".
		 */
		public String toLikeClause(String column) {
			if (!StringUtils.isNotEmpty(joined)) {
				return column + " is not null";
			}
			String where = "";
			for (int i = 0; i < items.size(); i++) {
				// single quotes are doubled so an item cannot end the SQL literal
				String value = String.valueOf(items.get(i)).replace("'", "''");
				if (i == items.size() - 1) {
					where = where + " " + column + " like '%" + value + "%' ";
				} else {
					where = where + " " + column + " like '%" + value + "%' and ";
				}
			}
			return where;
		}

		/**
		 * Text comes from items through ListUtils, not from joined.
		 */
		public String toJoinedString() {
			return ListUtils.getStringListHelper(items).toText();
		}

		/**
		 * Reorders items in place and returns that same list; joined is not updated.
		 */
		public ArrayList<String> shuffled() {
			Collections.shuffle(items);
			return items;
		}

		/**
		 * Hands out the live list rather than a copy.
		 */
		public ArrayList<String> getItems() {
			return items;
		}

		/**
		 * Keeps items at indexes below count; zero or a negative count gives an empty list.
		 */
		public ArrayList<String> firstItems(int count) {
			ArrayList<String> list = new ArrayList<>();
			for (int i = 0; i < items.size(); i++) {
				if (i < count) {
					list.add(items.get(i));
				}
			}
			return list;
		}

		/**
		 * Copy of items, same length and order, with null entries turned into empty strings.
		 */
		public ArrayList<String> nonNullItems() {
			ArrayList<String> list = new ArrayList<>();
			for (int i = 0; i < items.size(); i++) {
				list.add(items.get(i) == null ? "" : items.get(i));
			}
			return list;
		}

		/**
		 * items itself ends up sorted by length through the int pair comparison; the returned list
		 * is a separate copy.
		 */
		public ArrayList<String> sortByLength() {
			ArrayList<String> list = new ArrayList<>();
			Collections.sort(items, new Comparator<String>() {
				@Override
				public int compare(String o1, String o2) {
					return ComparableFactory.getIntPair(o1.length(), o2.length()).compare();
				}
			});
			for (int i = 0; i < items.size(); i++) {
				list.add(items.get(i));
			}
			return list;
		}

		/**
		 * Empties items by removing one random index at a time, e.g. three items take three draws;
		 * joined keeps the old text.
		 */
		public ArrayList<String> drawRandom() {
			ArrayList<String> list = new ArrayList<>();
			while (items.size() > 0) {
				int i = RandomUtil.getGenerator().nextInt(items.size());
				list.add(items.get(i));
				items.remove(i);
			}
			return list;
		}

		/**
		 * Puts a tab after every item, the last included, prints the result through TextHelper and
		 * returns it.
		 */
		public String logTabbed() {
			String out = "";
			for (int i = 0; i < items.size(); i++) {
				out = out + items.get(i) + "\t";
			}
			TextHelper.getTextOps(out).print(1);
			return out;
		}

		/**
		 * Looks at joined only, not at items.
		 */
		public boolean hasSeparator() {
			if (joined.contains(separator))
				return true;
			return false;
		}

		/**
		 * Tests each ordered pair of different positions in both directions; zero or one item
		 * gives false.
		 */
		public boolean hasOverlap() {
			ArrayList<String> items = this.getItems();
			for (int i = 0; i < items.size(); i++) {
				for (int j = 0; j < items.size(); j++) {
					if (i != j) {
						if (StringUtil.of(items.get(i)).matches(items.get(j))) {
							return true;
						}
					}
				}
			}
			return false;
		}

		/**
		 * Stops at the first item that StringUtil matches against value; no items gives false.
		 */
		public boolean matchesAny(String value) {
			ArrayList<String> items = this.getItems();
			for (int i = 0; i < items.size(); i++) {
				if (StringUtil.of(items.get(i)).matches(value)) {
					return true;
				}
			}
			return false;
		}
	}
}
