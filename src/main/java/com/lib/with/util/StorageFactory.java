/*
 * Manages one named folder on external storage: creating or clearing it, and writing streams or
 * text into it or into two-level subfolders. getFolder builds a StorageFolder whose path is the
 * external storage directory plus the folder name. The write helpers build the target file under
 * that path, create it when missing, then fill it. Failures are printed and reported as false
 * instead of thrown.
 */
package com.lib.with.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageFactory {

    private static StorageFactory instance;

    private StorageFactory() {

    }

    private StorageFolder newFolder(String folder) {
        return new StorageFolder(folder);
    }

    public static StorageFolder getFolder(String folder) {
        if (instance == null) {
            instance = new StorageFactory();
        }
        return instance.newFolder(folder);
    }

    public class StorageFolder {

        private File folder;

        private String folderName;
        private String rootPath;

        private StorageFolder(String folder) {
            this.folderName = folder;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                rootPath = Environment.getExternalStorageDirectory().getPath();
            }
            // With an empty folder name, folder stays null and createFolder returns false; the
            // other methods expect a non-empty name.
            if (StringUtils.isNotEmpty(folderName)) {
                rootPath += File.separator + folderName;
                this.folder = new File(rootPath);
            }
        }

        /**
         * Only the output is closed here, and the input stream is left to the caller. An
         * IOException is rethrown unchecked so that writeStream can report false.
         */
        private void copyStream(InputStream input, File output) {
            OutputStream out = null;
            try {
                out = new FileOutputStream(output);
                byte[] buf = new byte[1024];
                int len;
                while ((len = input.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Children are deleted before their directory, because a directory must be empty to be
         * removed.
         */
        private void deleteRecursive(File fileOrDirectory) throws Exception {
            if (fileOrDirectory.isDirectory())
                for (File child : fileOrDirectory.listFiles())
                    deleteRecursive(child);
            fileOrDirectory.delete();
        }

        /**
         * Example: books, ch1, page.txt gives <folder>/books/ch1/page.txt. Both directory levels
         * are created first, and an empty file is created when makeNew is set and none exists.
         */
        private File makeNestedFile(String higherFolderName, String folderName,
                                    String fileName, boolean makeNew) {
            new File(folder.getAbsolutePath() +
                    File.separator +
                    higherFolderName).mkdirs();
            new File(folder.getAbsolutePath() +
                    File.separator +
                    higherFolderName + File.separator + folderName).mkdirs();
            File file = new File(folder.getAbsolutePath() +
                    File.separator +
                    higherFolderName + File.separator + folderName + File.separator + fileName);
            if (makeNew) {
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return file;
        }

        /**
         * A creation error is printed, and the File object is still returned.
         */
        private File makeFile(String fileName, boolean makeNew) {
            File file = new File(folder.getAbsolutePath() +
                    File.separator +
                    fileName);
            if (makeNew) {
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return file;
        }

        public boolean clear() {
            try {
                deleteRecursive(folder);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Returns true for an existing folder when no clearing is asked. Otherwise an existing
         * folder is deleted with its contents before mkdirs recreates it, and a failed delete
         * returns false.
         */
        public boolean createFolder(boolean needToClear) {
            if (folder == null) return false;
            if (folder.exists() && !needToClear) return true;
            if (folder.exists()) {
                if (!clear()) {
                    return false;
                }
            }
            return folder.mkdirs();
        }

        /**
         * A null stream returns false before any file is created.
         */
        public boolean writeStream(InputStream input, String fileName) {
            if (input == null) {
                return false;
            }
            File file = makeFile(fileName, true);
            try {
                copyStream(input, file);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        public boolean writeText(String text, String fileName) {
            // Empty text returns false without creating a file.
            if (StringUtils.isNotEmpty(text))
                return TextFileHelper.openWriterUtf8(
                        makeFile(fileName, true)
                ).writeText(text);
            return false;
        }

        public boolean writeNestedText(String higherFolderName, String folderName,
                                       String fileName, String text) {
            if (StringUtils.isNotEmpty(text))
                return TextFileHelper.openWriterUtf8(
                        makeNestedFile(higherFolderName, folderName,
                                fileName, true)
                ).writeText(text);
            return false;
        }

    }
}
