/*
 * Reads files bundled in the app's assets and copies them out to external storage. getReader
 * lazily makes one shared AssetHelper, because AssetReader and AssetFile are inner classes needing
 * an enclosing instance, then returns a fresh reader bound to the given Context. listAssets yields
 * AssetFile values whose getFullPath and getFileName feed copyAssetTo, which streams the asset
 * into a same-named file in the named external store. Errors are printed and turned into false,
 * null or an empty list instead of being thrown.
 */
package com.lib.with.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AssetHelper {

    private static AssetHelper instance;

    private AssetHelper() {
    }

    private AssetReader createAssetReader(Context context) {
        return new AssetReader(context);
    }

    public static AssetReader getReader(Context context) {
        if (instance == null) {
            instance = new AssetHelper();
        }
        return instance.createAssetReader(context);
    }

    /**
     * Asset 파일 읽기 클래스
     */
    public class AssetReader {

        private Context context;

        private AssetReader(Context context) {
            this.context = context;
        }

        /**
         * assets file -> storage copy
         */
        private void copyStream(InputStream is, File file) {
            // Copies in 1 KB chunks until read returns -1, writing only len bytes each time, so a
            // last partial chunk of 300 bytes writes just 300. An IOException mid-copy is printed
            // and swallowed, so the caller cannot tell a partial file from a complete one. Only
            // the output stream is closed here; the input stream belongs to the caller.
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[1024];
                int len;
                while (true) {
                    len = is.read(buf);
                    if (len == -1) {
                        break;
                    }
                    out.write(buf, 0, len);
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * asset file copy to store
         */
        public boolean copyAssetTo(AssetFile assetFile, String storeName) {
            // Returns true once copyStream returns, even if the copy failed inside it, because
            // copyStream catches its own errors. The target keeps only the file name, so the
            // asset's directory is dropped and same-named assets from different folders overwrite
            // each other.
            try (InputStream is = context.getAssets().open(assetFile.getFullPath())) {  // 원본 file path

                File file = new File(FileStorage.openExternalStore(context, storeName).getFilePath(assetFile.getFileName())); // create external file
                copyStream(is, file);

                return true;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * read asset text file
         */
        public String readText(String path) {

            try {
                // Returns null when the asset cannot be opened.
                InputStream is = context.getAssets().open(path);
                return TextStreamReader.getReader(is).readTextWithLineBreaks();
            }
            catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * read asset file line by line
         */
        public ArrayList<String> readLines(String path) {
            try {
                InputStream is = context.getAssets().open(path);
                return TextStreamReader.getReader(is).readLines();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }


        /**
         * list asset files
         */
        public ArrayList<AssetFile> listAssets(String dir) {
            ArrayList<AssetFile> result = new ArrayList<>();
            try {
                // A null or empty dir lists the assets root.
                String assetPath = StringUtils.isNotEmpty(dir) ? dir : "";
                // Each returned entry is a name relative to assetPath, so it is paired with
                // assetPath to rebuild its full path later.
                String[] files = context.getAssets().list(assetPath);
                for (int i = 0; i < files.length; i++) {
                    result.add(new AssetFile(files[i], assetPath));
                }

            }
            catch (IOException e) {
                e.printStackTrace();
            }

            return result;
        }

    }

    /**
     * Asset 파일 값 객체
     */
    public class AssetFile {
        private String assetPrefix = "file:///android_asset/";
        private String fileName, dirPath, assetUrl; // file_path 포함

        public AssetFile(String fileName, String dirPath) {
            this.fileName = fileName;
            this.dirPath = dirPath;
            this.assetUrl = assetPrefix + dirPath + File.separator + fileName;
        }

        public String getFullPath() {
            // With an empty dirPath the full path is just the name: ("a.txt", "") gives "a.txt",
            // while ("a.txt", "fonts") gives "fonts/a.txt" when the separator is "/".
            return StringUtils.isNotEmpty(dirPath) ? dirPath + File.separator + fileName : fileName;
        }

        public String getFileName() {
            return fileName;
        }

        public String getAssetUrl() {
            return assetUrl;
        }

    }
}
