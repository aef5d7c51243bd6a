/*
 * Opens a SQLite database named after the subclass and creates, upgrades, backs up and restores
 * it, with subclasses supplying the name, version, table definitions and hooks. The constructor
 * builds an SQLiteOpenHelper for "<name>.db" at that version. When the file is first created,
 * onCreate asks the subclass to fill the shared tables list, has each DbTable create itself, then
 * calls onCreateDatabase. Backups copy the database file into the ProfileManager backup directory,
 * and restores copy "<name>.db" from an external store directory back to the app's database path.
 */
package com.lib.base.cont;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.fram.database.DbTable;
import com.lib.with.util.DateTimes;
import com.lib.with.util.FileHelper;
import com.lib.with.util.FileStorage;
import com.lib.with.util.ProfileManager;

import java.io.File;
import java.util.ArrayList;

public abstract class DatabaseManager {
	public DbHelper helper;
	public ArrayList<DbTable> tables;
	public Context context;
	
	public DatabaseManager(Context context) {
		this.tables = new ArrayList<DbTable>();
		this.context = context;
		// getDatabaseName and getVersion are called from this constructor, so subclass
		// implementations run before subclass field initializers and must not rely on those
		// fields.
		this.helper = new DbHelper(context, getDatabaseName() + ".db", getVersion());
	}
	
	public class DbHelper extends SQLiteOpenHelper {
		public DbHelper(Context context, String dbName, int version) {
			super(context, dbName, null, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The tables list stays empty until here, since it is filled only when the helper
			// first creates the database file.
			defineTables(tables);
			for (int i = 0; i < tables.size(); i++) {
				createTable(db, tables.get(i));
			}
			// The hook runs after every defined table exists, so it can work on them.
			onCreateDatabase(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// No table handling happens here; the subclass handles every version step itself.
			onUpgradeDatabase(db, oldVersion, newVersion);
		}
	}

	public abstract int getVersion();
	public abstract String getDatabaseName();
	public abstract void defineTables(ArrayList<DbTable> tables);
	public abstract void onCreateDatabase(SQLiteDatabase db);
	public abstract void onUpgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion);

	private void createTable(SQLiteDatabase db, DbTable table) {
		table.createTables(db);
	}

	private void upgradeTable(SQLiteDatabase db, DbTable table) {
		table.dropTable(db);
	}
	
	public void backupDatabase(boolean datetime) {
		try {
			FileHelper.FileHandle fhSource = null;
			String destination = null;
			// With datetime true the file name gets the current date-time string before ".db", so
			// each backup gets its own name; with false every call targets the same fixed
			// "<name>.db" path.
			if (datetime) {
				fhSource = FileHelper.openFile(context.getDatabasePath(getDatabaseName() + ".db"));
				destination = ProfileManager.getInstance(context).getBackupDir() + "/" +
						getDatabaseName() + DateTimes.now().getDateTimeString() + ".db";
			} else {
				fhSource = FileHelper.openFile(context.getDatabasePath(getDatabaseName() + ".db"));
				destination = ProfileManager.getInstance(context).getBackupDir() + "/" +
						getDatabaseName() + ".db";
			}
			fhSource.copyNamedInto(destination);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the copy's result, or false if any step throws.
	 */
	public boolean restoreDatabase(String source) {
		try {
			File fDestination = context.getDatabasePath(getDatabaseName() + ".db");
			FileStorage.StorageDir dt = FileStorage.openExternalStore(context, source);
			String input = dt.getBaseDir() + "/" + getDatabaseName() + ".db";
			FileHelper.FileHandle fhSource = FileHelper.openFile(new File(input));
			return fhSource.copyNamedInto(fDestination.getPath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public ArrayList<String> getBackupPaths() {
		ArrayList<String> paths = new ArrayList<String>();
		// Only the untimestamped backup path is listed.
		paths.add(ProfileManager.getInstance(context).getBackupDir() + "/" + getDatabaseName() + ".db");
		
		return paths;
	}
	
	/**
	 * Unlike onCreate, this does not call onCreateDatabase, and the caller supplies the open
	 * database.
	 */
	public void createAllTables(SQLiteDatabase db) {
		defineTables(tables);
		for (int i = 0; i < tables.size(); i++) {
			createTable(db, tables.get(i));
		}
	}
}
