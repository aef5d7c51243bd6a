/*
 * Wraps java.io.File in two handle types built through static factories: DirHandle for creating
 * directory trees and FileHandle for creating, copying, renaming, deleting, reading and writing
 * one file or directory. Each factory lazily creates the shared FileHelper instance, which both
 * inner handle classes need, and returns a new handle per call. Handles keep the File and its
 * path, and, only when built from a parent and a child name, the parent directory that sibling
 * copies and child renames resolve against. Text goes through TextFileHelper, copies through
 * FileOps and appends through FileWriterFactory.
 */
package com.lib.with.util;

import java.io.File;
import java.util.ArrayList;

public class FileHelper {

    private static FileHelper instance;

    private FileHelper() {};

    private FileHandle newFileFromFile(File file)
    {

        return new FileHandle(file);
    }

    private FileHandle newFileFromPath(String path)
    {

        return new FileHandle(path);
    }

    private FileHandle newFileFromParts(String path, String fileName)
    {

        return new FileHandle(path, fileName);
    }

    private DirHandle newDirFromPath(String path)
    {

        return new DirHandle(path);
    }

    private DirHandle newDirFromParts(String path, String dir)
    {

        return new DirHandle(path, dir);
    }


    public static DirHandle openDir(String path) {

        if(instance == null) {

            instance = new FileHelper();
        }

        return instance.newDirFromPath(path);


    }

    public static DirHandle openDirIn(String path, String dirname) {

        if(instance == null) {

            instance = new FileHelper();
        }

        return instance.newDirFromParts(path, dirname);


    }

    public static FileHandle openFile(File file) {

        if(instance == null) {

            instance = new FileHelper();
        }

        return instance.newFileFromFile(file);


    }


    public static FileHandle openFilePath(String path) {

        if(instance == null) {

            instance = new FileHelper();
        }

        return instance.newFileFromPath(path);


    }

    public static FileHandle openFileIn(String path, String dirname) {

        if(instance == null) {

            instance = new FileHelper();
        }

        return instance.newFileFromParts(path, dirname);


    }



    public class DirHandle {

        private String parentDir;
        private String childName;
        private String path;
        private File file;


        private DirHandle(String path) {

            file = new File(path);
            this.path = path;
        }


        /**
         * Joins parent and child with the platform separator; when either is null, file and path
         * stay null.
         */
        private DirHandle(String parentDir, String childName) {

            this.parentDir = parentDir;
            this.childName = childName;

            if(parentDir != null && childName != null) {

                this.file = new File(this.parentDir+ File.separator+this.childName);
                path = file.getPath();
            }

        }

        /**
         * Returns true when anything already exists at the path, even a regular file, or when
         * mkdirs created the directory together with every missing parent.
         */
        public boolean ensureDirs() {

            if(!file.exists()) {
                if(!file.mkdirs())
                    return false;
            }
            return true;
        }

        public String getPath() {

            return path;
        }

        public String getParentDir() {

            return parentDir;
        }

    }



    public class FileHandle {


        private File file;
        private String path;

        private String parentDir;
        private String childName;

        private FileHandle(File file) {

            this.file = file;
            this.path = file.getPath();
        }


        /**
         * A null path makes new File throw; the exception is caught and printed, leaving file and
         * path null.
         */
        private FileHandle(String path) {

            try {

                this.file = new File(path);
                this.path = path;


            } catch (Exception e) {

                e.printStackTrace();
            }

        }


        /**
         * Only this constructor sets parentDir, which copyChildInto and renameChildTo resolve
         * names against; either part null leaves file and path null.
         */
        private FileHandle(String parnetDir, String childName) {

            this.parentDir = parnetDir;
            this.childName = childName;

            if(parentDir != null && childName != null) {

                this.file = new File(this.parentDir+ File.separator+this.childName);
                path = file.getPath();
            }

        }


        public boolean copyFileInto(File to) {

            if(file != null && file.exists()) {

                FileOps fileOps = FileOps.of(file);
                return fileOps.copyInto(to);
            }

            return false;
        }


