/*
 * Stores notice rows in a SQLite table and reads them as NoticeRecord objects through NoticeDao;
 * each row holds a noticeNo, quest, answer and tip text plus regTime. The nested NoticeRecord
 * shares its simple name with the library base class it extends, so that base is written fully
 * qualified and every unqualified NoticeRecord here means the nested type. Two queries compare
 * noticeNo as text: selectByKey returns rows whose noticeNo is below the given key, and selectLast
 * returns the row with the largest value. In text order "B2" is above "B12", since '2' is greater
 * than '1'.
 */
package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.fram.database.DbHolder.DbHelper;
import com.lib.fram.database.DbTable;
import com.lib.fram.database.TableManager;
import com.lib.with.util.DateTimes;

import java.util.ArrayList;

public class NoticeTable {

	private NoticeDao createDao(SQLiteOpenHelper helper,DbHelper dbHelper){return new NoticeDao(helper,dbHelper);}

	public static class NoticeDao extends TableManager{
		/**
		 * Holds the nested NoticeRecord, assigned only in createEntity; every DAO method reads and
		 * mutates this single instance.
		 */
		public NoticeRecord record;

		private NoticeDao(SQLiteOpenHelper helper, DbHelper dbHelper){super(helper,dbHelper);}

		/**
		 * regTime comes from DateTimes.ofText(...).format() on the argument; noticeNo and the
		 * other text columns are not touched here before insert.
		 */
		public boolean insertWithRegTime(String hash){this.record.setRegTime(DateTimes.ofText(hash).format());return this.record.insert();}
		public boolean deleteById(int id){this.record.reset();this.record.setId(id);return this.record.deleteRows();}
		public boolean updateTextById(int id, String text){this.record.setRegTime(text);this.record.reset();this.record.setId(id);return this.record.upsert();}
		public void addStateColumn(Context context){dbHelper.getDatabase().execSQL("ALTER TABLE " + this.record.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");}
		public ArrayList<NoticeRecord> findAll(){return this.record.castList(this.record.selectWhere(" select * from " + this.record.getTableName()+ " "));}
		public ArrayList<NoticeRecord> listAll(){return this.record.castList(this.record.selectAll());}
		// single quotes are doubled so the value stays inside the SQL string literal
		public ArrayList<NoticeRecord> selectByKey(String noticeNo){String escaped = noticeNo == null ? null : noticeNo.replace("'", "''");return this.record.castList(this.record.selectWhere(" select * from " + this.record.getTableName()+ " where " + NoticeRecord.NN+ " < '" + escaped+ "' "));}
		/**
		 * reset() runs before setId, so the id is the only value this call places on the record
		 * passed to findFirst.
		 */
		public NoticeRecord findById(int id){this.record.reset();this.record.setId(id);return this.record.castRecord(this.record.findFirst());}
		/**
		 * Sorts on noticeNo as text and keeps one row with limit 1; on an empty table the result
		 * is whatever findFirstWhere returns for no rows, cast as is.
		 */
		public NoticeRecord selectLast(){return this.record.castRecord(this.record.findFirstWhere(" select * from " + this.record.getTableName()+ " order by " + NoticeRecord.NN+ " desc limit 1 "));}
		public NoticeRecord toRecord(ContentValues values){return this.record.castRecord(this.record.fromValues(values));}
		@Override public DbTable createEntity(){this.record = new NoticeRecord(this.dbHelper);return this.record;}
		public boolean isTableReady(){return flushPending();}
		/**
		 * A null rows argument returns an empty list rather than throwing; conversion order
		 * follows the input.
		 */
		public ArrayList<NoticeRecord> toRecords(ArrayList<ContentValues> rows){ArrayList<NoticeRecord> result = new ArrayList<NoticeRecord>();if(rows == null) return result;for(int i=0;i<rows.size();i++) result.add(toRecord(rows.get(i)));return result;}
	}

	public static class NoticeRecord extends com.lib.fram.database.NoticeRecord{
		private static final long serialVersionUID = 1L;
		private static final String TN = "DNoticeEty";
		public static final String ID="id", RT="regTime", NN="noticeNo", QUE="quest", ANS="answer", TIP="tip";
		private String noticeNo;
		private String quest;
		private String answer;
		private String tip;

		public NoticeRecord(){super();}
		public NoticeRecord(boolean enable){super(enable);}
		public NoticeRecord(DbHelper dbHelper){super(dbHelper);}
		public NoticeRecord(Cursor cursor){super(cursor);}
		@Override public String getTableName(){return TN;}
		@Override public String[] getColumns(){return new String[]{ID,RT,NN,QUE,ANS,TIP};}
		/**
		 * All columns beyond id are TEXT with no default, so a row inserted without them holds SQL
		 * NULL there; id is the SQLite rowid alias.
		 */
		@Override public String getCreateSql(){return "CREATE TABLE [" + getTableName() + "] ( [id] INTEGER PRIMARY KEY, [" + RT + "] TEXT,  [" + NN+ "] TEXT, [" + QUE+ "] TEXT, [" + ANS+ "] TEXT, [" + TIP+ "] TEXT)";}
		/**
		 * The noticeNo index can serve both the range filter in selectByKey and the descending
		 * scan in selectLast; quest and answer get their own single-column indexes.
		 */
		@Override public String getIndexSql1(){return "CREATE INDEX [" + getIndexName1()+ "] ON [" + getTableName() + "] ( " + NN+ " )";}
		@Override public String getIndexSql2(){return "CREATE INDEX [" + getIndexName2()+ "] ON [" + getTableName() + "] ( " + QUE+ " )";}
		@Override public String getIndexSql3(){return "CREATE INDEX [" + getIndexName3()+ "] ON [" + getTableName() + "] ( " + ANS+ " )";}
		@Override public DbTable fromCursor(Cursor cursor){NoticeRecord record = new NoticeRecord(cursor);record.setId(record.getId());record.setRegTime(record.getRegTime());record.setNoticeNo(record.getNoticeNo());record.setQuest(record.getQuest());record.setAnswer(record.getAnswer());record.setTip(record.getTip());return record;}
		public NoticeRecord castRecord(DbTable table){return (NoticeRecord)table;}
		/**
		 * Each element must be the nested NoticeRecord, not just the library base, or the cast
		 * throws ClassCastException.
		 */
		public ArrayList<NoticeRecord> castList(ArrayList<DbTable> list){ArrayList<NoticeRecord> newList = new ArrayList<NoticeRecord>();for(int i=0;i<list.size();i++){NoticeRecord record = (NoticeRecord)list.get(i);newList.add(record);}return newList;}
		public String getNoticeNo() {this.noticeNo = readString(NN, this.noticeNo);return this.noticeNo;}
		public void setNoticeNo(String noticeNo) {this.noticeNo = noticeNo;setString(NN, this.noticeNo);}
		public String getQuest() {this.quest = readString(QUE, this.quest);return this.quest;}
		public void setQuest(String quest) {this.quest = quest;setString(QUE, this.quest);}
		public String getAnswer() {this.answer = readString(ANS, this.answer);return this.answer;}
		public void setAnswer(String answer) {this.answer = answer;setString(ANS, this.answer);}
		public String getTip() {this.tip = readString(TIP, this.tip);return this.tip;}
		public void setTip(String tip) {this.tip = tip;setString(TIP, this.tip);}
	}

	private static NoticeTable sharedInstance;
	private NoticeTable(){}
	/**
	 * Builds a fresh NoticeDao per call; only the empty factory instance is cached across calls.
	 */
	public static NoticeDao getDao(SQLiteOpenHelper helper,DbHelper dbHelper){if(sharedInstance==null)sharedInstance = new NoticeTable();return sharedInstance.createDao(helper,dbHelper);}
}
