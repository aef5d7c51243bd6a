/*
 * Stores configuration rows in a SQLite table, each with an id, a regTime text, checker and name
 * texts and an integer, double, string and reference value, and reads them back as ConfigRecord
 * objects through ConfigDao. A caller gets a DAO from getDao. The DAO owns one ConfigRecord,
 * created in createEntity, and each operation sets fields on that shared record and then calls the
 * library's insert, deleteRows, upsert or find methods on it. Rows coming back pass through
 * fromCursor, which builds a new ConfigRecord per row, so results are objects distinct from the
 * shared one.
 */
package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.fram.database.NoticeRecord;
import com.lib.fram.database.DbHolder.DbHelper;
import com.lib.fram.database.DbTable;
import com.lib.fram.database.TableManager;
import com.lib.with.util.DateTimes;

import java.util.ArrayList;

public class ConfigTable {

	private ConfigDao createDao(SQLiteOpenHelper helper,DbHelper dbHelper){return new ConfigDao(helper,dbHelper);}

	public static class ConfigDao extends TableManager{
		/**
		 * Null until createEntity assigns it; every DAO method dereferences it, and they all reuse
		 * this one object instead of building a new record per call.
		 */
		public ConfigRecord record;

		private ConfigDao(SQLiteOpenHelper helper, DbHelper dbHelper){super(helper,dbHelper);}

