package com.lib.with.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileOps {

    private final File file;

    private FileOps(File file) {
        this.file = file;
    }

    public static FileOps of(File file) {
        return new FileOps(file);
    }

    // copies the file's bytes to the given file
    public boolean copyInto(File to) {
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // copies the file to the given path
    public boolean copyNamed(String path) {
        return copyInto(new File(path));
    }
}
