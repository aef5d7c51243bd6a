/*
 * Maps the word table DWordMeanEty to SQLite through a DAO and a row record. getDao builds a fresh
 * WordDao on each call. Each DAO keeps one WordRecord in its table field, assigned by
 * createEntity, and every query or write goes through that shared record: either the record is
 * reset and fields are set on it, or hand-built SQL is passed to its find and select methods.
 * WordRecord keeps each column both in a Java field and in its inherited value store, and turns
 * cursors and untyped DbTable results into WordRecord objects.
 */
package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.fram.database.DbHolder.DbHelper;
import com.lib.fram.database.DbTable;
import com.lib.fram.database.NoticeRecord;
import com.lib.fram.database.TableManager;
import com.lib.with.util.DateTimes;

import java.util.ArrayList;

public class WordDataManager
{
	private WordDataManager(){};

	private static WordDataManager instance = null;

	private WordDao newDao(SQLiteOpenHelper helper, DbHelper dbHelper)
	{
		return new WordDao(helper, dbHelper);
	}

	/**
	 * The singleton is created once but only acts as a factory: each call returns a new WordDao
	 * bound to the given helpers.
	 */
	public static WordDao getDao(SQLiteOpenHelper helper, DbHelper dbHelper) {
		if (instance == null) {
			instance = new WordDataManager();
		};
		return instance.newDao (helper, dbHelper);
	};

	public static class WordDao extends TableManager
	{
		private WordDao(SQLiteOpenHelper helper, DbHelper dbHelper)
		{
			super (helper, dbHelper);
		};

		@Override
		public DbTable createEntity () {
			// Every DAO method below reads table, so this must run before any of them; a second
			// call replaces the record this DAO held.
			table = new WordRecord(dbHelper);
			return table;
		}

		public WordRecord table;

		/*****************************************************************************************/
		// doubles single quotes so a value stays inside its SQL string literal
		private static String escapeQuote(String value)
		{
			// Example: it's becomes it''s. Null returns null, and string concatenation then puts
			// the text null into the SQL.
			return value == null ? null : value.replace("'", "''");
		};

		/*****************************************************************************************/
		public WordRecord insertRow(ContentValues values)
		{
			// Builds a record from values through fromValues and casts it with asWordRecord.
			return table.asWordRecord(table.fromValues (values));
		}

		/*****************************************************************************************/
		public ArrayList<WordRecord> toRecords(ArrayList<ContentValues> valuesSet)
		{
			ArrayList<WordRecord> dataList = new ArrayList<WordRecord>();
			// A null list gives an empty list, not null; entries are converted in order, so output
			// index k matches input index k.
			if (valuesSet == null) {
				return dataList;
			};
			for (int k1 = 0; k1 < valuesSet.size(); k1++)
			{
				dataList.add(insertRow(valuesSet.get(k1)));
			};
			return dataList;
		};


		public ArrayList<WordRecord> listAll()
		{
			return table.toWordList(table.selectAll());
		};

		/*****************************************************************************************/
		public boolean updateWord (int id, String word)
		{
			table.setWord(word);
			table.reset();
			table.setId (id);
			return table.upsert();
		};

		/*****************************************************************************************/
		public boolean removeById (int id) {
			// The shared record is reset before the id is set; the id is the only field set here
			// before deleteRows.
			table.reset();
			table.setId (id);
			return table.deleteRows();
		};
		/*****************************************************************************************/
		public WordRecord findById (int id) {
			// Same reset-then-id sequence as removeById; the first row from findFirst is cast to
			// WordRecord.
			table.reset();
			table.setId (id);
			return table.asWordRecord(table.findFirst());
		};
		

