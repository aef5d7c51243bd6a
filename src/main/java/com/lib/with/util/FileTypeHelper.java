/*
 * Classifies a file by its path into one of the TYPE_ constants. apk and zip files are recognised
 * by their literal suffix. Otherwise audio, video or image is chosen from the MIME type Android
 * maps to the file's extension, and anything else falls back to TYPE_OTHER. ofFile and ofPath each
 * return a new FileType, creating the shared outer instance on first use.
 */
package com.lib.with.util;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 파일 경로 확장자와 MIME 타입으로 파일 종류를 판별한다
 */
public class FileTypeHelper {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_OTHER = 1;
    public static final int TYPE_APK = 2;
    public static final int TYPE_ZIP = 3;
    public static final int TYPE_AUDIO = 4;
    public static final int TYPE_VIDEO = 5;
    public static final int TYPE_IMAGE = 6;
    private static FileTypeHelper instance;

    private FileTypeHelper() {
    }

    private FileType createFromFile(File file) {
        return new FileType(file);
    }

    private FileType createFromPath(String path) {
        return new FileType(path);
    }

    public static FileType ofFile(File file) {
        if (instance == null)
            instance = new FileTypeHelper();
        return instance.createFromFile(file);
    }

    public static FileType ofPath(String path) {
        if (instance == null)
            instance = new FileTypeHelper();
        return instance.createFromPath(path);
    }

    public class FileType {
        private File file;

        private FileType(File file) {
            this.file = file;
        }

        private FileType(String path) {
            try {
                // If building the File throws, for example for a null path, the exception is
                // printed and file stays null, which getType reports as TYPE_OTHER.
                this.file = new File(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int getType() {
            if (file != null) {
                String path = file.getPath();
                // The suffix checks are case-sensitive and run before the MIME lookup. So
                // "app.apk" returns TYPE_APK here, while "APP.APK" goes on to the MIME lookup.
                if (path.endsWith(".apk"))
                    return TYPE_APK;
                if (path.endsWith(".zip"))
                    return TYPE_ZIP;

                // The extension is taken from the file's URI string. The MIME type that comes back
                // is lowercased and compared by prefix, so a type starting with "audio/" returns
                // TYPE_AUDIO.
                Uri uri = Uri.fromFile(file);
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String type = mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));

                if (type != null && type.toLowerCase().startsWith("audio/"))
                    return TYPE_AUDIO;
                if (type != null && type.toLowerCase().startsWith("video/"))
                    return TYPE_VIDEO;
                if (type != null && type.toLowerCase().startsWith("image/"))
                    return TYPE_IMAGE;
            }
            // getType never returns TYPE_NONE. A null file, an extension with no known MIME type,
            // or a non-media MIME type all give TYPE_OTHER.
            return TYPE_OTHER;
        }
    }
}
