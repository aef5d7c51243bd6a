/*
 * Keeps a list of strings and a comma-joined text of them side by side, and turns that pair into
 * other forms. The static methods lazily create one shared CsvFactory, which each inner CsvList
 * needs as its enclosing instance. They use it to build lists that start empty, from a string
 * split by ListUtil at ",", or from an existing list joined by joinItems. add and removeLast
 * update co and elements together, while joinList and joinVarargs rewrite only co. shuffledItems,
 * sortedByLength and randomOrderCopy change elements in place, so callers holding the list from
 * getItems see those changes.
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

public class CsvFactory {
    private static CsvFactory instance;

    public static CsvList emptyList() {
        if (instance == null)
            instance = new CsvFactory();
        return instance.createEmpty();
    }

    public static CsvList fromString(String csv) {
        if (instance == null)
            instance = new CsvFactory();
        return instance.createFromString(csv);
    }

    public static CsvList fromList(ArrayList<String> elements) {
        if (instance == null)
            instance = new CsvFactory();
        return instance.createFromList(elements);
    }

    private CsvFactory() {
    }

    private CsvList createEmpty() {
        return new CsvList();
    }

    private CsvList createFromString(String csv) {
        return new CsvList(csv);
    }

    private CsvList createFromList(ArrayList<String> elements) {
        return new CsvList(elements);
    }

    public class CsvList {
        private String co;
        private ArrayList<String> elements;

        private CsvList() {
            co = "";
            elements = new ArrayList<String>();
        }

        private CsvList(String csv) {
            co = csv;
            elements = ListUtil.from(csv).split(",");
        }

        private CsvList(ArrayList<String> elements) {
            this.co = "";
            // The caller's list is stored, not copied, so add, removeLast and the in-place sorts
            // change it too.
            this.elements = elements;
            joinItems(elements);
        }

        /**
         * Appends to co without clearing it, so every caller sets co to "" first; [a, b, c] adds
         * "a,b,c" with no comma after the last item, and a null or empty list adds nothing.
         */
        private void joinItems(ArrayList<String> elements) {
            if (elements == null) return;
            for (int i = 0; i < elements.size(); i++) {
                if (i == elements.size() - 1)
                    co = co + elements.get(i);
                else
                    co = co + elements.get(i) + ",";
            }
        }

        // caution , add csv component to existing
        public CsvList add(String s) {
            // With no text yet, s becomes the whole of co, so there is no leading comma; otherwise
            // co "a,b" plus "c" gives "a,b,c".
            if (!StringUtils.notEmpty(co))
                co = s;
            else
                co = co + "," + s;
            elements.add(s);
            return this;
        }

        public String joinList(ArrayList<String> elements) {
            // Only co is rebuilt from the argument; elements stays as it was, so getText and
            // getItems can describe different lists afterwards.
            co = "";
            joinItems(elements);
            return co;
        }

        public String joinVarargs(String... elements) {
            co = "";
            joinItems(ListWrapperFactory.getStringList(elements).toList());
            return co;
        }

        public CsvList removeLast() {
            if (elements.size() > 0)
                elements.remove(elements.size() - 1);
            // co is rebuilt from the remaining items, which also replaces any text set by joinList
            // or joinVarargs; an emptied list gives "".
            co = "";
            joinItems(elements);
            return this;
        }

        public String trimmedText() {
            // Removes just one trailing comma: "a,b," gives "a,b" and "a,b,," gives "a,b,".
            if (StringUtils.notEmpty(co) &&
                    co.substring(co.length() - 1, co.length()).equals(",")) {
                return co.substring(0, co.length() - 1);
            } else {
                return co;
            }
        }

        public String getText() {
            return co;
        }

        public String buildLikeClause(String fieldName){
            if(!StringUtils.notEmpty(co))
                return fieldName + " is not null";
            String out = "";
            // Each item adds one like test, joined by and; for field f and items [ab, c] the
            // result is " f like '%ab%' and  f like '%c%' ", and an empty elements list with
            // non-empty co gives "".
            for(int i = 0 ; i < elements.size() ; i ++){
                // single quotes are doubled so a value cannot end the SQL literal
                String value = String.valueOf(elements.get(i)).replace("'", "''");
                if(i == elements.size() - 1)
                    out = out + " " + fieldName + " like '%" + value + "%' ";
                else
                    out = out + " " + fieldName + " like '%" + value + "%' and ";
            }
            return out;
        }

        public String render() {
            return ListUtils.getStringListHelper(elements).toText();
        }

        public ArrayList<String> shuffledItems() {
            Collections.shuffle(elements);
            return elements;
        }

        public ArrayList<String> getItems() {
            return elements;
        }

        public ArrayList<String> toList() {
            return elements;
        }

        public String sortedText() {
            // Copies first so elements keeps its order; items are concatenated with no separator,
            // so [b, a] gives "ab".
            ArrayList<String> sorted = new ArrayList<String>(elements);
            Collections.sort(sorted);
            String out = "";
            for (int i = 0; i < sorted.size(); i++)
                out = out + sorted.get(i);
            return out;
        }

        public ArrayList<String> firstItems(int count) {
            ArrayList<String> out = new ArrayList<String>();
            for (int i = 0; i < elements.size(); i++) {
                // Keeps indexes below count, so zero or less gives an empty list and a count above
                // the size gives every item.
                if (i < count)
                    out.add(elements.get(i));
            }
            return out;
        }

        public ArrayList<String> itemsOrEmpty() {
            ArrayList<String> out = new ArrayList<String>();
            for (int i = 0; i < elements.size(); i++) {
                out.add(elements.get(i) == null ? "" :
                        elements.get(i));
            }
            return out;
        }

        public ArrayList<String> sortedByLength() {
            ArrayList<String> out = new ArrayList<String>();
            // Sorts elements itself by what ComparableFactory returns for the two lengths;
            // Collections.sort is stable, so equal lengths keep their order, and a null item
            // throws NullPointerException at length().
            Collections.sort(elements, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return ComparableFactory.getIntPair(o1.length(), o2.length()).compare();
                }
            });
            for (int i = 0; i < elements.size(); i++) {
                out.add(elements.get(i));
            }
            return out;
        }

        // drains the items in random order; the list is left empty
        public ArrayList<String> randomOrderCopy() {
            ArrayList<String> out = new ArrayList<>();
            while (elements.size() > 0) {
                int size = elements.size();
                // nextInt(size) picks an index among the items left; removing it shifts later
                // items down, so size is read again each pass.
                int rand = RandomUtil.getGenerator().nextInt(size);
                out.add(elements.get(rand));
                elements.remove(rand);
            }
            return out;
        }

        public String dumpTabbed() {
            String out = "";
            for (int i = 0; i < elements.size(); i++) {
                out = out + elements.get(i) + "\t";
            }
            TextHelper.getTextOps(out).print(1);
            return out;
        }

        public boolean hasComma() {
            if (co.contains(",")) return true;
            return false;
        }

        public boolean hasOverlap() {
            ArrayList<String> list = this.getItems();

            // Every ordered pair of distinct indexes is tried, so matches is called both ways
            // round for each pair; an empty or one-item list returns false.
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (i != j) {
                        if (StringUtil.of(list.get(i)).matches(list.get(j)))
                            return true;
                    } else continue;
                }
            }
            return false;
        }

        public boolean containsMatch(String value) {
            ArrayList<String> list = this.getItems();
            for (int i = 0; i < list.size(); i++) {
                if (StringUtil.of(list.get(i)).matches(value))
                    return true;
            }
            return false;
        }
    }
}