		/*****************************************************************************************/
		public void addStateColumn (Context appContext) {
			// SQLite rejects ADD COLUMN when the column already exists, so this can succeed at
			// most once per database.
			dbHelper.getDatabase().execSQL("ALTER TABLE " + table.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");
		};
		

		/*****************************************************************************************/
		public boolean initAllTables ()
		{
			// the word rows are taken from the dictionary table DWordDicEty
			queueInsert(" (regTime, word, many, total, length, mean) select regTime, word, many, total, length, mean1 from DWordDicEty");
			// The queued fragment pairs source column mean1 with target column mean; the method's
			// result is the boolean from flushPending.
			return flushPending();
		};

		/*****************************************************************************************/
		public boolean isCreated ()
		{
			// Nothing is queued here; the result is only whatever flushPending returns for work
			// queued earlier.
			return flushPending();
		};

		/*****************************************************************************************/
		public boolean insertWithRegTime (String keyString)
		{
			// regTime is keyString parsed by DateTimes.ofText and formatted again. No reset comes
			// first, so other fields of the shared record go into the insert as they stand.
			table.setRegTime(DateTimes.ofText(keyString).format());
			return table.insert();
		};
		

		/*****************************************************************************************/
		public WordRecord findLinked (String condition, String divider, String eliminate)
		{
			// divider is placed raw between the eliminate test and the LIKE test, so it must be
			// empty or a full condition ending in a connective such as and. Example: condition ab,
			// eliminate abc, divider empty gives where word <> 'abc' and word like '%ab%', and
			// then one random row.
			String SQL = " select * from " + table.getTableName() +
						" where word <> '" + escapeQuote(eliminate) + "' and " + divider + " word like '%" + escapeQuote(condition) +  "%'" +
						" ORDER BY RANDOM() LIMIT 1";
			return table.asWordRecord(table.findFirstWhere (SQL));
		};

		/*****************************************************************************************/
		public WordRecord findByPattern (String condition)
		{			
			// condition is the whole LIKE pattern, so the caller supplies any % or _ wildcards;
			// one matching row is chosen at random.
			String SQL = " select * from " + table.getTableName() +
						" where word like '" + escapeQuote(condition) +  "'" +
						" ORDER BY RANDOM() LIMIT 1";
			return table.asWordRecord(table.findFirstWhere (SQL));
		};

		/*****************************************************************************************/
		public WordRecord findByWord (String inputWord)
		{
			// Matches on word only, after reset; the first hit from findFirst is cast to
			// WordRecord.
			table.reset();
			table.setWord (inputWord);
			return table.asWordRecord(table.findFirst());
		};

		/*****************************************************************************************/
		public ArrayList<WordRecord> listAllByQuery ()
		{
			// Reads the same rows as listAll, but through selectWhere with explicit SQL instead of
			// selectAll.
			String SQL = " select * from " + table.getTableName() +
						" ";
			return table.toWordList(table.selectWhere (SQL));
		};
		

		/*****************************************************************************************/
		public ArrayList<WordRecord> findByLength (int length)
		{
			// The length is set on the reset record before selectAll, and each row is then cast by
			// toWordList.
			table.reset();
			table.setLength(length);
			return table.toWordList(table.selectAll());
		};

		/*****************************************************************************************/
		public ArrayList<WordRecord> searchByWordAndCondition (String inputWord, String condition, int length)
		{
			table.reset();
			table.setLength(length);
			// condition goes raw before length <= ?, so it must be empty or end in a connective.
			// The length is set on the record just before a query that holds one ? placeholder,
			// and rows come back longest first.
			String SQL = " select * from " + table.getTableName() +
							" where word like '%" + escapeQuote(inputWord) + "%' and " +
							condition + " length <= ? order by length" + " desc";

			return table.toWordList(table.selectWhere (SQL));
		};

		/*****************************************************************************************/
		public ArrayList<WordRecord> searchByWordAndMaxLength (String inputWord, int length)
		{
			table.reset();
			table.setLength(length);
			// Same as searchByWordAndCondition with no extra condition: word must contain
			// inputWord, and rows are ordered by length, longest first.
			String SQL = " select * from " + table.getTableName () +
							" where word like '%" + escapeQuote(inputWord) +  "%' and length <= ? order by length" + " desc";
			return table.toWordList(table.selectWhere (SQL));
		};
	};



	/*****************************************************************************************/
	public static class WordRecord extends NoticeRecord
	{
		private static final long serialVersionUID10 = 1L;
		/*****************************************************************************************/

		private int many;
		private String word;
		private int total;
		private int length;
		private String mean;

