/*
 * Base for table-backed records: a subclass supplies fromCursor, and this class runs create,
 * query, insert, update, delete and count operations through a DbHolder.DbHelper. These operations
 * use the inherited values, columns, table name and where, group and order parts. Only the
 * DbHelper constructor stores the helper, so records built with the other constructors can convert
 * data but need that one before any database call. Query results arrive as a MatrixCursor and are
 * turned into new records through fromCursor, row by row, with each record's cursor reference
 * cleared so only its values remain. The list and single-record queries catch exceptions, print
 * them and return what they have: an empty list, a partial list or null.
 */
package com.lib.fram.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("serial")
public abstract class DbTable extends DbEntity {
	
	private static final long SERIAL_ID = -2545294721488831826L;
	private DbHolder.DbHelper dbHelper;
	
	public DbTable(){
		super();
	}
	
	
	public DbTable(Cursor cursor) {
		super(cursor);
	}

	public DbTable(DbHolder.DbHelper dbHelper) {
		super(dbHelper.getDatabase());
		this.dbHelper = dbHelper;
	}

	public DbTable(boolean valuesExists) {
		super(valuesExists);
	}

	
	/**
	 * Reads rows with moveToNext from the cursor's current position; an exception ends the loop,
	 * and the rows converted so far are still returned.
	 */
	private ArrayList<ContentValues> cursorToContentValuesList(MatrixCursor mcursor) {
		ArrayList<ContentValues> values = new ArrayList<ContentValues>();
		DbTable entity;
		try {
			while(mcursor.moveToNext()){
				entity = fromCursor(mcursor);
				entity.cursor = null;
				values.add(entity.values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return values;
	}
	
	/**
	 * Turns the current values into a one-row cursor so fromCursor can rebuild a record from them.
	 * Columns follow the valueSet iteration order, and the cursor is left on its only row.
	 * Example: values {title=a, id=3} give columns title, id and one row a, 3. Empty or null
	 * values give null.
	 */
	private MatrixCursor valuesToCursor() {
		MatrixCursor mcursor = null;
		if(values!=null&&values.size()>0){
			// Create columns for cursor
			Iterator<Map.Entry<String,Object>> iter = values.valueSet().iterator();
			int size = values.size();
			String[] keys = new String[size];
			int i = 0;
			while(iter.hasNext()){
				keys[i] = iter.next().getKey();
				i++;
			}
			mcursor = new MatrixCursor(keys);
			
			String key;
			MatrixCursor.RowBuilder row = mcursor.newRow();
			for (i = 0; i < size; i++) {
				key = keys[i];
				row.add(values.get(key));
			}
			mcursor.moveToFirst();
		}
		return mcursor;
	}

	private ArrayList<DbTable> cursorToRecords(MatrixCursor mcursor) {
		ArrayList<DbTable> entities = new ArrayList<DbTable>();
		DbTable entity;
		try {
			while(mcursor.moveToNext()){
				entity = fromCursor(mcursor);
				entity.cursor = null;
				entities.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entities;
	}
	
	
	/**
	 * Grouped queries select the group arguments instead of the plain column list.
	 */
	private String[] getSelectColumns(){
		if(getGroupBy()==null)
			return columns;
		else
			return getGroupArgs();
	}
	
	/**
	 * This method and the two helpers below build their lists in the same entity order, so
	 * position i of each list describes the same row for batchUpdate.
	 */
	private ArrayList<ContentValues> recordsToContentValues(ArrayList<DbTable> entities) {
		ArrayList<ContentValues> values = new ArrayList<ContentValues>();
		for (int i = 0; i < entities.size(); i++) {
			values.add(entities.get(i).values);
		}
		return values;
	}
	
	/**
	 * Logs a right-aligned text table at error level under the tag Sqlite: a header of column
	 * names, then each row from the cursor's current position, with nulls shown as empty. Each
	 * column is as wide as its longest cell. For example, the cells id, 7 and 12 get width 2, so 7
	 * is printed as a space followed by 7, and every cell is preceded by two spaces.
	 */
	private void printCursor(MatrixCursor cur) {
		ArrayList<String[]> rows = new ArrayList<>();
		String[] columnNames = cur.getColumnNames();
		if (columnNames != null && columnNames.length > 0) {
			rows.add(columnNames);
			while (cur.moveToNext()) {
				String[] record = new String[columnNames.length];
				for (int i = 0; i < columnNames.length; i++) {
					record[i] = cur.getString(i) == null ? "" : cur.getString(i);
				}
				rows.add(record);
			}
		}
		
		int[] spaces = new int[columnNames.length];
		
		
		for (int i = 0; i < rows.size(); i++) {
			String[] record = rows.get(i);
			for (int j = 0; j < record.length; j++) {
				int len = record[j].length();
				if (len > spaces[j]) {
					spaces[j] = len;
				}
			}
		}
		
		for (int i = 0; i < rows.size(); i++) {
			String[] record = rows.get(i);
			String rec = "";
			for (int j = 0; j < record.length; j++) {
				String temp = record[j];
				while (temp.length() != spaces[j]) {
					temp = " " + temp;
				}
				rec = rec + "  " + temp;
			}
			Log.e("Sqlite", rec);
		}
	}
	
	private ArrayList<String[]> recordsToArrays(ArrayList<DbTable> entities) {
		ArrayList<String[]> values = new ArrayList<String[]>();
		for (int i = 0; i < entities.size(); i++) {
			values.add(entities.get(i).getWhereArgs());
		}
		return values;
	}
	
	private ArrayList<String> recordsToStrings(ArrayList<DbTable> entities) {
		ArrayList<String> values = new ArrayList<String>();
		for (int i = 0; i < entities.size(); i++) {
			values.add(entities.get(i).getWhereClause());
		}
		return values;
	}
	
	/**
	 * Runs the SQL as a raw query with this record's where arguments and logs the result; failures
	 * are only printed.
	 */
	public void logQuery(String query) {
		try {
			MatrixCursor cursor = dbHelper.queryRaw(query, getWhereArgs());
			printCursor(cursor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the first matching record, or null when nothing matches or the query throws.
	 */
	public DbTable findFirst() {
		DbTable entity = null;
		try {
			ArrayList<DbTable> list = cursorToRecords(dbHelper
                    .queryRows(tableName, getSelectColumns(), getWhereClause(),
                    		getWhereArgs(), getGroupBy(), getOrderBy()));
			if (list != null && list.size() > 0) {
				entity = list.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}
	
	/**
	 * section is a complete SQL statement; its placeholders are filled from this record's where
	 * arguments.
	 */
	public DbTable findFirstWhere(String section) {
		DbTable entity = null;
		try {
			ArrayList<DbTable> list = cursorToRecords(dbHelper.queryRaw(section, getWhereArgs()));
			if (list != null && list.size() > 0) {
				entity = list.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}
	
	public double sumWhere(String section) {
		return dbHelper.queryDouble(section, getWhereArgs());
	}
	
	/**
	 * Sends the whole values set to updateRows for the rows matching this record's where clause.
	 */
	public boolean upsert() {
		return dbHelper.updateRows(tableName, values, getWhereClause(), getWhereArgs());
	}

	public void dropTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + getTableName());
	}

    public abstract DbTable fromCursor(Cursor cursor);
    
    public boolean insertAll(ArrayList<DbTable> entities) {
        boolean result = false;
        try {
        	ArrayList<ContentValues> values = recordsToContentValues(entities);
        	ArrayList<String> wheres = recordsToStrings(entities);
        	ArrayList<String[]> whereArgs = recordsToArrays(entities);
        	result = dbHelper.batchUpdate(tableName, values, wheres, whereArgs);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return result;
    }
    
    /**
     * The new field is added to values, and then every value held, not only this one, is written
     * to the matching rows. saveStringField and saveTitle behave the same way, and saveTitle
     * writes the title key.
     */
    public boolean saveIntField(String key, int value) {
        values.put(key, value);
        return dbHelper.updateRows(tableName, values, getWhereClause(), getWhereArgs());
    }
    
    public boolean saveStringField(String key, String value) {
        values.put(key, value);
        return dbHelper.updateRows(tableName, values, getWhereClause(), getWhereArgs());
    }
    
    public boolean saveTitle(String title) {
        values.put("title", title);
        return dbHelper.updateRows(tableName, values, getWhereClause(), getWhereArgs());
    }
	/**
	 * Each statement has its own try, so a failing CREATE TABLE still lets the indexes be built.
	 * Each configured index is dropped by name and recreated, and empty or null index SQL is
	 * skipped.
	 */
	public DbTable createTables(SQLiteDatabase db) {
		try {
			db.execSQL(getCreateSql());
		} catch (Exception e) {
			e.printStackTrace();
		}
		String query = getIndexSql1();
		if (query != null && query.length() > 0) {
			try {
				db.execSQL("DROP INDEX IF EXISTS " + getIndexName1());
				db.execSQL(query);
			} catch (Exception e) { e.printStackTrace(); }
		}
		
		query = getIndexSql2();
		if(query!=null&&query.length()>0){
			try {
				db.execSQL("DROP INDEX IF EXISTS "+getIndexName2());
				db.execSQL(query);
			} catch (Exception e) { e.printStackTrace(); }
		}
		
		query = getIndexSql3();
		if(query!=null&&query.length()>0){
			try {
				db.execSQL("DROP INDEX IF EXISTS "+getIndexName3());
				db.execSQL(query);
			} catch (Exception e) { e.printStackTrace(); }
		}
		return this;
	}

	public boolean deleteRows() {
		return dbHelper.deleteRows(tableName, getWhereClause(), getWhereArgs());
	}

	public boolean clearTable() {
		return dbHelper.dropTable(tableName);
	}
	
	/**
	 * Replaces this record's values and returns a new record rebuilt from them through a one-row
	 * cursor; null input returns null without touching values.
	 */
	public DbTable fromValues(ContentValues values) {
		if(values==null) return null;
		this.values = values;
		return fromCursor(valuesToCursor());
	}

	/**
	 * Adds the if-not-exists clause by plain text replacement, which only matches the exact
	 * uppercase phrase with single spaces; unmatched SQL runs unchanged. Unlike in createTables,
	 * indexes are not dropped here.
	 */
	public DbTable createTablesIfNotExists(SQLiteDatabase db) {
		try {
			String create = getCreateSql().replace("CREATE TABLE", "CREATE TABLE if not exists");
			db.execSQL(create);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String query = getIndexSql1();
		if(query!=null&&query.length()>0){
			try {
				String create = query.replace("CREATE INDEX", "CREATE INDEX  if not exists");
				db.execSQL(create);
			} catch (Exception e) { e.printStackTrace(); }
		}
		
		query = getIndexSql2();
		if(query!=null&&query.length()>0){
			try {
				String create = query.replace("CREATE INDEX", "CREATE INDEX  if not exists");
				db.execSQL(create);
			} catch (Exception e) { e.printStackTrace(); }
		}
		
		query = getIndexSql3();
		if(query!=null&&query.length()>0){
			try {
				String create = query.replace("CREATE INDEX", "CREATE INDEX  if not exists");
				db.execSQL(create);
			} catch (Exception e) { e.printStackTrace(); }
		}
		return this;
	}
	

	@Override
	public String getCreateSql() {
		return this.createSql;
	}
	
	@Override
	public String getTableName() {
		return tableName;
	}

	public boolean insert() {
		return dbHelper.upsert(tableName, values);
	}

	public boolean insertValuesBatch(ArrayList<ContentValues> toAdd) {
		return dbHelper.upsertAll(tableName, toAdd);
	}

	/**
	 * The long row id is cast to int, so ids above Integer.MAX_VALUE wrap; insertAndGetLongId
	 * keeps the full value.
	 */
	public int insertAndGetId() {
		return (int) dbHelper.insertRow(tableName, values);
	}

	public long insertAndGetLongId() {
		return dbHelper.insertRow(tableName, values);
	}

    public ArrayList<DbTable> selectAll() {
        ArrayList<DbTable> result = new ArrayList<DbTable>();
        try {
            MatrixCursor mcur = dbHelper
                    .queryRows(tableName, getSelectColumns(), getWhereClause(),
                    		getWhereArgs(), getGroupBy(), getOrderBy());
            result = cursorToRecords(mcur);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public ArrayList<DbTable> selectWhere(String section) {
        ArrayList<DbTable> result = new ArrayList<DbTable>();
        try {
        	MatrixCursor cursor = dbHelper.queryRaw(section, getWhereArgs());
            result = cursorToRecords(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public ArrayList<ContentValues> selectAllValues() {
        ArrayList<ContentValues> result = new ArrayList<ContentValues>();
        try {
            MatrixCursor mcur = dbHelper
                    .queryRows(tableName, getSelectColumns(), getWhereClause(),
                    		getWhereArgs(), getGroupBy(), getOrderBy());
            result = cursorToContentValuesList(mcur);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
	/**
	 * Counting uses the same where, group and order parts as selectAll.
	 */
	public int countFiltered() {
		return dbHelper.countRows(tableName, getWhereClause(), getWhereArgs(), getGroupBy(), getOrderBy());
	}
	
	/**
	 * Builds a URL query string from the given pairs, which also replace this record's values, or
	 * from the current values when pairs is null. Each non-null value is URL-encoded as UTF-8, and
	 * entries are joined with &. For example, {a=x y, b=1} yields a=x+y&b=1, in valueSet iteration
	 * order. Values containing Hangul are encoded and then rebuilt from their UTF-8 bytes.
	 */
	public String toEncodedQuery(ContentValues pairs) {
		if(pairs!=null) values = pairs;
		String query = "";
		if(values!=null&&values.size()>0){
			Map.Entry<String,Object> entry;
			int cnt=0;
			for (Iterator<Map.Entry<String, Object>> it = values.valueSet().iterator(); it.hasNext(); ) {
				entry = it.next();
				try {
					if(entry.getValue()!=null&&entry.getValue().toString()!=null){
						String value = entry.getValue().toString();
						if(value.matches(".*[ㄱ-ㅎㅏ-ㅣ가-힣]+.*")) {
							String strTemp = URLEncoder.encode(value, "UTF-8");
							value = new String(strTemp.getBytes("UTF-8"));
						}
						else {
							value = URLEncoder.encode(value, "UTF-8");
						}
						// cnt counts every entry, including skipped null ones, and the separator
						// is left off only at the last entry.
						if (cnt == values.size() - 1) {
							query += entry.getKey() + "=" + value;
						} else {
							query += entry.getKey() + "=" + value + "&";
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				cnt++;
			}
		}
		return query;
	}	

	public int countWhere(String section) {
		return dbHelper.countRawRows(section, getWhereArgs());
	}
	
	/**
	 * Logs the rows that selectAll would return, as a table through printCursor.
	 */
	public void printAll(){
		try {
            MatrixCursor mcur = dbHelper
                    .queryRows(tableName, getSelectColumns(), getWhereClause(),
                    		getWhereArgs(), getGroupBy(), getOrderBy());
            printCursor(mcur);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
