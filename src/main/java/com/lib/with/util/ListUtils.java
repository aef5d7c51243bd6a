/*
 * Wraps a caller's ArrayList in helpers for copying, deduplicating, sorting, searching and
 * shuffling. The static getters lazily create one shared ListUtils, which each non-static helper
 * needs as its enclosing instance, and they store the given list without copying it. shuffle,
 * sortByLength, removeMatching and truncate change that same list and return it, while copy,
 * distinct, sortedUnique and the filters build new lists. IntegerListHelper also keeps a string
 * copy of every number, taken once when it is built.
 */
package com.lib.with.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class ListUtils {

    public static String DATA_TYPE_STRING = "string";
    public static String DATA_TYPE_JSON = "json";
    public static String CHARSET_EUC_KR = "euc-kr";

    private static ListUtils instance;

    private ListHelper createListHelper(ArrayList list) {
        return new ListHelper(list);
    }

    private IntegerListHelper createIntegerListHelper(ArrayList list) { return new IntegerListHelper(list); }

    private StringListHelper createStringListHelper(ArrayList list) { return new StringListHelper(list); }

    public static ListHelper getListHelper(ArrayList list) {
        if (instance == null) instance = new ListUtils();
        return instance.createListHelper(list);
    }

    public static IntegerListHelper getIntegerListHelper(ArrayList<Integer> list) {
        if (instance == null) instance = new ListUtils();
        return instance.createIntegerListHelper(list);
    }

    public static StringListHelper getStringListHelper(ArrayList<String> list) {
        if (instance == null) instance = new ListUtils();
        return instance.createStringListHelper(list);
    }

    public class StringListHelper {

        private ArrayList<String> items;

        public StringListHelper(ArrayList items) {
            this.items = items;
        }

        /**
         * Gives null for an empty list rather than an empty array; a null list makes size throw,
         * which is caught and also yields null.
         */
        public String[] toStringArray() {
            try {
                if (items.size() == 0) return null;
                Object[] obj = items.toArray();
                return Arrays.asList(obj).toArray(new String[obj.length]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public ArrayList<String> copy() {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                list.add(items.get(i));
            }
            return list;
        }

        /**
         * The HashSet sets the order of the result, not the input. For an empty list toStringArray
         * gives null, Arrays.asList throws on it, and the empty catch returns the empty list.
         */
        public ArrayList<String> distinct() {
            ArrayList<String> list = new ArrayList<>();
            try {
                String[] strs = toStringArray();
                HashSet hashSet = new HashSet(Arrays.asList(strs));
                String[] arr = (String[]) hashSet.toArray(new String[0]);
                for (int i = 0; i < arr.length; i++) {
                    list.add(arr[i]);
                }
            } catch (Exception e) {
            }
            return list;
        }

        /**
         * Walks from the end so removing index i does not shift items that are still unchecked;
         * with ["a","a"] and both matching, index 1 and then index 0 are removed.
         */
        public ArrayList<String> removeMatching(String s) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (StringUtil.matches(items.get(i), s)) items.remove(i);
            }
            return items;
        }

        /**
         * Unlike distinct, the result is in natural String order, so ["b","a","b"] gives
         * ["a","b"].
         */
        public ArrayList<String> sortedUnique() {
            HashSet<String> unique = new HashSet<>(items);
            ArrayList<String> sorted = new ArrayList<>(unique);
            Collections.sort(sorted);
            return sorted;
        }

        /**
         * Sorts the wrapped list in place by length, leaving the comparison of the two lengths to
         * ComparableFactory's pair; Collections.sort is stable, so strings of equal length keep
         * their relative order.
         */
        public ArrayList<String> sortByLength(final boolean ascending) {
            Collections.sort(
                    items,
                    new Comparator<String>() {
                        @Override
                        public int compare(String t1, String t2) {
                            ComparableFactory.ComparablePair comparablePair =
                                    ComparableFactory.getIntPair(
                                            t1.length(),
                                            t2.length()
                                    );
                            if (ascending) {
                                return comparablePair.compareAscending();
                            }
                            else {
                                return comparablePair.compareDescending();
                            }
                        }

                    }
            );
            return items;
        }

        /**
         * The break stops at the first filter hit, so each item counts at most once; items
         * ["a","b","a"] with filter ["a","a"] give 2.
         */
        public int countMatches(ArrayList<String> filter) {
            int count = 0;
            for (int i = 0; i < items.size(); i++) {
                boolean matches = false;
                for (int j = 0; j < filter.size(); j++) {
                    if (StringUtil.isEqual(items.get(i), filter.get(j))) {
                        matches = true;
                        break;
                    }
                }
                if (matches) count++;
            }
            return count;
        }

        public String randomItem() {
            RandomUtil.RandomGenerator g = RandomUtil.getGenerator();
            return items.get(g.nextInt(items.size()));
        }

        public ArrayList<String> shuffle() {
            Collections.shuffle(items);
            return items;
        }

        public boolean contains(String target) {
            for (int i = 0; i < items.size(); i++) {
                if (StringUtil.isEqual(items.get(i), target)) return true;
            }
            return false;
        }

        /**
         * Checks every pair of different positions, so the work grows with the square of the size;
         * it stops at the first equal pair, and a null list reports false.
         */
        public boolean hasDuplicates() {
            if (items == null) return false;
            for (int i = 0; i < items.size(); i++) {
                for (int x = 0; x < items.size(); x++) {
                    if (i == x) continue;
                    if (StringUtil.isEqual(items.get(i), items.get(x))) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Only pairs with i equal to x are compared, so this is a position-by-position check:
         * ["a","b"] against ["b","a"] gives false.
         */
        public boolean sameItems(ArrayList<String> items2) {
            if (items.size() != items2.size()) return false;
            for (int i = 0; i < items.size(); i++) {
                for (int x = 0; x < items2.size(); x++) {
                    if (i != x) continue;
                    if (!StringUtil.isEqual(items.get(i), items2.get(x))) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Joins with a bare comma, so ["a","b"] becomes "a,b".
         */
        public String toText() {
            return TextUtils.join(",", items);
        }
    }

    public class IntegerListHelper {

        private ArrayList<Integer> items;
        private ArrayList<String> stringItems;

        /**
         * Each number becomes its decimal text, so 7 gives "7" and a null element gives "null";
         * the copies are made once, so later changes to either list do not reach the other.
         */
        public IntegerListHelper(ArrayList items) {
            this.items = items;
            stringItems = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                stringItems.add(items.get(i) + "");
            }
        }

        public String[] toStringArray() {
            try {
                if (stringItems.size() == 0) return null;
                Object[] obj = stringItems.toArray();
                return Arrays.asList(obj).toArray(new String[obj.length]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Deduplicates through the string copies and parses them back, so the order follows
         * hashing, and an empty list comes back empty through the caught exception.
         */
        public ArrayList<Integer> distinctIntegers() {
            ArrayList<Integer> list = new ArrayList<>();
            try {
                String[] strs = toStringArray();
                HashSet hashSet = new HashSet(Arrays.asList(strs));
                String[] arr = (String[]) hashSet.toArray(new String[0]);
                for (int i = 0; i < arr.length; i++) {
                    list.add(Integer.parseInt(arr[i]));
                }
            } catch (Exception e) {
            }
            return list;
        }

        /**
         * Comparing with the int parameter unboxes each element, so equal values match even when
         * they are different Integer objects.
         */
        public ArrayList<Integer> filterEquals(int tar) {
            ArrayList<Integer> list = new ArrayList<>();
            for (int x = 0; x < items.size(); x++) {
                if (items.get(x) == tar) list.add(items.get(x));
            }
            return list;
        }

        public ArrayList<Integer> filterAtLeast(int tar) {
            ArrayList<Integer> list = new ArrayList<>();
            for (int x = 0; x < items.size(); x++) {
                if (items.get(x) >= tar) list.add(items.get(x));
            }
            return list;
        }

        /**
         * Sorting is by text, not by number, so [10,9,2] gives ["10","2","9"].
         */
        public ArrayList<String> sortedDistinctStrings() {
            HashSet<String> unique = new HashSet<>(stringItems);
            ArrayList<String> sorted = new ArrayList<>(unique);
            Collections.sort(sorted);
            return sorted;
        }

        public ArrayList<String> getStrings() { return stringItems; }

        /**
         * Reorders only the Integer list and leaves the string copies in their old order;
         * shuffleStrings does the reverse.
         */
        public ArrayList<Integer> shuffleIntegers() {
            Collections.shuffle(items);
            return items;
        }

        public ArrayList<String> shuffleStrings() {
            Collections.shuffle(stringItems);
            return stringItems;
        }

        public boolean containsInteger(int tar) {
            for (int x = 0; x < items.size(); x++) {
                if (items.get(x) == tar) return true;
            }
            return false;
        }

        public boolean containsString(String tar) {
            for (int x = 0; x < stringItems.size(); x++) {
                if (StringUtil.isEqual(stringItems.get(x), tar)) return true;
            }
            return false;
        }

        /**
         * Works on the string copies, so it reflects the values as they were at construction.
         */
        public boolean hasDuplicates() {
            if (stringItems == null) return false;
            for (int i = 0; i < stringItems.size(); i++) {
                for (int x = 0; x < stringItems.size(); x++) {
                    if (i == x) continue;
                    if (StringUtil.isEqual(stringItems.get(i), stringItems.get(x))) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public class ListHelper {

        private ArrayList items;

        public ListHelper(ArrayList items) {
            this.items = items;
        }

        /**
         * Compares with equals, treating null as equal only to null, and returns the first
         * position or -1; "b" in ["a","b","b"] gives 1.
         */
        public int indexOf(Object object) {
            for (int i = 0; i < items.size(); i++) {
                if (object == null ? items.get(i) == null : object.equals(items.get(i))) return i;
            }
            return -1;
        }

        /**
         * Adds a position counted from one over the list size, so line "Photo" with index 0 and
         * three items gives "Photo(1/3)".
         */
        public String formatWithCounter(String line, int index) {
            return line + "(" + (index + 1) + "/" + items.size() + ")";
        }

        /**
         * Removes items at random positions from the wrapped list until at most numItems remain;
         * the remaining items keep their order, and a list that is already short enough comes back
         * unchanged.
         */
        public ArrayList truncate(int numItems) {
            while (items.size() > numItems) {
                items.remove(
                        RandomUtil.getGenerator().nextInt(items.size())
                );
            }
            return items;
        }

        public ArrayList shuffle() {
            Collections.shuffle(items);
            return items;
        }

        /**
         * LinkedHashSet keeps the first occurrence of each item in input order, so [b,a,b] gives
         * [b,a], unlike the hash-ordered distinct methods of the typed helpers.
         */
        public ArrayList distinct() {
            return new ArrayList(new LinkedHashSet(items));
        }

        public ArrayList getList() {
            return items;
        }
    }
}
