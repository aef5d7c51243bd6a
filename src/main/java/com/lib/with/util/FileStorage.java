/*
 * Hands out StorageDir objects, each rooted at one directory: the app's internal files directory,
 * a path under the internal or external storage root, or the DCIM/Camera folder on external
 * storage. The static factories lazily create one shared outer instance, because StorageDir is an
 * inner class and needs an enclosing object. Each StorageDir keeps a base path and a Context. Its
 * methods resolve names against that base through FileHelper, and hand text, byte and bitmap I/O
 * to FileHelper, BitmapHelper or a plain stream. The constructors that check storage throw a bare
 * Exception when external storage is not mounted or directories cannot be ensured.
 */
package com.lib.with.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.lib.with.vtil.BitmapHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class FileStorage {

	/**
	 * Shared enclosing instance for every StorageDir, created by whichever factory is called
	 * first.
	 */
	private static FileStorage instance;

	private FileStorage(){}

	/**
	 * Rooted at the app's internal files directory; this path neither checks mounting nor creates
	 * directories, so it cannot throw.
	 */
	public static FileStorage.StorageDir getInternalStore(Context context){
		if(instance == null){
			instance = new FileStorage();
		}
		return instance.createInternalStore(context);
	}

	private StorageDir createInternalStore(Context context){
		return new StorageDir(context);
	}

	/**
	 * Rooted at DCIM/Camera under the external storage root; throws if storage is not mounted or
	 * the folder cannot be ensured.
	 */
	public static FileStorage.StorageDir getExternalStore(Context context) throws Exception{
		if(instance == null){
			instance = new FileStorage();
		}
		return instance.createExternalStore(context);
	}

	private StorageDir createExternalStore(Context context) throws Exception{
		return new StorageDir(context, true);
	}

	public static StorageDir openStore(Context context, String dirName) throws Exception{
		if(instance == null){
			instance = new FileStorage();
		}
		return instance.createStore(dirName, null, null, false, context);
	}

	public static StorageDir openNestedStore(Context context, String dirName, String subName) throws Exception{
		if(instance == null){
			instance = new FileStorage();
		}
		return instance.createStore(dirName, subName, null, false, context);
	}

	public static StorageDir openDeepStore(Context context, String dirName, String subName, String fileName) throws Exception{
		if(instance == null){
			instance = new FileStorage();
		}
		return instance.createStore(dirName, subName, fileName, false, context);
	}

	public static StorageDir openExternalStore(Context context, String dirName) throws Exception{
		if(instance == null){
			instance = new FileStorage();
		}
		return instance.createStore(dirName, null, null, true, context);
	}

	public static StorageDir openExternalNestedStore(Context context, String dirName, String subName) throws Exception{
		if(instance == null){
			instance = new FileStorage();
		}
		return instance.createStore(dirName, subName, null, true, context);
	}

	public static StorageDir openExternalDeepStore(Context context, String dirName, String subName, String fileName) throws Exception{
		if(instance == null){
			instance = new FileStorage();
		}
		return instance.createStore(dirName, subName, fileName, true, context);
	}

	/**
	 * The external flag chooses the external storage root over the context's files directory as
	 * the start of the path.
	 */
	private StorageDir createStore(String dirName, String subName, String fileName, boolean external, Context context) throws Exception{
		return new StorageDir(dirName, subName, fileName, external, context);
	}

	public class StorageDir{

		public final static String TXT_EXTENSION = ".txt";
		public final static String JPG_EXTENSION = ".jpg";
		public final static String PNG_EXTENSION = ".png";

		private String basePath;
		private Context context;

		/**
		 * Only a leading chain of non-null names is appended. For example, dirName "a", subName
		 * null and fileName "f" give base/a, so fileName is dropped. With dirName null the base
		 * root itself is used.
		 */
		private StorageDir(String dirName, String subName, String fileName, boolean external, Context context) throws Exception{

			final File base;
			this.context = context;

			if(external){
				if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
					throw new Exception();
				}
				base = Environment.getExternalStorageDirectory();
			}else{
				base = context.getFilesDir();
			}

			basePath = base.getPath();

			if(fileName != null && subName != null && dirName != null){
				basePath += File.separator + dirName + File.separator + subName + File.separator + fileName;
			}else if(subName != null && dirName != null){
				basePath += File.separator + dirName + File.separator + subName;
			}else if(dirName != null){
				basePath += File.separator + dirName;
			}

			// A false result from ensureDirs aborts construction, so a returned store has passed
			// FileHelper's directory check.
			if(!FileHelper.openDir(basePath).ensureDirs()){
				throw new Exception();
			}
		}

		/**
		 * No mount check or directory creation, unlike the other two constructors.
		 */
		private StorageDir(Context context) {
			this.context = context;
			basePath = context.getFilesDir().getPath();
		}

		private StorageDir(Context context, boolean external) throws Exception{
			this.context = context;
			//note, explicitly setting files to public storage (gallery)
			basePath = "file://android_asset/";
			// Either basePath ends as root/DCIM/Camera and the folder is ensured, or construction
			// throws.
			if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
				basePath = Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera";
				if(!FileHelper.openDir(basePath).ensureDirs()){
					throw new Exception();
				}
			}else{
				throw new Exception();
			}
		}

		public Bitmap readBitmap(String fileName){
			return BitmapHelper.fromPath(FileHelper
							.openFileIn(basePath, fileName)
							.getPath())
					.getBitmap();
		}

		/**
		 * Writes PNG here, while storeBitmap writes JPEG; in both the name is used as given, with
		 * no extension added.
		 */
		public boolean saveBitmap(String fileName, Bitmap image){
			return BitmapHelper.fromBitmap(image)
				.savePng(FileHelper
					.openFileIn(basePath, fileName)
					.getPath());
		}

		public boolean storeBitmap(String fileName, Bitmap image){
			return BitmapHelper.fromBitmap(image)
					.saveJpeg(FileHelper
							.openFileIn(basePath, fileName)
							.getPath());
		}

		public boolean hasFile(String fileName){
			return FileHelper.openFileIn(basePath, fileName).getFile().isFile();
		}

		public boolean hasDirectory(String dirName){
			return FileHelper.openFileIn(basePath, dirName).getFile().isDirectory();
		}

		public boolean exists(){
			return FileHelper.openFilePath(basePath)
					.exists();
		}

		public boolean checkFile(String fileName){
			return FileHelper.openFileIn(basePath, fileName)
					.isReadableFile();
		}

		/**
		 * Unlike checkFile, takes a full path that is not resolved against basePath.
		 */
		public boolean checkPath(String path){
			return FileHelper.openFilePath(path)
					.isReadableFile();
		}

		public boolean renameFile(String name, String newName){
			return FileHelper.openFileIn(basePath, name)
					.renameChildTo(newName);
		}

		public boolean copyFile(String src, String dest){
			return FileHelper.openFileIn(basePath, src)
					.copyChildInto(dest);
		}

		public String readText(String pathName){
			return FileHelper.openFileIn(basePath, pathName)
					.readText();
		}

		public ArrayList<String> listEntries(String pathName){
			return FileHelper.openFileIn(basePath, pathName)
							.listEntries();
		}

		/**
		 * Extensions are tested in the order .txt, .jpg, .png with contains, and the first match
		 * wins; replace then removes every occurrence of it. So "a.txt.png" becomes "a.png", and
		 * "photo.jpg" becomes "photo". Names with none of the three are skipped.
		 */
		public void stripExtensions(){
			final ArrayList<String> fileNames = listFileNames();
			String extension;
			for(int i = 0; i < fileNames.size(); i++){
				if(fileNames.get(i).contains(StorageDir.TXT_EXTENSION)){
					extension = StorageDir.TXT_EXTENSION;
				}else if(fileNames.get(i).contains(StorageDir.JPG_EXTENSION)){
					extension = StorageDir.JPG_EXTENSION;
				}else  if(fileNames.get(i).contains(StorageDir.PNG_EXTENSION)){
					extension = StorageDir.PNG_EXTENSION;
				}else{
					continue;
				}
				renameFile(fileNames.get(i), fileNames.get(i).replace(extension, ""));
			}
		}

		public boolean writeText(String fileName, String text){
			return FileHelper.openFileIn(basePath, fileName)
					.writeText(text);
		}

		/**
		 * Returns the file's absolute path on success, or null when getFile gives null or any
		 * write step throws; the stream is closed on both paths.
		 */
		public String writeBytes(String fileName, byte[] data){
			File file = getFile(fileName);
			OutputStream strm = null;

			if(file != null) {
				try {
					strm = new FileOutputStream(file);
					strm.write(data);
					strm.close();
				} catch (Exception e) {
					e.printStackTrace();
					try {
						if(strm != null) {
							strm.close();
						}
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}
					return null;
				}
				return file.getAbsolutePath();
			}else{
				return null;
			}
		}

		/**
		 * Takes a full path; scanMediaFile resolves a name under basePath instead. Both completion
		 * callbacks do nothing.
		 */
		public void scanMedia(String path){
			 MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{ path },null,
					 new MediaScannerConnection.OnScanCompletedListener() {
						 public void onScanCompleted(String path, Uri uri) {}
					 });
		}

		public void scanMediaFile(String name){
			 MediaScannerConnection.scanFile(context, new String[]{ FileHelper.openFileIn(basePath, name).getPath() },null,
					 new MediaScannerConnection.OnScanCompletedListener() {
						 public void onScanCompleted(String path, Uri uri) {}
					 });
		}

		public File getFile(String fileName){
			return FileHelper.openFileIn(basePath, fileName).getFile();
		}

		public String getFilePath(String fileName){
			return FileHelper.openFileIn(basePath, fileName).getPath();
		}

		public String getBasePath(){
			return new File(basePath).getPath();
		}

		public File getBaseDir(){
			return new File(basePath);
		}

		public ArrayList<String> listFileNames(){
			ArrayList<String> list = new ArrayList<>();
			try {
				// listFiles returns null when the base is not a readable directory; the resulting
				// exception is caught, so the method then returns an empty list.
				File[] files =  getBaseDir().listFiles();
				for(int i = 0; i < files.length; i++){
					list.add(files[i].getName());
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return list;
		}

		/**
		 * Falls back to an empty string if reading the storage root throws.
		 */
		public String getExternalRoot(){
			try {
				return Environment.getExternalStorageDirectory().getPath();
			}catch(Exception e){
				e.printStackTrace();
				return "";
			}
		}

		/**
		 * Removes every occurrence of basePath, then every separator, so nested paths flatten. For
		 * example, basePath + "/x/y.png" becomes "/x/y.png" and then "xy.png".
		 */
		public String relativePath(String path){
			return path.replace(basePath, "").replace(File.separator, "");
		}

		/**
		 * Matches an extension anywhere in the name, so "notes.txt.bak" counts; stops at the first
		 * match.
		 */
		public boolean hasMediaFiles(){
			ArrayList<String> files = listFileNames();
			for(int i = 0; i < files.size(); i++){
				if(files.get(i).contains(TXT_EXTENSION) ||
					files.get(i).contains(JPG_EXTENSION) ||
					files.get(i).contains(PNG_EXTENSION)){
					return true;
				}
			}
			return false;
		}

		public boolean isEmpty(String path){
			return FileHelper.openFileIn(basePath, path).isEmpty();
		}

	}
}