        /**
         * Appends text to the file through the writer from FileWriterFactory and returns that
         * writer's result; no search takes place.
         */
        public boolean containsText(String text) {

            if(file == null)
                createIfMissing();

            return FileWriterFactory.getFileWriter(file).append(text);

        }

        public boolean copyChildInto(String destFileName) {

            if(file != null && file.exists()) {

                FileOps fileOps = FileOps.of(file);
                return fileOps.copyInto(new File(parentDir+ File.separator+destFileName));
            }

            return false;
        }


        public boolean copyNamedInto(String destDirName) {

            if(file != null && file.exists()) {

                FileOps fileOps = FileOps.of(file);
                return fileOps.copyNamed(destDirName);
            }

            return false;
        }


        /**
         * Deletes an existing file first, so success leaves a new empty file; a failed delete
         * returns false before anything is created, and any exception is printed and reported as
         * false.
         */
        public boolean recreateFile() {

            try {
                if (file != null && file.exists()) {

                    if (!file.delete())
                        return false;
                }

                return file.createNewFile();

            } catch(Exception e) {
                e.printStackTrace();
                return false;

            }
        }

        public boolean createIfMissing() {

            try {

                if(file != null && file.exists())
                    return true;

                return file.createNewFile();
            } catch(Exception e) {

                e.printStackTrace();
                return false;
            }
        }

        /**
         * A missing file counts as deleted and returns true; only a null file returns false
         * without an attempt.
         */
        public boolean deleteFile() {

            if(file != null) {

                if(file.exists()) {

                    try {

                        return file.delete();
                    } catch(Exception e){

                        e.printStackTrace();
                        return false;
                    }
                }
            } else {

                return false;
            }

            return true;
        }

        /**
         * Returns true once the walk finishes even if some deletes failed, since their results are
         * ignored; false comes only from an exception, such as the loop meeting a null listing
         * from an unreadable directory.
         */
        public boolean deleteTree() {

            try {
                deleteRecursively(file);
                return true;

            } catch(Exception e) {
                e.printStackTrace();
            }

            return false;

        }

        /**
         * Children are removed first because File.delete cannot remove a non-empty directory.
         */
        private void deleteRecursively(File dir) throws Exception {


            if(dir.isDirectory()) {
                File[] children = dir.listFiles();
                for(File child : children) {
                    deleteRecursively(child);
                }
            }

            dir.delete();
        }



        public File getFile() {

            return file;
        }

        public String getPath() {

            return path;
        }

        public String getParentDir() {

            return parentDir;
        }

        public boolean exists() {

            return file.exists();
        }

        public boolean isReadableFile() {
            return file.exists() && file.isFile() && file.canRead();
        }

        /**
         * A directory with no entries, or whose listing fails, counts as empty; anything else
         * counts as empty when its length is 0, which includes a path that does not exist.
         */
        public boolean isEmpty() {
            String[] names = file.list();
            return file.isDirectory() ? names == null || names.length == 0 : file.length() == 0;
        }

        /**
         * Returns bare names, not full paths; a regular file, a missing path or a failed listing
         * yields an empty list.
         */
        public ArrayList<String> listEntries() {
            ArrayList<String> names = new ArrayList<>();
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    names.add(child.getName());
                }
            }
            return names;
        }

        /**
         * Decodes as UTF-8 and returns null when the file could not be read.
         */
        public String readText() {

            if(file == null)
                createIfMissing();

            return TextFileHelper.openReaderUtf8(file).getContent();

        }

        public ArrayList<String> readLines() {

            if(file == null)
                createIfMissing();

            return TextFileHelper.openReaderUtf8(file).getLines();
        }


        public boolean renameTo(File newFile) {
            return file.renameTo(newFile);
        }

        public boolean renameToPath(String path) {
            return file.renameTo(new File(path));
        }

        public boolean renameChildTo(String newChild) {
            return file.renameTo(new File(parentDir+File.separator+newChild));
        }


        /**
         * The UTF-8 writer opens the file without append, so existing content is replaced.
         */
        public boolean writeText(String content) {

            if(file == null)
                createIfMissing();

            return TextFileHelper.openWriterUtf8(file).writeText(content);

        }


    }

}
