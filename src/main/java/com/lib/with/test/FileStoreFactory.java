/*
 * Hands out file stores that read and write whole text files, each store holding a directory and a
 * handle opened on the directory joined to a file name with a backslash. The static methods create
 * the factory on first use and then build a new store per call. Reading splits the main file's
 * text into non-empty lines, and writing joins lines back with newlines and replaces the file's
 * text. A second handle is opened only when a non-empty second file name is given.
 */
package com.lib.with.test;

import com.lib.with.util.FileHelper;
import com.lib.with.util.FileHelper.FileHandle;
import com.lib.with.util.ListUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;

public class FileStoreFactory {
	private FileStoreFactory() {
		
	}

	private FileStore createStore(String path,String file) {
		return new FileStore(path,file, null);
	}
	private FileStore createStoreWithSecondary(String path,String file,String readFile) {
		return new FileStore(path,file,readFile);
	}
	
	public class FileStore{
		String path;
		FileHandle readFh,writeFh;
		private FileStore(String path,String file,String readFile) {
			this.path = path;
			writeFh = FileHelper.openFilePath(path + "\\" + file);
			if(StringUtils.isNotEmpty(readFile))
				readFh = FileHelper.openFilePath(path + "\\" + readFile);
		}
		
		public String getPath() {
			return path;
		}
		public ArrayList<String> readLines(boolean debug) {
			ArrayList<String> res = new ArrayList<String>();
			// Lines are read from the same handle that writing uses, and with debug on the text is
			// read a second time for the log.
			ArrayList<String> lines = ListUtil.from(writeFh.readText()).split("\n");
			if (debug) {
				Logger.debug("=======================> In");
				Logger.debug(writeFh.readText());
			}
			for(int i = 0;i < lines.size();i++) {
				// Empty lines are dropped, so the text "a\n\nb\n" gives the list [a, b].
				if(StringUtils.isNotEmpty(lines.get(i))) {
					res.add(lines.get(i));
				}
			}
			return res;
		}
		public boolean writeLines(ArrayList<String> lines,boolean debug) {
			StringBuffer sb = new StringBuffer("");
			for(int i = 0;i < lines.size();i++) {
				// No newline follows the last line, so [a, b] is written as "a\nb" and an empty
				// list writes an empty string.
				sb.append((i == lines.size() - 1 ?  lines.get(i) : lines.get(i) + "\n"));
			}
			if (debug) {
				Logger.debug("=======================> Out");
				Logger.debug(sb.toString());
			}
			// The result is whatever the handle's write reports.
			return writeFh.writeText(sb.toString());
		}

		public boolean writeText(String str,boolean debug) {
			if (debug) {
				Logger.debug("=======================> Out");
				Logger.debug(str);
			}
			return writeFh.writeText(str);
		}
	}

	private static FileStoreFactory instance;
	
	public static FileStore getStore(String path,String file) {
		if(instance == null) instance = new FileStoreFactory();
		return instance.createStore(path,file);
	}
	
	public static FileStore getStoreWithSecondary(String path,String file,String readFile) {
		if(instance == null) instance = new FileStoreFactory();
		return instance.createStoreWithSecondary(path, file, readFile);
	}
}
