/*
 * Converts between lists and comma-joined text, and builds slash paths. The static methods lazily
 * create one shared ValueFactory, which every inner object needs as its enclosing instance, and
 * return a comma joiner, a PathBuilder or a TypedList. A TypedList splits its source at commas
 * into SlashValues, each of which splits its part at slashes and parses the pieces as strings,
 * ints or doubles by a type code. The TypedList accessors that return strings or ints from
 * elements read only the first value of each part. PathBuilder turns groups of items into
 * slash-joined segments kept in a CsvList, so getPath separates segments with commas.
 */
package com.lib.with.ctil;

import com.lib.with.util.ComparableFactory;
import com.lib.with.util.ListUtil;
import com.lib.with.util.ListWrapperFactory;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ValueFactory {

    private static ValueFactory instance;

    public static IntJoiner intJoiner(ArrayList<Integer> elements) {
        if (instance == null)
            instance = new ValueFactory();
        return instance.createIntJoiner(elements);
    }

    public static JoinedStrings joiner(ArrayList<String> elements) {
        if (instance == null)
            instance = new ValueFactory();
        return instance.createJoiner(elements);
    }

    public static TypedList parseStrings(String source) {
        if (instance == null)
            instance = new ValueFactory();
        return instance.createTyped(source, STRING_TYPE);
    }

    public static TypedList parseInts(String source) {
        if (instance == null)
            instance = new ValueFactory();
        return instance.createTyped(source, INT_TYPE);
    }

    public static TypedList parseDoubles(String source) {
        if (instance == null)
            instance = new ValueFactory();
        return instance.createTyped(source, DOUBLE_TYPE);
    }

    public static PathBuilder pathBuilder(){
        if (instance == null)
            instance = new ValueFactory();
        return instance.createPathBuilder();
    }

    private ValueFactory() {
    }

    /**
     * Type codes for TypedList; any other value matches no branch there, so the TypedList ends up
     * with no elements.
     */
    public static final int STRING_TYPE = 0;
    public static final int INT_TYPE = 1;
    public static final int DOUBLE_TYPE = 2;

    private IntJoiner createIntJoiner(ArrayList<Integer> elements) {
        return new IntJoiner(elements);
    }

    private JoinedStrings createJoiner(ArrayList<String> elements) {
        return new JoinedStrings(elements);
    }

    private TypedList createTyped(String source, int type) {
        return new TypedList(source, type);
    }

    private PathBuilder createPathBuilder(){
        return new PathBuilder();
    }

    public class PathBuilder {
        /**
         * path holds the finished segments, comma-separated; pending gathers items until flush
         * turns them into one segment.
         */
        CsvFactory.CsvList path;
        ArrayList<String> pending ;

        private PathBuilder() {
            path = CsvFactory.emptyList();
            pending = new ArrayList<>();
        }

        public PathBuilder addParts(String ... elements){
            // The arguments are comma-joined and every comma becomes a slash, so ("a", "b") adds
            // "a/b" as one segment, and a comma inside an argument turns into a slash too.
            String part = CsvFactory.fromList(ListWrapperFactory.getStringList(elements).toList()).getText().replace(",","/");
            // path.add puts a comma before every segment after the first, so segments "a/b" and
            // "c" give getPath "a/b,c".
            path.add(part);
            return this;
        }

        public PathBuilder addPath(String path){
            // The input is split at commas, rejoined and its commas turned into slashes, so "x,y"
            // is added as the segment "x/y".
            String p = CsvFactory.fromList(CsvFactory.fromString(path).getItems()).getText().replace(",","/");
            this.path.add(p);
            return this;
        }

        public PathBuilder addInt(int value){
            pending.add(value + "");
            return this;
        }

        public PathBuilder addItem(String item){
            pending.add(item);
            return this;
        }

        public PathBuilder flush(){
            // pending is slash-joined into one segment before being cleared for the next group;
            // flushing an empty pending after "a/b" leaves getPath as "a/b,".
            String s = CsvFactory.fromList(pending).getText().replace(",","/");
            path.add(s);
            pending.clear();
            return this;
        }

        public String getPath() {
            return path.getText();
        }
    }

    /**
     * Holds one slash-separated part and the values parsed from it; each to... method fills only
     * its own list, and the numbered getters read from that list.
     */
    public class SlashValues {
        ArrayList<String> strings = new ArrayList<String>();
        ArrayList<Integer> ints = new ArrayList<Integer>();
        ArrayList<Double> doubles = new ArrayList<Double>();
        private String source;

        public SlashValues(String source) {
            this.source = source;
        }

        // 34/25/33
        public SlashValues toDoubles() {
            // Values are appended, so calling this twice lists each one twice; "34/25/33" gives
            // [34.0, 25.0, 33.0], and an empty or non-numeric piece makes Double.parseDouble throw
            // NumberFormatException.
            ArrayList<String> parts = ListUtil.from(source).split("/");
            for (int ii = 0; ii < parts.size(); ii++) {
                doubles.add(Double.parseDouble(parts.get(ii)));
            }
            return this;
        }

        public SlashValues toInts() {
            // Same append rule for ints; Integer.parseInt also rejects decimals such as "2.5".
            ArrayList<String> parts = ListUtil.from(source).split("/");
            for (int ii = 0; ii < parts.size(); ii++) {
                ints.add(Integer.parseInt(parts.get(ii)));
            }
            return this;
        }

        public SlashValues toStrings() {
            // Replaces strings instead of appending, unlike the numeric conversions.
            strings = ListUtil.from(source).split("/");
            return this;
        }

        /**
         * Each numbered getter throws IndexOutOfBoundsException when too few values were parsed or
         * the matching conversion was never called, since the list then stays empty.
         */
        public double firstDouble() {
            return doubles.get(0);
        }

        public double secondDouble() {
            return doubles.get(1);
        }

        public double thirdDouble() {
            return doubles.get(2);
        }

        public double fourthDouble() {
            return doubles.get(3);
        }

        public double fifthDouble() {
            return doubles.get(4);
        }

        public ArrayList<Double> getDoubles() {
            return doubles;
        }

        /**
         * Same bounds rule as the double getters, reading ints.
         */
        public int firstInt() {
            return ints.get(0);
        }

        public int secondInt() {
            return ints.get(1);
        }

        public int thirdInt() {
            return ints.get(2);
        }

        public int fourthInt() {
            return ints.get(3);
        }

        public int fifthInt() {
            return ints.get(4);
        }

        public ArrayList<Integer> getInts() {
            return ints;
        }

        public String firstString() {
            return strings.get(0);
        }

        public String secondString() {
            return strings.get(1);
        }

        public String thirdString() {
            return strings.get(2);
        }

        public String fourthString() {
            return strings.get(3);
        }

        public String fifthString() {
            return strings.get(4);
        }

        public ArrayList<String> getStrings() {
            return strings;
        }
    }

    public class TypedList {
        private String source;
        private ArrayList<SlashValues> elements;

        /**
         * Each comma-separated part becomes one SlashValues converted by type, so with INT_TYPE
         * "1/2,3" gives two elements holding [1, 2] and [3].
         */
        private TypedList(String source, int type) {
            this.elements = new ArrayList<SlashValues>();
            this.source = source;

            ArrayList<String> parts = ListUtil.from(source).split(",");
            if (parts == null) return;
            for (int i = 0; i < parts.size(); i++) {
                if (type == ValueFactory.STRING_TYPE) {
                    elements.add(new SlashValues(parts.get(i)).toStrings());
                } else if (type == ValueFactory.INT_TYPE) {
                    elements.add(new SlashValues(parts.get(i)).toInts());
                } else if (type == ValueFactory.DOUBLE_TYPE) {
                    elements.add(new SlashValues(parts.get(i)).toDoubles());
                }
            }
        }

        /**
         * The join methods ignore source and elements and only comma-join their arguments: [1, 2,
         * 3] gives "1,2,3" and an empty list gives "".
         */
        public String joinInts(ArrayList<Integer> elements) {
            String out = "";

            for (int i = 0; i < elements.size(); i++) {
                if (i == 0) out = out + elements.get(i) + "";
                else out = out + "," + elements.get(i);
            }
            return out;
        }

        public String joinStrings(ArrayList<String> elements) {
            String out = "";
            for (int i = 0; i < elements.size(); i++) {
                // With a single null item the result is null rather than "".
                if (i == 0) out = elements.get(i);
                else out = out + "," + elements.get(i);
            }
            return out;
        }

        public String joinVarargs(String... elements){
            ArrayList<String> el = new ArrayList<>();
            Collections.addAll(el , elements);

            String out = "";
            for (int i = 0; i < el.size(); i++) {
                if (i == 0) out = el.get(i);
                else out = out + "," + el.get(i);
            }
            return out;
        }

        public String trimmedSource() {
            // Works on the raw source and drops one trailing comma; elements are not rebuilt.
            if (StringUtils.notEmpty(source) &&
                    source.substring(source.length() - 1, source.length()).equals(",")) {
                return source.substring(0, source.length() - 1);
            } else {
                return source;
            }
        }

        public ArrayList<SlashValues> getElements() {
            return elements;
        }

        public ArrayList<Integer> getInts() {
            ArrayList<Integer> out = new ArrayList<>();
            for(int i=0; i < elements.size() ; i ++)
                out.add(elements.get(i).firstInt());
            return out;
        }

        public int size() {
            return elements.size();
        }

        public ArrayList<String> getStrings() {
            ArrayList<String> out = new ArrayList<String>();
            for(int i=0; i < elements.size() ; i ++)
                out.add(elements.get(i).firstString());
            return out;
        }

        public ArrayList<String> toList() {
            return getStrings();
        }

        public ArrayList<String> firstStrings(int count) {
            ArrayList<String> out = new ArrayList<String>();
            for(int i=0; i < elements.size() ; i ++) {
                // Keeps indexes below count: zero or less gives an empty list, more than the size
                // gives all first strings.
                if (i < count)
                    out.add(elements.get(i).firstString());
            }
            return out;
        }

        public ArrayList<String> getStringsOrEmpty() {
            ArrayList<String> out = new ArrayList<String>();
            for(int i=0; i < elements.size() ; i ++)
                out.add(
                        elements.get(i).firstString() == null ? "" :
                        elements.get(i).firstString());
            return out;
        }

        public ArrayList<String> sortedStrings() {
            ArrayList<String> out = new ArrayList<String>();

            // Sorts elements itself by first-string length as ComparableFactory compares them, so
            // later accessors see the new order; equal lengths keep their order because the sort
            // is stable.
            Collections.sort(elements, new Comparator<ValueFactory.SlashValues>() {
                @Override
                public int compare(ValueFactory.SlashValues o1, ValueFactory.SlashValues o2) {
                    return ComparableFactory.getIntPair(
                            o1.firstString().length(),
                            o2.firstString().length()).compare();
                }
            });
            for(int i=0; i < elements.size() ; i ++)
                out.add(elements.get(i).firstString());
            return out;
        }

        // drains the elements in random order; the list is left empty
        public ArrayList<String> randomOrderStrings() {
            ArrayList<String> out = new ArrayList<>();
            while (elements.size() > 0) {
                int size = elements.size();
                int rand = RandomUtil.getGenerator().nextInt(size);
                // Each pass takes the first string of a randomly chosen remaining element;
                // afterwards size() is 0 and the list accessors return empty lists.
                out.add(elements.get(rand).firstString());
                elements.remove(rand);
            }
            return out;
        }

        public boolean hasOverlap() {
            ArrayList<String> list = this.getStrings();

            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (i != j) {
                        // Compares the first strings of every ordered pair of distinct elements,
                        // so matches runs both ways round; fewer than two elements give false.
                        if (StringUtil.of(list.get(i)).matches(list.get(j)))
                            return true;
                    } else continue;
                }
            }
            return false;
        }

        public boolean containsMatch(String value) {
            ArrayList<String> list = this.getStrings();
            for (int i = 0; i < list.size(); i++) {
                // Tests value only against first strings.
                if (StringUtil.of(list.get(i)).matches(value))
                    return true;
            }
            return false;
        }
    }

    public class JoinedStrings {
        private String joined;

        /**
         * Joins with commas and no trailing comma: [a, b] gives "a,b", null or empty gives "", and
         * a null item appears as "null".
         */
        private JoinedStrings(ArrayList<String> elements) {
            this.joined = "";
            if (elements == null) return;
            for (int i = 0; i < elements.size(); i++) {
                if (i == elements.size() - 1)
                    joined = joined + elements.get(i);
                else
                    joined = joined + elements.get(i) + ",";
            }
        }

        public String getJoined() {
            return joined;
        }
    }

    public class IntJoiner {
        private String joined;

        /**
         * Same joining for Integers, turned to text by string concatenation: [1, 22] gives "1,22",
         * and null or empty gives "".
         */
        private IntJoiner(ArrayList<Integer> elements) {
            this.joined = "";
            if (elements == null) return;
            for (int i = 0; i < elements.size(); i++) {
                if (i == elements.size() - 1)
                    joined = joined + elements.get(i);
                else
                    joined = joined + elements.get(i) + ",";
            }
        }

        public String getJoined() {
            return joined;
        }
    }
}
