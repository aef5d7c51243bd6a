/*
 * Binds one DbTable, made by the subclass's createEntity, to a DbHelper and forwards most table
 * work to it. Besides direct calls it keeps two buffers. pendingSql collects insert statements
 * that flushPending runs as one batch. insertBuffer collects JSON object text that
 * flushInsertBuffer closes into an array and inserts as rows.
 */
package com.lib.fram.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.with.ctil.TextHelper;
import com.lib.with.util.JsonUtil;
import com.lib.with.util.Logger2;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;

public abstract  class TableManager {
	
	public ArrayList<String> pendingSql = new ArrayList<String>();
	
	/**
	 * Always starts with "["; appendValue adds each value followed by a comma.
	 */
	public StringBuilder insertBuffer = new StringBuilder("[");
	
	public DbTable table ;
	
	public DbHolder.DbHelper dbHelper;
	
    public abstract DbTable createEntity();
	
	public TableManager(SQLiteOpenHelper dbOpenHelper,DbHolder.DbHelper dbHelper) {
		super();
		this.dbHelper = dbHelper;
		// createEntity runs from the base constructor, before the subclass's own field
		// initializers have run, so it must not rely on them.
		table = createEntity();
	}
	
	public boolean deleteAll(){
		return table.deleteRows();
	}
	
	public boolean clearAll(){
		return table.clearTable();
	}
	
	public void logQuery(String tag){
		table.logQuery(tag);
	}
	
	public void execute(String sql){
		dbHelper.execSql(sql);
	}
	
	public void createTable(){
		SQLiteDatabase db = dbHelper.getDatabase();
		table.createTables(db);
		Logger2.error("forTable_create: ",table.getTableName());
	}

	public void createIndexes(){
		SQLiteDatabase db = dbHelper.getDatabase();
		table.createTablesIfNotExists(db);
	}
	
	/**
	 * With drop the table is dropped and recreated first; either way createTablesIfNotExists runs
	 * afterwards.
	 */
	public void createOrRecreate(boolean drop){
		if(drop){
			this.dropAndCreate();
		}
		this.createIndexes();
	}
	
	public void dropAndCreate(){
		SQLiteDatabase db = dbHelper.getDatabase();
		db.execSQL("DROP TABLE IF EXISTS " + table.getTableName());
		table.createTables(db);
		Logger2.error("forTable_dropCreate: ",table.getTableName());
	}
	
	public ArrayList<ContentValues> getAllValues() {
		return table.selectAllValues();
	}
	
	public int count() {
		return table.countFiltered();
	}
	
	public String[] getColumns() {
		return table.getSystemColumns();
	}
	
	public boolean insertValues(ContentValues values) {
		 ArrayList<ContentValues> listValues = new ArrayList<ContentValues>();
		 listValues.add(values);
		 return table.insertValuesBatch(listValues);
	}
	
	public boolean insertEntity(DbTable dbEntity) {
		ArrayList<ContentValues> listValues = new ArrayList<ContentValues>();
		listValues.add(dbEntity.getValues());
		return table.insertValuesBatch(listValues);
	}
	
	public boolean insertAll(ArrayList<ContentValues> listValues) {
		return table.insertValuesBatch(listValues);
	}
	
	public boolean flushInsertBuffer() {
		String json = insertBuffer.toString();
		boolean withData = true;
		// A buffer holding only "[" means nothing was appended, so no insert is attempted and
		// false is returned.
		if(StringUtil.isEqual(json,"[")){
			withData = false;
		}
		
		if(withData){
			
			// After appendValue("{a}") and appendValue("{b}") the buffer is "[{a},{b},"; that text
			// goes through dropLast(1) and gets "]" appended before it is parsed into rows.
			ArrayList<ContentValues> listValues = JsonUtil.createJsonReader(
					TextHelper.getTextOps(json).dropLast(1) + "]"
					).getRows();
			// Reset before the insert runs, so buffered values are not kept if the insert fails.
			insertBuffer = new StringBuilder("[");
			return table.insertValuesBatch(listValues);
		}else{
			return false;
		}
	}
	
	public boolean flushPending(){
		boolean result = dbHelper.execBatch(pendingSql);
		// Cleared whatever the batch returned.
		pendingSql = new ArrayList<String>();
		return result;
	}
	
	public void queueInsert(String sql){
		// sql is appended directly after the table name, so it must start with a space, as in "
		// (id) values (1)".
		pendingSql.add("insert into " + table.getTableName() + sql);
	}
	
	public void appendValue(String value){
		insertBuffer.append(value + ",");
	}
	
	public boolean updateAll(ArrayList<DbTable> dbEntity) {
		return table.insertAll(dbEntity);
	}

}
