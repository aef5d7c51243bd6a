/*
 * Copies the files of one asset folder into a same-named folder on external storage, and reads
 * single assets as text. getEntry builds an AssetCopier that pairs the asset folder with a
 * StorageFolder. listEntries turns the asset manager's listing into AssetEntry objects, and
 * copyFiles prepares the storage folder before streaming each entry into it under its own name.
 * The write helpers send text straight to that storage folder.
 */
package com.lib.with.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AssetReader {

    private static AssetReader instance;

    private AssetReader() {

    }

    private AssetCopier newEntry(Context context, String folder) {
        return new AssetCopier(context, folder);
    }

    public static AssetCopier getEntry(Context context, String folder) {
        if (instance == null) {
            instance = new AssetReader();
        }
        return instance.newEntry(context, folder);
    }

    public static class AssetEntry {

        private static final String ASSET_PREFIX = "file:///android_asset/";

        private Context context;
        private String folder;
        private String fileName;

        public AssetEntry(Context context, String folder, String fileName) {
            this.context = context;
            this.folder = folder;
            this.fileName = fileName;
        }

        public String readText() {
            try {
                return TextStreamReader.getReader(
                        context.getAssets().open(getFullPath())
                ).readTextWithLineBreaks();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        public String getFolder() {
            return folder;
        }

        public String getFileName() {
            return fileName;
        }

        /**
         * Opens the asset through the context passed in, not the one held by the entry; the
         * returned stream is left open for the caller to close.
         */
        public InputStream openStream(Context context) throws IOException {
            return context.getAssets().open(getFullPath());
        }

        /**
         * An empty folder means the asset sits at the top level, so no separator is added.
         */
        public String getFullPath() {
            if (StringUtils.isNotEmpty(folder)) {
                return folder + File.separator + fileName;
            } else {
                return fileName;
            }
        }
    }

    public class AssetCopier {

        private Context context;
        private String folder;
        private StorageFactory.StorageFolder storage;

        private AssetCopier(Context context, String folder) {
            this.context = context;
            this.folder = folder;
            this.storage = StorageFactory.getFolder(folder);
        }

        /**
         * Splits on literal dots and puts the separator before the extension only when that gives
         * exactly two parts, e.g. data.json with _v1 gives data_v1.json, while notes or a.b.json
         * give null.
         */
        private String insertSeparator(String fileName, String separator) {
            ArrayList<String> splitWord =
                    ListUtil.from(fileName).split("\\.");
            if (splitWord.size() == 2) {
                return splitWord.get(0) + separator + "." + splitWord.get(1);
            } else {
                return null;
            }
        }

        // Logs the folder and file name of each entry.
        private void copyEntries(ArrayList<AssetEntry> entries) {
            for (int i = 0; i < entries.size(); i++) {
                Logger2.error(entries.get(i).getFolder(),
                        entries.get(i).getFileName());
            }
        }

        public void copyFiles(boolean needToClear) {
            ArrayList<AssetEntry> entries = listEntries();
            // The storage folder is created, or cleared when needToClear is set, only if the asset
            // folder lists at least one entry, so an empty or unreadable asset folder leaves
            // storage untouched.
            if (entries.size() > 0) {
                storage.createFolder(needToClear);
            }
            for (int i = 0; i < entries.size(); i++) {
                // A failure opening one asset is printed, and the loop moves on to the next entry.
                try {
                    storage.writeStream(
                            entries.get(i).openStream(context),
                            entries.get(i).getFileName()
                    );
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public boolean createFolder(boolean needToClear) {
            return storage.createFolder(needToClear);
        }

        public boolean writeFile(String text, String fileName) {
            return storage.writeText(text, fileName);
        }

        /**
         * The folder argument becomes a suffix inserted into the file name, not a directory.
         */
        public boolean writeFileIn(String text, String fileName, String folder) {
            return storage.writeText(text, insertSeparator(fileName, folder));
        }

        /**
         * Only lists and logs the entries; nothing is written.
         */
        public void copyAll() {
            ArrayList<AssetEntry> entries = listEntries();
            copyEntries(entries);
        }

        public ArrayList<AssetEntry> listEntries() {
            ArrayList<AssetEntry> list = new ArrayList<>();
            try {
                String[] fileNames = context.getAssets().list(folder);
                for (int i = 0; i < fileNames.length; i++) {
                    list.add(new AssetEntry(context, folder, fileNames[i]));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return list;
        }

        /**
         * Redirects later writes only; the asset folder being read stays the same.
         */
        public void setStorageFolder(String folder) {
            storage = StorageFactory.getFolder(folder);
        }
    }
}
