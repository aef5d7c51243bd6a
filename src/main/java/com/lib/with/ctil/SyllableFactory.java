/*
 * Turns a short list of strings into a list in which neighbouring entries that
 * Hangul.syllableFromParts can join become one syllable, trying a three-part join before two-part
 * ones. mergeList dispatches on sizes one to six. For four to six entries the first three are
 * resolved with mergeThree and the entries not yet consumed go to the next smaller merge, so the
 * result is built front to back. A join counts as made when its text passes isNotEmpty, and each
 * one made is sent to Logger2.debug. The static create method makes one factory on first use so
 * that the inner merger can be built.
 */
package com.lib.with.ctil;

import com.lib.with.util.Logger2;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class SyllableFactory {
	/**
	 * Made on the first create call and reused after that; it holds no data.
	 */
	private static SyllableFactory instance = null;

	private SyllableFactory() {
	}

	private SyllableMerger newEmpty() {
		return new SyllableMerger();
	}

	public static SyllableMerger create() {
		if (instance == null) {
			instance = new SyllableFactory();
		}
		return instance.newEmpty();
	}

	public class SyllableMerger {
		private SyllableMerger() {
		}

		/**
		 * Requests a syllable with an empty final part.
		 */
		private String mergePair(String initial, String medial) {
			return Hangul.syllableFromParts(initial, medial, "").getText();
		}

		private String mergeTriple(String initial, String medial, String finalConsonant) {
			return Hangul.syllableFromParts(initial, medial, finalConsonant).getText();
		}

		/**
		 * Appends all entries in order with nothing between them; an empty list gives an empty
		 * string.
		 */
		public String concatenate(ArrayList<String> jamos) {
			String text = "";
			for (int i = 0; i < jamos.size(); i++) {
				if (i < jamos.size() - 1) {
					text = text + jamos.get(i);
				} else {
					text = text + jamos.get(i);
				}
			}
			return text;
		}

		/**
		 * Sizes outside one to six, an empty list included, give a new empty list rather than the
		 * input.
		 */
		public ArrayList<String> mergeList(ArrayList<String> jamos) {
			if (jamos.size() == 1) {
				return single(jamos.get(0));
			} else if (jamos.size() == 2) {
				return mergeTwo(jamos.get(0), jamos.get(1));
			} else if (jamos.size() == 3) {
				return mergeThree(jamos.get(0), jamos.get(1), jamos.get(2));
			} else if (jamos.size() == 4) {
				return mergeFour(jamos.get(0), jamos.get(1), jamos.get(2), jamos.get(3));
			} else if (jamos.size() == 5) {
				return mergeFive(jamos.get(0), jamos.get(1), jamos.get(2), jamos.get(3), jamos.get(4));
			} else if (jamos.size() == 6) {
				return mergeSix(jamos.get(0), jamos.get(1), jamos.get(2), jamos.get(3), jamos.get(4), jamos.get(5));
			}
			return new ArrayList<String>();
		}

		public ArrayList<String> single(String jamo) {
			ArrayList<String> list = new ArrayList<String>();
			list.add(jamo);
			return list;
		}

		/**
		 * If no syllable forms, both inputs come back unchanged as two entries.
		 */
		public ArrayList<String> mergeTwo(String first, String second) {
			ArrayList<String> list = new ArrayList<String>();
			String two = mergePair(first, second);
			if (StringUtils.isNotEmpty(two)) {
				Logger2.debug(first, second, two);
				list.add(two);
			} else {
				list.add(first);
				list.add(second);
			}
			return list;
		}

		/**
		 * Tries all three as one syllable, then the first two with the third left over, then the
		 * first alone with the last two joined, else all three unchanged; callers read the result
		 * size 1, 2 or 3 to see how many entries were consumed.
		 */
		public ArrayList<String> mergeThree(String first, String second, String third) {
			ArrayList<String> list = new ArrayList<String>();
			String three = mergeTriple(first, second, third);
			if (StringUtils.isNotEmpty(three)) {
				Logger2.debug(first, second, third, three);
				list.add(three);
			} else {
				String one = mergePair(first, second);
				if (StringUtils.isNotEmpty(one)) {
					Logger2.debug(first, second, third, one);
					list.add(one);
					list.add(third);
				} else {
					String two = mergePair(second, third);
					if (StringUtils.isNotEmpty(two)) {
						list.add(first);
						list.add(two);
						Logger2.debug(first, second, third, two);
					} else {
						list.add(first);
						list.add(second);
						list.add(third);
					}
				}
			}
			return list;
		}

		/**
		 * Example: if A joins nothing but B,C do, mergeThree gives [A, BC]; A is not a syllable,
		 * so B,C,D are merged again and a trailing D can still attach.
		 */
		public ArrayList<String> mergeFour(String first, String second, String third, String forth) {
			ArrayList<String> list = new ArrayList<String>();
			ArrayList<String> priorList = mergeThree(first, second, third);
			ArrayList<String> postList;
			// The first three already formed one syllable, so forth is appended without any join
			// attempt.
			if (priorList.size() == 1) {
				list.add(priorList.get(0));
				list.add(forth);
			} else if (priorList.size() == 2) {
				// a composed first entry used up two jamos, otherwise only one
				if (Hangul.syllable(priorList.get(0)).isSyllable()) {
					list.add(priorList.get(0));
					postList = mergeTwo(third, forth);
					list.addAll(postList);
				} else {
					list.add(priorList.get(0));
					// Recomputing from second drops the two-part join just found, so forth gets a
					// chance to complete a three-part syllable.
					postList = mergeThree(second, third, forth);
					list.addAll(postList);
				}
			} else if (priorList.size() == 3) {
				list.add(priorList.get(0));
				postList = mergeThree(second, third, forth);
				list.addAll(postList);
			}
			return list;
		}

		/**
		 * A full triple at the front leaves forth and fifth for mergeTwo; otherwise the unconsumed
		 * tail of three or four entries goes to mergeThree or mergeFour.
		 */
		public ArrayList<String> mergeFive(String first, String second, String third, String forth, String fifth) {
			ArrayList<String> list = new ArrayList<String>();
			ArrayList<String> priorList = mergeThree(first, second, third);
			ArrayList<String> postList;
			if (priorList.size() == 1) {
				list.add(priorList.get(0));
				postList = mergeTwo(forth, fifth);
				list.addAll(postList);
			} else if (priorList.size() == 2) {
				if (Hangul.syllable(priorList.get(0)).isSyllable()) {
					list.add(priorList.get(0));
					postList = mergeThree(third, forth, fifth);
					list.addAll(postList);
				} else {
					list.add(priorList.get(0));
					postList = mergeFour(second, third, forth, fifth);
					list.addAll(postList);
				}
			} else if (priorList.size() == 3) {
				list.add(priorList.get(0));
				postList = mergeFour(second, third, forth, fifth);
				list.addAll(postList);
			}
			return list;
		}

		/**
		 * A full triple at the front hands the last three to mergeThree; otherwise the remaining
		 * four or five entries go to mergeFour or mergeFive, so each recursive call is shorter.
		 */
		public ArrayList<String> mergeSix(String first, String second, String third, String forth, String fifth,
				String sixth) {
			ArrayList<String> list = new ArrayList<String>();
			ArrayList<String> priorList = mergeThree(first, second, third);
			ArrayList<String> postList;
			if (priorList.size() == 1) {
				list.add(priorList.get(0));
				postList = mergeThree(forth, fifth, sixth);
				list.addAll(postList);
			} else if (priorList.size() == 2) {
				if (Hangul.syllable(priorList.get(0)).isSyllable()) {
					list.add(priorList.get(0));
					postList = mergeFour(third, forth, fifth, sixth);
					list.addAll(postList);
				} else {
					list.add(priorList.get(0));
					postList = mergeFive(second, third, forth, fifth, sixth);
					list.addAll(postList);
				}
			} else if (priorList.size() == 3) {
				list.add(priorList.get(0));
				postList = mergeFive(second, third, forth, fifth, sixth);
				list.addAll(postList);
			}
			return list;
		}
	}
}