		public WordRecord ()
		{
			super();
		};
		public WordRecord (DbHelper dbHelper)
		{
			super(dbHelper);
		};
		public WordRecord (Cursor cursor)
		{
			super(cursor);
		};
		/**
		 * Plain cast: a DbTable of another type throws ClassCastException, and null stays null.
		 */
		public WordRecord asWordRecord (DbTable table)
		{
			return (WordRecord)table;
		};
		public WordRecord (boolean createValues)
		{
			super(createValues);
		};
		/**
		 * TABLE_CREATE_SQL
		 */
		@Override
		public String getCreateSql ()
		{
			// Seven columns; id is INTEGER PRIMARY KEY, so SQLite assigns it when an insert gives
			// none, and many, total and length default to 0.
			return
				  "CREATE TABLE " + "[" + getTableName() + "]" +
				  " ( [id] INTEGER PRIMARY KEY, [regTime] TEXT,  [word] TEXT, [many] INTEGER DEFAULT 0, [total] INTEGER DEFAULT 0, " +
				  		"[length] INTEGER DEFAULT 0, [mean] TEXT" + ")";
		};

		/*****************************************************************************************/
		public ArrayList<WordRecord> toWordList (ArrayList<DbTable> tables)
		{
			ArrayList<WordRecord> dataList = new ArrayList<WordRecord>();
			// Unlike toRecords there is no null check, so a null list throws NullPointerException;
			// any element that is not a WordRecord throws ClassCastException.
			for (int i = 0; i < tables.size(); i++)
			{
				dataList.add((WordRecord)tables.get(i));
			};
			return dataList;
		};

		/*****************************************************************************************/ 
		@Override
		public DbTable fromCursor (Cursor cursor)
		{
	      	WordRecord row = new WordRecord (cursor);

	      	// Each getter stores the result of readInt or readString in its field, and each setter
	      	// writes both the field and the store, so these pairs fill the Java fields of the row
	      	// built from the cursor.
	      	row.setId(row.getId());
	      	row.setRegTime(row.getRegTime());

			row.setWord (row.getWord());
			row.setMany (row.getMany());
			row.setTotal(row.getTotal());			
			row.setLength(row.getLength());
			row.setMean(row.getMean());			

	      	return row;
		};
		
		/*****************************************************************************************/
		@Override
		public String[] getColumns () {
			// The same seven names, in the same order, as the table in getCreateSql.
			return new String[] {
							  	"id",
							  	"regTime", 
							  	"word",
							  	"many",
							  	"total",
							  	"length",
							  	"mean"
							  };
		};
		
		@Override
		public String getTableName() {
			return "DWordMeanEty";
		}

		@Override
		public String getIndexSql1() {
			// One of three indexes, on word, many and total, one per getIndexSql method; names
			// come from getIndexName1 to getIndexName3.
			return	"CREATE INDEX [" + getIndexName1() + "]" + " ON [" + getTableName() + "]" +
					" ( word )";
		}

		@Override
		public String getIndexSql2() {
			return	"CREATE INDEX [" + getIndexName2() + "]" + " ON [" + getTableName() + "]" +
					" ( many )";
		}

		@Override
		public String getIndexSql3() {
			return	"CREATE INDEX [" + getIndexName3() + "]" + " ON [" + getTableName() + "]" +
					" ( total )";
		}
		
		public int getMany() {
			// Passes the current field to readInt and caches the returned value in the field;
			// word, total, length and mean use the same pattern.
			return many = readInt ("many", many);
		};
		
		public void setMany(int many) {
			// The field is written before the store; every setter below follows this order.
			this.many = many;
			setInt ("many", this.many);
		};
		
		public String getWord() {
			return word = readString ("word", word);
		};
		
		public void setWord(String word) {
			this.word = word;
			setString ("word", this.word);
		};

		
		public int getTotal() {
			return total = readInt ("total", total);
		};
		
		public void setTotal(int total) {
			this.total = total;
			setInt ("total", this.total);
		};
		
		public int getLength() {
			return length = readInt ("length", length);
		};
		
		public void setLength(int length) {
			this.length = length;
			setInt ("length", this.length);
		};
		
		public String getMean() {
			return mean = readString ("mean", mean);
		};
		
		public void setMean(String mean) {
			this.mean = mean;
			setString ("mean", this.mean);
		};		
		
	};
}
