/*
 * Copies the app's bundled asset folder tree into an external store of the same name. A factory
 * hands out copier objects. Each copier first walks the asset folders recursively to build a tree
 * of AssetTreeNode objects, then visits every node and copies it to the matching path in the
 * FileStorage store for the same root. resetAndCopy deletes the store's base directory before
 * copying, while copyAll writes over whatever is already there. To use a root other than the
 * default, call setRoot before either copy.
 */
package com.lib.with.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AssetTreeFactory {

    /**
     * Created lazily and shared by every copier, because AssetTreeCopier is an inner class and
     * needs an enclosing instance.
     */
    private static AssetTreeFactory instance;

    /**
     * Used both as the asset subfolder that is walked and as the name of the external store.
     */
    private static final String defaultRoot = "a_asset_tree";

    private AssetTreeFactory() {

    }

    private AssetTreeCopier newCopier(Context context) {
        return new AssetTreeCopier(context);
    }

    /**
     * Each call returns a new copier bound to the given context, with its root reset to the
     * default.
     */
    public static AssetTreeCopier getCopier(Context context) {
        if (instance == null) {
            instance = new AssetTreeFactory();
        }
        return instance.newCopier(context);
    }

    public static class AssetTreeMarker {

    }

    public static class AssetTreeNode {

        private static final String ASSET_URL_PREFIX = "file:///android_asset/";

        private String folder;
        private String name;
        private ArrayList<AssetTreeNode> children;

        public AssetTreeNode(String folder, String name) {
            children = new ArrayList<>();
            this.folder = folder;
            this.name = name;
        }

        public void addChild(String folder, String name) {
            children.add(new AssetTreeNode(folder, name));
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return ASSET_URL_PREFIX + folder + File.separator + name;
        }

        /**
         * The root node has an empty folder, so its path is just its name, such as "a_asset_tree".
         * A child named "img" then has the path "a_asset_tree/img".
         */
        public String getPath() {
            if (StringUtils.isNotEmpty(folder)) {
                return folder + File.separator + name;
            } else {
                return name;
            }
        }

        public ArrayList<AssetTreeNode> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return children.size() > 0;
        }
    }

    public class AssetTreeCopier {

        Context context;
        String root;


        private AssetTreeCopier(Context context) {
            this.context = context;
            this.root = defaultRoot;
        }

        private void copyStream(InputStream input, File output) {
            // Try-with-resources closes both streams. IO errors are printed and not rethrown, so
            // the caller's true or false result reflects only opening the asset and resolving the
            // target.
            try (InputStream in = input; OutputStream out = new FileOutputStream(output)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public boolean copyFile(String assetPath, String fileName) {
            try {
                // The target is the store's file path for the same asset path, so the copied files
                // mirror the asset layout. The method returns false if opening the asset or
                // resolving the store throws.
                copyStream(context.getAssets().open(assetPath),
                        new File(FileStorage.openExternalStore(context, root).getFilePath(assetPath)));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        public void resetAndCopy() {

            AssetTreeNode treeRoot = new AssetTreeNode("", root);
            listAssets(treeRoot);
            createDirs(treeRoot);
            try {
                // Runs after the tree is listed and before copying, so earlier copies are removed
                // first. If deletion fails, the error is printed and copying still proceeds.
                FileHelper.openFilePath(FileStorage.openExternalStore(context, root).getBasePath()).deleteTree();
            } catch (Exception e) {
                e.printStackTrace();
            }
            copyTree(treeRoot);
        }

        public void copyAll() {

            AssetTreeNode treeRoot = new AssetTreeNode("", root);
            listAssets(treeRoot);
            createDirs(treeRoot);
            copyTree(treeRoot);
        }

        /**
         * Visits nodes in pre-order, so each parent is attempted before its children.
         */
        private void copyTree(AssetTreeNode fromRoot) {
            copyFile(fromRoot.getPath(), fromRoot.getName());
            ArrayList<AssetTreeNode> children = fromRoot.getChildren();
            for (int i = 0; i < children.size(); i++) {
                copyTree(children.get(i));
            }
        }

        // Logs the path and name of each node in the tree.
        private void createDirs(AssetTreeNode fromRoot) {
            Logger2.error(fromRoot.getPath(), fromRoot.getName());
            ArrayList<AssetTreeNode> children = fromRoot.getChildren();
            for (int i = 0; i < children.size(); i++) {
                createDirs(children.get(i));
            }
        }

        private void listAssets(AssetTreeNode fromRoot) {
            try {
                // Each child is given the parent's path as its folder. Recursion stops at any node
                // whose listing is empty or fails.
                String[] fileNames = context.getAssets().list(fromRoot.getPath());
                for (int i = 0; i < fileNames.length; i++) {
                    fromRoot.addChild(fromRoot.getPath(), fileNames[i]);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ArrayList<AssetTreeNode> children = fromRoot.getChildren();
            for (int i = 0; i < children.size(); i++) {
                listAssets(children.get(i));
            }
        }

        /**
         * Returns this, so calls can chain, as in getCopier(ctx).setRoot("web").copyAll().
         */
        public AssetTreeCopier setRoot(String root) {
            this.root = root;
            return this;
        }
    }
}
