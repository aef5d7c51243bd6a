/*
 * Keeps intent rows in a SQLite table and returns them as IntentRecord objects through IntentDao;
 * each row holds regTime and keyTime texts, intent, target, desc, keywordComma and msg texts, and
 * a credit double. getDao builds a DAO, the DAO's createEntity makes the one IntentRecord it works
 * through, and fromCursor turns each result row into a new IntentRecord. findAll and findFirst
 * both sort on keyTime, largest text value first.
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

public class IntentTable {

	private IntentDao createDao(SQLiteOpenHelper helper,DbHelper dbHelper){return new IntentDao(helper,dbHelper);}

	public static class IntentDao extends TableManager{
		public IntentRecord record;

		private IntentDao(SQLiteOpenHelper helper, DbHelper dbHelper){super(helper,dbHelper);}

		/**
		 * Stamps regTime from the argument, converted by DateTimes.ofText(...).format(), then
		 * inserts the shared record; keyTime is not set here.
		 */
		public boolean insertWithRegTime(String hash){this.record.setRegTime(DateTimes.ofText(hash).format());return this.record.insert();}
		public boolean deleteById(int id){this.record.reset();this.record.setId(id);return this.record.deleteRows();}
		public boolean updateTextById(int id, String text){this.record.setRegTime(text);this.record.reset();this.record.setId(id);return this.record.upsert();}
		public void addStateColumn(Context context){dbHelper.getDatabase().execSQL("ALTER TABLE " + this.record.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");}
		/**
		 * keyTime is a TEXT column, so the descending sort is by string, not by number or date:
		 * between "9" and "10", "9" comes first because '9' is greater than '1'.
		 */
		public ArrayList<IntentRecord> findAll(){return this.record.castList(this.record.selectWhere(" select * from " + this.record.getTableName()+ " order by " + IntentRecord.KT+ " desc "));}
		public ArrayList<IntentRecord> listAll(){return this.record.castList(this.record.selectAll());}
		/**
		 * reset() then setId means the id is the only value this call puts on the record before
		 * findFirst; a null result from findFirst passes through the cast as null.
		 */
		public IntentRecord findById(int id){this.record.reset();this.record.setId(id);return this.record.castRecord(this.record.findFirst());}
		/**
		 * Returns the row with the largest keyTime text, using limit 1 so only one row comes back;
		 * findById instead calls the record's findFirst with the id set.
		 */
		public IntentRecord findFirst(){return this.record.castRecord(this.record.findFirstWhere(" select * from " + this.record.getTableName()+ " order by " + IntentRecord.KT+ " desc limit 1 "));}
		public IntentRecord toRecord(ContentValues values){return this.record.castRecord(this.record.fromValues(values));}
		/**
		 * The only place record is assigned; until this override runs, every other DAO method
		 * would hit a null record.
		 */
		@Override public DbTable createEntity(){this.record = new IntentRecord(this.dbHelper);return this.record;}
		public boolean isTableReady(){return flushPending();}
		public ArrayList<IntentRecord> toRecords(ArrayList<ContentValues> rows){ArrayList<IntentRecord> result = new ArrayList<IntentRecord>();if(rows == null) return result;for(int i=0;i<rows.size();i++) result.add(toRecord(rows.get(i)));return result;}
	}

	public static class IntentRecord extends NoticeRecord{
		private static final long serialVersionUID = 1L;
		private static final String TN = "DAntentEty";
		public static final String ID="id", RT="regTime", KT="keyTime";
		public static final String INT="intent", TAR="target", DES="desc", KWC="keywordComma", MSG="msg", CRE="credit";
		private String keyTime;
		private String intent;
		private String target;
		private String desc;
		private String keywordComma;
		private String msg;
		private double credit;

		public IntentRecord(){super();}
		public IntentRecord(boolean enable){super(enable);}
		public IntentRecord(DbHelper dbHelper){super(dbHelper);}
		public IntentRecord(Cursor cursor){super(cursor);}
		@Override public String getTableName(){return TN;}
		@Override public String[] getColumns(){return new String[]{ID,RT,KT,INT,TAR,DES,KWC,MSG,CRE};}
		/**
		 * id is INTEGER PRIMARY KEY, the SQLite rowid alias, so a row inserted without an id gets
		 * one assigned; credit defaults to 0 and every other column is nullable text.
		 */
		@Override public String getCreateSql(){return "CREATE TABLE [" + getTableName() + "] ( [id] INTEGER PRIMARY KEY, [" + RT + "] TEXT,  [" + KT+ "] TEXT, [" + INT+ "] TEXT, [" + TAR+ "] TEXT, [" + DES+ "] TEXT, [" + KWC+ "] TEXT, [" + MSG+ "] TEXT, [" + CRE+ "] DOUBLE DEFAULT 0)";}
		/**
		 * Three single-column indexes on keyTime, intent and target; the keyTime index can serve
		 * the ordered scans in findAll and findFirst.
		 */
		@Override public String getIndexSql1(){return "CREATE INDEX [" + getIndexName1()+ "] ON [" + getTableName() + "] ( " + KT+ " )";}
		@Override public String getIndexSql2(){return "CREATE INDEX [" + getIndexName2()+ "] ON [" + getTableName() + "] ( " + INT+ " )";}
		@Override public String getIndexSql3(){return "CREATE INDEX [" + getIndexName3()+ "] ON [" + getTableName() + "] ( " + TAR+ " )";}
		@Override public DbTable fromCursor(Cursor cursor){IntentRecord record = new IntentRecord(cursor);record.setId(record.getId());record.setRegTime(record.getRegTime());record.setKeyTime(record.getKeyTime());record.setIntent(record.getIntent());record.setTarget(record.getTarget());record.setDesc(record.getDesc());record.setKeywordComma(record.getKeywordComma());record.setMsg(record.getMsg());record.setCredit(record.getCredit());return record;}
		public IntentRecord castRecord(DbTable table){return (IntentRecord)table;}
		/**
		 * Each element must really be an IntentRecord or the cast throws ClassCastException; order
		 * is kept.
		 */
		public ArrayList<IntentRecord> castList(ArrayList<DbTable> list){ArrayList<IntentRecord> newList = new ArrayList<IntentRecord>();for(int i=0;i<list.size();i++){IntentRecord record = (IntentRecord)list.get(i);newList.add(record);}return newList;}
		public String getKeyTime() {this.keyTime = readString(KT, this.keyTime);return this.keyTime;}
		public void setKeyTime(String keyTime) {this.keyTime = keyTime;setString(KT, this.keyTime);}
		public String getIntent() {this.intent = readString(INT, this.intent);return this.intent;}
		public void setIntent(String intent) {this.intent = intent;setString(INT, this.intent);}
		public String getTarget() {this.target = readString(TAR, this.target);return this.target;}
		public void setTarget(String target) {this.target = target;setString(TAR, this.target);}
		public String getDesc() {this.desc = readString(DES, this.desc);return this.desc;}
		public void setDesc(String desc) {this.desc = desc;setString(DES, this.desc);}
		public String getKeywordComma() {this.keywordComma = readString(KWC, this.keywordComma);return this.keywordComma;}
		public void setKeywordComma(String keywordComma) {this.keywordComma = keywordComma;setString(KWC, this.keywordComma);}
		public String getMsg() {this.msg = readString(MSG, this.msg);return this.msg;}
		public void setMsg(String msg) {this.msg = msg;setString(MSG, this.msg);}
		public double getCredit() {this.credit = readDouble(CRE, this.credit);return this.credit;}
		public void setCredit(double credit) {this.credit = credit;setDouble(CRE, this.credit);}
	}

	private static IntentTable sharedInstance;
	private IntentTable(){}
	/**
	 * Every call returns a fresh IntentDao on the passed helpers; only the factory object itself
	 * is cached.
	 */
	public static IntentDao getDao(SQLiteOpenHelper helper,DbHelper dbHelper){if(sharedInstance==null)sharedInstance = new IntentTable();return sharedInstance.createDao(helper,dbHelper);}
}
