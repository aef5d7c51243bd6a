/*
 * Writes a line of text to a file. getFileWriter and getPathWriter each set exactly one target, a
 * File or a path string, on a new TextFileWriter made through the lazily created shared factory.
 * append and overwrite each open a FileOutputStream on that target, write the text and a newline,
 * and close it before returning. Both report success as a boolean and print exceptions instead of
 * throwing them.
 */
package com.lib.with.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileWriterFactory {

    private static FileWriterFactory instance;

    private FileWriterFactory(){}

    private TextFileWriter createTextFileWriter(File file, String path) {
        return new TextFileWriter(file, path);
    }

    public static TextFileWriter getFileWriter(File file) {
        if (instance == null) instance = new FileWriterFactory();
        return instance.createTextFileWriter(file, null);
    }

    public static TextFileWriter getPathWriter(String path) {
        if (instance == null) instance = new FileWriterFactory();
        return instance.createTextFileWriter(null, path);
    }

    public class TextFileWriter {

        private File file;
        private String path;

        private TextFileWriter(File file, String path) {
            this.file = file;
            this.path = path;
        }

        /**
         * Opens in append mode so existing content stays; appending "a" and then "b" leaves
         * "a\nb\n" at the end of the file.
         */
        public boolean append(String text) {
            FileOutputStream fileOutputStream = null;
            try {
                if (file != null) {
                    fileOutputStream = new FileOutputStream(file, true);
                }
                if (path != null) {
                    fileOutputStream = new FileOutputStream(path, true);
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
                return false;
            }
            // getBytes uses the platform default charset; a null text throws here, outside both
            // try blocks, so the exception reaches the caller.
            byte[] bytes = text.getBytes();
            // The stream is null only when neither target was set, and then the method falls
            // through to false.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.write(bytes);
                    fileOutputStream.write("\n".getBytes());
                    fileOutputStream.close();
                    return true;
                }
                catch (Exception exception) {
                    // The stream is also closed on the failure path, and a failing close is only
                    // printed, so the write error still decides the false result.
                    try {
                        fileOutputStream.close();
                    }
                    catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                    exception.printStackTrace();
                    return false;
                }
            }
            return false;
        }

        /**
         * Follows the same steps as append but opens with append set to false, truncating the
         * target first, so the file ends up holding just the text and one newline.
         */
        public boolean overwrite(String text) {
            FileOutputStream fileOutputStream = null;
            try {
                if (file != null) {
                    fileOutputStream = new FileOutputStream(file, false);
                }
                if (path != null) {
                    fileOutputStream = new FileOutputStream(path, false);
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
                return false;
            }
            byte[] bytes = text.getBytes();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.write(bytes);
                    fileOutputStream.write("\n".getBytes());
                    fileOutputStream.close();
                    return true;
                }
                catch (Exception exception) {
                    try {
                        fileOutputStream.close();
                    }
                    catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                    exception.printStackTrace();
                    return false;
                }
            }
            return false;
        }
    }
}
