/*
 * Keeps one process-wide DbHelper that serializes its database operations. getHelper creates the
 * holder and helper on the first call, and open must then be given an SQLiteOpenHelper before any
 * other call. Each operation reopens the database through ensureOpen, runs while holding both the
 * helper's monitor and the shared static lock, and closes the database again. Query results are
 * copied into MatrixCursor objects so they stay readable after the close. Failures are printed and
 * turned into false, -1, 0 or null.
 */
package com.lib.fram.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.with.util.DatabaseUtil;

import java.util.ArrayList;

public class DbHolder {
	private static DbHolder dbHolder;
	private static DbHelper helper;
	/**
	 * Static, so it is shared by all helpers; the operations below take it inside their own
	 * synchronized methods.
	 */
	private static final Object lock = new Object();

	private DbHolder() {
	}
	
	/**
	 * Synchronized on the class, so concurrent first calls still create just one helper.
	 */
	public static synchronized  DbHelper getHelper(){
		if (dbHolder == null) {
			dbHolder = new DbHolder();
		}
		
		if(helper == null){
			helper = dbHolder.createHelper();
		}
		
		return helper;
	}
	
	private DbHelper createHelper() {
		return new DbHelper();
	}
	
	public  class DbHelper {
		private SQLiteOpenHelper openHelper;
		private SQLiteDatabase database;

		private DbHelper() {
			super();
		}
		
		/**
		 * Gets a writable database only when none is held or the held one was closed, which is the
		 * normal state after each operation below. openHelper must have been set by open, or this
		 * throws NullPointerException.
		 */
		private void ensureOpen(){
			boolean reopen = false;
			if(this.database == null){
				reopen = true;
			}else if(this.database != null){
				if(this.database.isOpen() == false){
					reopen = true;
				}
			}
			
			if(reopen){
				this.database = this.openHelper.getWritableDatabase();
			}
		}
		
		/**
		 * Reads the source from its current position to the end and copies every cell through
		 * getString, so the copy holds each value's string form; a null source gives null.
		 */
		private MatrixCursor copyCursor(Cursor source){
			MatrixCursor target = null;
			if(source != null){
				String[] columsn = source.getColumnNames();
				target = new MatrixCursor(columsn);
				while (source.moveToNext()) {
					MatrixCursor.RowBuilder rb = target.newRow();
					for (int i = 0; i < columsn.length; i++) {
						rb.add(source.getString(source.getColumnIndex(columsn[i])));
					}
				}
			}
			return target;
		}
		
		/**
		 * Same as copyCursor but stops after at most one row; an empty result gives a cursor with
		 * the column names and no rows.
		 */
		private MatrixCursor copyFirstRow(Cursor source){
			MatrixCursor target = null;
			if(source != null){
				String[] columsn = source.getColumnNames();
				target = new MatrixCursor(columsn);
				if(source.moveToNext()) {
					MatrixCursor.RowBuilder rb = target.newRow();
					for (int i = 0; i < columsn.length; i++) {
						rb.add(source.getString(source.getColumnIndex(columsn[i])));
					}
				}
			}
			return target;
		}
		
