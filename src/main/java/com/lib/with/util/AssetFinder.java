/*
 * Walks the app's bundled assets below a root folder, a_asset unless another is given, into a flat
 * list of leaf paths, and looks one up by its chain of names. A query's begin seeds the list with
 * the root and expands it level by level through the asset manager's listing. find then puts the
 * root in front of a requested name chain and compares it with each leaf. Each AssetPath keeps its
 * parent names in segments and its own name in fileName, and can read its asset as text or render
 * itself as a relative path or an asset URI.
 */
package com.lib.with.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AssetFinder {

    private static AssetFinder instance;

    private static final String defaultRoot = "a_asset";

    private AssetFinder() {

    }

    private AssetQuery newQuery(Context context) {
        return new AssetQuery(context);
    }

    private AssetQuery newQueryWithRoot(Context context, String root) {
        return new AssetQuery(context, root);
    }

    public static AssetQuery getQueryWithRoot(Context context, String root) {
        if (instance == null) {
            instance = new AssetFinder();
        }
        return instance.newQueryWithRoot(context, root);
    }

    public static AssetQuery getQuery(Context context) {
        if (instance == null) {
            instance = new AssetFinder();
        }
        return instance.newQuery(context);
    }

    public static class AssetPath {

        Context context;
        ArrayList<String> segments;
        String fileName;

        public AssetPath(Context context, String fileName) {
            this.segments = new ArrayList<>();
            this.context = context;
            this.fileName = fileName;
        }

        /**
         * Moves one level down in place: the current name becomes the last segment and the
         * argument becomes the new leaf. Because this object is changed, callers that must keep
         * the parent call copy first.
         */
        public AssetPath enter(String fileName) {
            this.segments.add(this.fileName);
            this.fileName = fileName;
            return this;
        }

        /**
         * The segments list is duplicated so that entering the copy leaves the original's list
         * unchanged; the context is shared.
         */
        public AssetPath copy() {
            AssetPath toReturn = new AssetPath(context, fileName);
            ArrayList<String> segmentsCopy = new ArrayList<>();
            for (int i = 0; i < segments.size(); i++) {
                segmentsCopy.add(segments.get(i));
            }
            toReturn.setSegments(segmentsCopy);
            return toReturn;
        }

        public String readText() {
            try {
                return TextStreamReader.getReader(
                        context.getAssets().open(getPath())
                ).readTextWithLineBreaks();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        public String getFileName() {
            return fileName;
        }

        public ArrayList<String> getSegments() {
            return segments;
        }

        /**
         * Joins the segments and the leaf with the platform separator, e.g. segments a_asset and
         * img with leaf logo.png give a_asset/img/logo.png; with no segments the result is just
         * the leaf.
         */
        public String getPath() {
            String path = "";
            for (int i = 0; i < segments.size(); i++) {
                path += segments.get(i) + File.separator;
            }
            path += fileName;
            return path;
        }

        public String getUri() {
            return "file:///android_asset/" + getPath();
        }

        /**
         * True only when givenSegments holds exactly the segments followed by the leaf. The inner
         * loop acts only when i equals j, so it amounts to a position-by-position comparison of
         * the segments.
         */
        public boolean matches(ArrayList<String> givenSegments) {
            if (segments.size() + 1 != givenSegments.size()) {
                return false;
            }
            for (int i = 0; i < segments.size(); i++) {
                for (int j = 0; j < givenSegments.size(); j++) {
                    if (i == j) {
                        if (!StringUtil.isEqual(segments.get(i),
                                givenSegments.get(j))) {
                            return false;
                        }
                    }
                }
            }
            if (!StringUtil.isEqual(fileName,
                    givenSegments.get(givenSegments.size() - 1))) {
                return false;
            }
            return true;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setSegments(ArrayList<String> segments) {
            this.segments = segments;
        }
    }

    public class AssetQuery {

        Context context;
        ArrayList<AssetPath> paths = new ArrayList<>();
        String root;

        private AssetQuery(Context context) {
            this.context = context;
            root = defaultRoot;
        }

        private AssetQuery(Context context, String root) {
            this.context = context;
            this.root = root;
        }

        // Replaces each path that has children with its children, level by level, until no path has children.
        private void expand() {
            ArrayList<AssetPath> newPaths = new ArrayList<>();
            boolean expanded = false;
            for (int i = 0; i < paths.size(); i++) {
                try {
                    AssetPath path = paths.get(i);
                    String[] fileNames = context.getAssets().list(path.getPath());
                    // An empty listing means a file or an empty folder, and either is kept as a
                    // leaf.
                    if (fileNames.length == 0) {
                        newPaths.add(path);
                    }
                    for (int j = 0; j < fileNames.length; j++) {
                        newPaths.add(path.copy().enter(fileNames[j]));
                        expanded = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Only a pass that found children replaces the list and recurses; a pass with nothing
            // expanded leaves paths as they were, which ends the recursion. When a pass does
            // expand, a path whose listing threw is not carried into the new list.
            if (expanded) {
                paths = newPaths;
                expand();
            }
        }

        /**
         * Must run before find or getPaths return anything. Each call appends another root entry
         * and expands again.
         */
        public AssetQuery begin() {
            paths.add(new AssetPath(context, root));
            expand();
            return this;
        }

        public ArrayList<AssetPath> getPaths() {
            return paths;
        }

        /**
         * Example: with root a_asset, find("img", "logo.png") builds a_asset, img, logo.png and
         * returns the first leaf matching it, or null when none does or begin was never called.
         */
        public AssetPath find(String... fileNames) {
            ArrayList<String> requestedList =
                    ListWrapperFactory.getStringList(fileNames).toList();
            requestedList.add(0, root);
            for (int i = 0; i < paths.size(); i++) {
                if (paths.get(i).matches(requestedList)) {
                    return paths.get(i);
                }
            }
            return null;
        }

        /**
         * Changes only the root used by later begin and find calls. Leaves already expanded keep
         * the old root as their first segment, so find no longer matches them.
         */
        public AssetQuery withRoot(String root) {
            this.root = root;
            return this;
        }
    }

}
