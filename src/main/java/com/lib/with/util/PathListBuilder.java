/*
 * Encodes a list of name groups as one string, with items joined by commas and groups joined by
 * slashes, and parses such a string back. getBuilder starts empty and getBuilderFrom starts from
 * an existing string. Each added group rebuilds path from all the groups, replacing any string
 * passed in.
 */
package com.lib.with.util;

import java.util.ArrayList;

public class PathListBuilder {

    private static PathListBuilder instance;

    public static final String COMMA = ",";
    public static final String SLASH = "/";

    private PathListBuilder() {

    }

    private PathList newBuilder() {
        return new PathList();
    }

    private PathList newBuilderFrom(String path) {
        return new PathList(path);
    }

    public static PathList getBuilder() {
        if (instance == null) {
            instance = new PathListBuilder();
        }
        return instance.newBuilder();
    }

    public static PathList getBuilderFrom(String path) {
        if (instance == null) {
            instance = new PathListBuilder();
        }
        return instance.newBuilderFrom(path);
    }

    public class PathList {

        private String path;
        private ArrayList<ArrayList<String>> groups = new ArrayList<>();

        private PathList() {
        }

        private PathList(String path) {
            this.path = path;
        }

        /**
         * The list is stored as given, so later changes to it show up in the next toPath call, but
         * not in path until another group is added.
         */
        public PathList addGroup(ArrayList<String> grouped) {
            groups.add(grouped);
            path = toPath();
            return this;
        }

        public PathList addSegments(String... items) {
            ArrayList<String> itemList =
                    ListWrapperFactory.getStringList(items).toList();
            groups.add(itemList);
            path = toPath();
            return this;
        }

        /**
         * Example: groups [a, b] and [c] give a,b/c; no groups give an empty string.
         */
        public String toPath() {
            String toReturn = "";
            for (int i = 0; i < groups.size(); i++) {
                ArrayList<String> current = groups.get(i);
                String result = "";
                for (int j = 0; j < current.size(); j++) {
                    result +=
                            (j == current.size() - 1) ? (current.get(j)) :
                                    (current.get(j) + COMMA);
                }
                toReturn += (i == groups.size() - 1) ? result : result + SLASH;
            }
            return toReturn;
        }

        /**
         * Takes the first item of each slash-separated group, e.g. a,b/c gives a and c. A path
         * that fails the validity check gives an empty list.
         */
        public ArrayList<String> getFirstSegments() {
            ArrayList<String> list = new ArrayList<>();
            if (!StringUtils.isValid(path)) {
                return list;
            }
            ArrayList<String> item0Arr =
                    ListUtil.from(path).split(SLASH);
            for (int i = 0; i < item0Arr.size(); i++) {
                ArrayList<String> item1Arr =
                        ListUtil.from(item0Arr.get(i)).split(COMMA);
                if (item1Arr.size() > 0) {
                    list.add(item1Arr.get(0));
                }
            }
            return list;
        }

        /**
         * Inverse of toPath: a,b/c gives [[a, b], [c]]. Items must not contain a comma or slash,
         * or they are split apart and do not survive the round trip.
         */
        public ArrayList<ArrayList<String>> parseGroups() {
            ArrayList<ArrayList<String>> list = new ArrayList<>();
            if (!StringUtils.isValid(path)) {
                return list;
            }
            ArrayList<String> item0Arr =
                    ListUtil.from(path).split(SLASH);
            for (int i = 0; i < item0Arr.size(); i++) {
                list.add(
                        ListUtil.from(item0Arr.get(i)).split(COMMA)
                );
            }
            return list;
        }
    }
}