		public synchronized boolean deleteRows(String tablename, String whereClause,String[] whereArgs){
			boolean done = false;
			try{
				synchronized (lock) {
					this.ensureOpen();
					done = DatabaseUtil.deleteRows(this.database, tablename, whereClause, whereArgs);
					// Closed after each call. An exception before this line skips the close and is
					// caught below, and the next ensureOpen then reuses the still-open database.
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
				done = false;
			}
			return done;
		}
		
        public synchronized boolean dropTable(String tablename){
        	boolean done = false;
			try{
				synchronized (lock) {
					this.ensureOpen();
					done = DatabaseUtil.clearTable(this.database, tablename);
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
				done = false;
			}
			return done;
		}
		
        public synchronized boolean execBatch(ArrayList<String> sqls){
        	boolean done = false;
			try{
				synchronized (lock) {
					this.ensureOpen();
					
					done = DatabaseUtil.executeAll(this.database, sqls);
					
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
				done = false;
			}
			
			return done ;
		}
		
        public synchronized void execSql(String sql){
			try{
				synchronized (lock) {
					this.ensureOpen();
					
					this.database.execSQL(sql);
					
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		/**
		 * Stores the open helper and opens the database at once; returns this so calls can be
		 * chained.
		 */
		public DbHelper open(SQLiteOpenHelper dbOpenHelper) {
			this.openHelper = dbOpenHelper;
		
			this.ensureOpen();

			return this;
		}

		/**
		 * Returns the stored handle without reopening it, so after any operation here it refers to
		 * a closed database.
		 */
		public SQLiteDatabase getDatabase() {
			return this.database;
		}
		
		public synchronized boolean upsert(String tableName, ContentValues values) {
			boolean done = false;
			try{
				synchronized (lock) {
					this.ensureOpen();
					
					done = DatabaseUtil.insertRow(this.database, tableName, values);
					
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
				done = false;
			}
			return done;
		}
		
		public synchronized boolean upsertAll(String tableName, ArrayList<ContentValues> listValues) {
			boolean done = false;
			try{
				synchronized (lock) {
					this.ensureOpen();
					
					done = DatabaseUtil.insertAll(this.database, tableName, listValues);
					
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
				done = false;
			}
			return done;
		}
		
		/**
		 * Returns the row id from DatabaseUtil, or -1 if anything throws.
		 */
		public synchronized long insertRow(String tableName, ContentValues values) {
			long id = -1L;
			try{
				synchronized (lock) {
					this.ensureOpen();
					
					id = DatabaseUtil.insertRowGetId(this.database,tableName, values);
					
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
				id = -1L;
			}
			return id;
		}
		
		public synchronized MatrixCursor queryRaw(String sql, String[] argValues) {
			MatrixCursor target = null;
			try{
				synchronized (lock) {
					this.ensureOpen();
					
					Cursor source = this.database.rawQuery(sql, argValues);

					// Copied before both closes so the cursor handed to the caller does not depend
					// on the database staying open.
					target = this.copyCursor(source);
					
					source.close();
					
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return target;
		}
		
		public synchronized MatrixCursor queryRows(String TABLE_NAME, String[] columns,
				String whereClause, String[] whereArgs, String groupBy, String orderBy
				) {
			MatrixCursor target = null;
			try{
				synchronized (lock) {
					this.ensureOpen();
					Cursor source = this.database.query(TABLE_NAME,
							columns, 
							whereClause, 
							whereArgs, 
							groupBy, 
							null, 
							orderBy);

					target = this.copyCursor(source);
					
					source.close();
					
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
			return target;
		}
		
		/**
		 * Runs the same steps as queryRows.
		 */
		public synchronized MatrixCursor queryRowsCopy(String TABLE_NAME, String[] columns,
				String whereClause, String[] whereArgs, String groupBy, String orderBy
				) {
			MatrixCursor target = null;
			try{
				synchronized (lock) {
					this.ensureOpen();
					Cursor source = this.database.query(TABLE_NAME,
							columns, 
							whereClause, 
							whereArgs, 
							groupBy, 
							null, 
							orderBy);

					target = this.copyCursor(source);
					
					source.close();
					
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return target;
		}
		
		public synchronized int countRows(String TABLE_NAME,
				String whereClause, String[] whereArgs, String groupBy, String orderBy
				) {
			int countValue = 0;
			try{
				synchronized (lock) {
					this.ensureOpen();
					
					String[] columns;
					// The count is aliased countNumber so it can be read by name below.
					columns = new String[] { " count(*) as countNumber" };
					
					Cursor cursor = this.database.query(TABLE_NAME,
							columns, 
							whereClause, 
							whereArgs, 
							groupBy, 
							null, 
							orderBy);
					
					// The last row wins: with a groupBy that yields several groups, the count of
					// the last group is returned; no rows leaves 0.
					while (cursor.moveToNext()) {
						countValue = DatabaseUtil.readInt(cursor, "countNumber");
					}
					
					cursor.close();
					
					this.database.close();
					
				}
			}catch(Exception e){
				e.printStackTrace();
				countValue = 0;
			}
			return countValue;
		}
		
		/**
		 * The caller's SQL must name its count column countNumber, since only that column is read;
		 * the last row's value is returned.
		 */
		public synchronized int countRawRows(String sql, String[] argValues) {
			int countValue = 0;
			try{
				synchronized (lock) {
					this.ensureOpen();
					
					Cursor cursor = this.database.rawQuery(sql, argValues);
					
					while (cursor.moveToNext()) {
						countValue = DatabaseUtil.readInt(cursor, "countNumber");
					}
					
					cursor.close();
					
					this.database.close();
					
				}
			}catch(Exception e){
				e.printStackTrace();
				countValue = 0;
			}
			return countValue;
		}
		
		public synchronized MatrixCursor queryRawSingle(String sql, String[] argValues) {
			MatrixCursor target = null;
			try{
				synchronized (lock) {
					this.ensureOpen();
					
					Cursor source = this.database.rawQuery(sql, argValues);

					target = this.copyFirstRow(source);
					
					source.close();
					
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
				target = null;
			}
			return target;
		}
		
		public synchronized MatrixCursor querySingle(String TABLE_NAME, String[] columns,
				String whereClause, String[] whereArgs, String groupBy, String orderBy
				) {
			MatrixCursor target = null;
			try{
				synchronized (lock) {
					this.ensureOpen();
					Cursor source = this.database.query(TABLE_NAME,
							columns, 
							whereClause, 
							whereArgs, 
							groupBy, 
							null, 
							orderBy);

					target = this.copyFirstRow(source);
					
					source.close();
					
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
				target = null;
			}
			return target;
		}
		
		/**
		 * Reads the column named value from the caller's SQL and keeps the last row's value, or 0
		 * if there are no rows or an error occurs.
		 */
		public synchronized double queryDouble(String sql, String[] argValues) {
			double countValue = 0;
			try{
				synchronized (lock) {
					this.ensureOpen();
					
					Cursor cursor = this.database.rawQuery(sql, argValues);
					
					while (cursor.moveToNext()) {
						countValue = DatabaseUtil.readDouble(cursor, "value");
					}
					
					cursor.close();
					
					this.database.close();
					
				}
			}catch(Exception e){
				e.printStackTrace();
				countValue = 0;
			}
			return countValue;
		}
		
		public synchronized boolean updateRows(String tablename, ContentValues values, String whereClause, String[] whereArgs) {
			boolean done = false;
			try{
				synchronized (lock) {
					this.ensureOpen();
					
					done = DatabaseUtil.updateRows(this.database, tablename, values, whereClause, whereArgs);
					
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
				done = false;
			}
			
			return done ;
		}
		
		/**
		 * All rows are updated inside one open and close cycle, with the three lists passed as
		 * given to DatabaseUtil.updateAll.
		 */
		public synchronized boolean batchUpdate(String tablename,ArrayList<ContentValues> listValues, ArrayList<String> whereClauses, ArrayList<String[]> whereArgss) {
			boolean done = false; 
			try{
				synchronized (lock) {
					this.ensureOpen();
					
					done = DatabaseUtil.updateAll(this.database, tablename, listValues, whereClauses, whereArgss);
					
					this.database.close();
				}
			}catch(Exception e){
				e.printStackTrace();
				done = false;
			}
			return done ;
		}

	}
}