		/**
		 * The argument goes through DateTimes.ofText and back out through format before becoming
		 * regTime; no reset() runs first, unlike the id-based methods, and the boolean is insert's
		 * own result.
		 */
		public boolean insertWithRegTime(String hash){this.record.setRegTime(DateTimes.ofText(hash).format());return this.record.insert();}
		public boolean deleteById(int id){this.record.reset();this.record.setId(id);return this.record.deleteRows();}
		public boolean updateTextById(int id, String text){this.record.setRegTime(text);this.record.reset();this.record.setId(id);return this.record.upsert();}
		/**
		 * Adds a state column (INTEGER, default 0) that neither getColumns nor getCreateSql lists;
		 * SQLite refuses to add a column that already exists, so calling this twice on one
		 * database makes execSQL throw.
		 */
		public void addStateColumn(Context context){dbHelper.getDatabase().execSQL("ALTER TABLE " + this.record.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");}
		public ArrayList<ConfigRecord> findAll(){return this.record.castList(this.record.selectWhere(" select * from " + this.record.getTableName()+ " "));}
		public ArrayList<ConfigRecord> listAll(){return this.record.castList(this.record.selectAll());}
		public ConfigRecord findById(int id){this.record.reset();this.record.setId(id);return this.record.castRecord(this.record.findFirst());}
		public ConfigRecord toRecord(ContentValues values){return this.record.castRecord(this.record.fromValues(values));}
		@Override public DbTable createEntity(){this.record = new ConfigRecord(this.dbHelper);return this.record;}
		public boolean isTableReady(){return flushPending();}
		/**
		 * A null rows list yields an empty list; otherwise each ContentValues goes through
		 * toRecord in order, so output index i matches input index i.
		 */
		public ArrayList<ConfigRecord> toRecords(ArrayList<ContentValues> rows){ArrayList<ConfigRecord> result = new ArrayList<ConfigRecord>();if(rows == null) return result;for(int i=0;i<rows.size();i++) result.add(toRecord(rows.get(i)));return result;}
	}

	public static class ConfigRecord extends NoticeRecord{
		private static final long serialVersionUID = 1L;
		private static final String TN = "DConfEty";
		public static final String ID="id", RT="regTime", CHK="checker", NAM="name", VI="valueInt", VD="valueDouble", VS="valueStr", VR="valueRef";
		private String checker;
		private String name;
		private int valueInt;
		private double valueDouble;
		private String valueStr;
		private String valueRef;

		public ConfigRecord(){super();}
		public ConfigRecord(boolean enable){super(enable);}
		public ConfigRecord(DbHelper dbHelper){super(dbHelper);}
		public ConfigRecord(Cursor cursor){super(cursor);}
		@Override public String getTableName(){return TN;}
		@Override public String[] getColumns(){return new String[]{ID,RT,CHK,NAM,VI,VD,VS,VR};}
		@Override public String getCreateSql(){return "CREATE TABLE [" + getTableName() + "] ( [id] INTEGER PRIMARY KEY, [" + RT + "] TEXT,  [" + CHK+ "] TEXT, [" + NAM+ "] TEXT, [" + VI+ "] INTEGER DEFAULT 0, [" + VD+ "] DOUBLE DEFAULT 0, [" + VS+ "] TEXT, [" + VR+ "] TEXT)";}
		@Override public String getIndexSql1(){return "CREATE INDEX [" + getIndexName1()+ "] ON [" + getTableName() + "] ( " + CHK+ " )";}
		@Override public String getIndexSql2(){return "CREATE INDEX [" + getIndexName2()+ "] ON [" + getTableName() + "] ( " + NAM+ " )";}
		@Override public String getIndexSql3(){return "CREATE INDEX [" + getIndexName3()+ "] ON [" + getTableName() + "] ( " + VI+ " )";}
		/**
		 * Each pair reads a column through the getter, which falls back to the cached field, then
		 * writes it back with the setter, so field and stored value agree on the returned record.
		 */
		@Override public DbTable fromCursor(Cursor cursor){ConfigRecord record = new ConfigRecord(cursor);record.setId(record.getId());record.setRegTime(record.getRegTime());record.setChecker(record.getChecker());record.setName(record.getName());record.setValueInt(record.getValueInt());record.setValueDouble(record.getValueDouble());record.setValueStr(record.getValueStr());record.setValueRef(record.getValueRef());return record;}
		public ConfigRecord castRecord(DbTable table){return (ConfigRecord)table;}
		public ArrayList<ConfigRecord> castList(ArrayList<DbTable> list){ArrayList<ConfigRecord> newList = new ArrayList<ConfigRecord>();for(int i=0;i<list.size();i++){ConfigRecord record = (ConfigRecord)list.get(i);newList.add(record);}return newList;}
		public String getChecker() {this.checker = readString(CHK, this.checker);return this.checker;}
		public void setChecker(String checker) {this.checker = checker;setString(CHK, this.checker);}
		public String getName() {this.name = readString(NAM, this.name);return this.name;}
		public void setName(String name) {this.name = name;setString(NAM, this.name);}
		public int getValueInt() {this.valueInt = readInt(VI, this.valueInt);return this.valueInt;}
		public void setValueInt(int valueInt) {this.valueInt = valueInt;setInt(VI, this.valueInt);}
		public double getValueDouble() {this.valueDouble = readDouble(VD, this.valueDouble);return this.valueDouble;}
		public void setValueDouble(double valueDouble) {this.valueDouble = valueDouble;setDouble(VD, this.valueDouble);}
		public String getValueStr() {this.valueStr = readString(VS, this.valueStr);return this.valueStr;}
		public void setValueStr(String valueStr) {this.valueStr = valueStr;setString(VS, this.valueStr);}
		public String getValueRef() {this.valueRef = readString(VR, this.valueRef);return this.valueRef;}
		public void setValueRef(String valueRef) {this.valueRef = valueRef;setString(VR, this.valueRef);}
	}

	private static ConfigTable sharedInstance;
	private ConfigTable(){}
	/**
	 * The singleton is created lazily and only acts as a factory: every call still returns a new
	 * ConfigDao bound to the given helpers, so separate callers never share a DAO or its record.
	 */
	public static ConfigDao getDao(SQLiteOpenHelper helper,DbHelper dbHelper){if(sharedInstance==null)sharedInstance = new ConfigTable();return sharedInstance.createDao(helper,dbHelper);}
}
