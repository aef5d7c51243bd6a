/*
 * Persists rows of game, stage, rows and cols integers plus a manCom text in a SQLite table and
 * reads them back as MakeRecord objects through MakeDao. Queries reset the DAO's shared record,
 * set game or stage values on it and pass it to the library's selectAll or findFirst. getAll
 * instead runs raw SQL over the whole table. Unlike the other tables here, this one has no insert
 * that stamps regTime from DateTimes.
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

import java.util.ArrayList;

public class MakeTable {

	private MakeDao createDao(SQLiteOpenHelper helper,DbHelper dbHelper){return new MakeDao(helper,dbHelper);}

	public static class MakeDao extends TableManager{
		public MakeRecord record;

		private MakeDao(SQLiteOpenHelper helper, DbHelper dbHelper){super(helper,dbHelper);}

		/**
		 * Sets only manCom on the shared record before insert, with no reset(), so game, stage,
		 * rows and cols are whatever that record already carries.
		 */
		public boolean insert(String manCom){this.record.setManCom(manCom);return this.record.insert();}
		public boolean deleteById(int id){this.record.reset();this.record.setId(id);return this.record.deleteRows();}
		public boolean updateTextById(int id, String text){this.record.setRegTime(text);this.record.reset();this.record.setId(id);return this.record.upsert();}
		public void addStateColumn(Context context){dbHelper.getDatabase().execSQL("ALTER TABLE " + this.record.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");}
		/**
		 * reset() then setGame leaves game as the one value placed on the record before selectAll;
		 * listAll calls the same selectAll without the reset or the game value.
		 */
		public ArrayList<MakeRecord> findByGame(int game){this.record.reset();this.record.setGame(game);return this.record.castList(this.record.selectAll());}
		public ArrayList<MakeRecord> getAll(){return this.record.castList(this.record.selectWhere(" select * from " + this.record.getTableName()+ " "));}
		/**
		 * Both game and stage are set before findFirst, and the result is a single record, or null
		 * if findFirst returns null.
		 */
		public MakeRecord findByGameAndStage(int game, int stage){this.record.reset();this.record.setGame(game);this.record.setStage(stage);return this.record.castRecord(this.record.findFirst());}
		public MakeRecord findById(int id){this.record.reset();this.record.setId(id);return this.record.castRecord(this.record.findFirst());}
		public ArrayList<MakeRecord> listAll(){return this.record.castList(this.record.selectAll());}
		public MakeRecord toRecord(ContentValues values){return this.record.castRecord(this.record.fromValues(values));}
		@Override public DbTable createEntity(){this.record = new MakeRecord(this.dbHelper);return this.record;}
		public boolean isTableReady(){return flushPending();}
		public ArrayList<MakeRecord> toRecords(ArrayList<ContentValues> rows){ArrayList<MakeRecord> result = new ArrayList<MakeRecord>();if(rows == null) return result;for(int i=0;i<rows.size();i++) result.add(toRecord(rows.get(i)));return result;}
		/**
		 * Returns flushInsertBuffer's result, whereas isTableReady above returns flushPending's;
		 * the two are separate TableManager calls.
		 */
		public boolean isReady(){return flushInsertBuffer();}
	}

	public static class MakeRecord extends NoticeRecord{
		private static final long serialVersionUID = 1L;
		private static final String TN = "DMakeEty";
		public static final String ID="id", RT="regTime", GAM="game", STA="stage", ROW="rows", COL="cols", MAN="manCom";
		private int game;
		private int stage;
		private int rows;
		private int cols;
		private String manCom;

		public MakeRecord(){super();}
		public MakeRecord(boolean enable){super(enable);}
		public MakeRecord(DbHelper dbHelper){super(dbHelper);}
		public MakeRecord(Cursor cursor){super(cursor);}
		@Override public String getTableName(){return TN;}
		@Override public String[] getColumns(){return new String[]{ID,RT,GAM,STA,ROW,COL,MAN};}
		/**
		 * Every value column except manCom is an INTEGER defaulting to 0, so a row inserted
		 * without them reads back 0; id is the rowid alias.
		 */
		@Override public String getCreateSql(){return "CREATE TABLE [" + getTableName() + "] ( [id] INTEGER PRIMARY KEY, [" + RT + "] TEXT,  [" + GAM+ "] INTEGER DEFAULT 0, [" + STA+ "] INTEGER DEFAULT 0, [" + ROW+ "] INTEGER DEFAULT 0, [" + COL+ "] INTEGER DEFAULT 0, [" + MAN+ "] TEXT)";}
		@Override public String getIndexSql1(){return "CREATE INDEX [" + getIndexName1()+ "] ON [" + getTableName() + "] ( " + GAM+ " )";}
		@Override public String getIndexSql2(){return "CREATE INDEX [" + getIndexName2()+ "] ON [" + getTableName() + "] ( " + STA+ " )";}
		/**
		 * Indexes cover game, stage and rows separately; a lookup on game and stage together can
		 * use one of them, but there is no combined index.
		 */
		@Override public String getIndexSql3(){return "CREATE INDEX [" + getIndexName3()+ "] ON [" + getTableName() + "] ( " + ROW+ " )";}
		/**
		 * Copies each column through its getter into its setter on the new record, so the cached
		 * int fields and the stored values agree.
		 */
		@Override public DbTable fromCursor(Cursor cursor){MakeRecord record = new MakeRecord(cursor);record.setId(record.getId());record.setRegTime(record.getRegTime());record.setGame(record.getGame());record.setStage(record.getStage());record.setRows(record.getRows());record.setCols(record.getCols());record.setManCom(record.getManCom());return record;}
		public MakeRecord castRecord(DbTable table){return (MakeRecord)table;}
		public ArrayList<MakeRecord> castList(ArrayList<DbTable> list){ArrayList<MakeRecord> newList = new ArrayList<MakeRecord>();for(int i=0;i<list.size();i++){MakeRecord record = (MakeRecord)list.get(i);newList.add(record);}return newList;}
		/**
		 * The int getters pass the current field, 0 until set, to readInt and cache whatever comes
		 * back; setters update field and column value together.
		 */
		public int getGame() {this.game = readInt(GAM, this.game);return this.game;}
		public void setGame(int game) {this.game = game;setInt(GAM, this.game);}
		public int getStage() {this.stage = readInt(STA, this.stage);return this.stage;}
		public void setStage(int stage) {this.stage = stage;setInt(STA, this.stage);}
		public int getRows() {this.rows = readInt(ROW, this.rows);return this.rows;}
		public void setRows(int rows) {this.rows = rows;setInt(ROW, this.rows);}
		public int getCols() {this.cols = readInt(COL, this.cols);return this.cols;}
		public void setCols(int cols) {this.cols = cols;setInt(COL, this.cols);}
		public String getManCom() {this.manCom = readString(MAN, this.manCom);return this.manCom;}
		public void setManCom(String manCom) {this.manCom = manCom;setString(MAN, this.manCom);}
	}

	private static MakeTable sharedInstance;
	private MakeTable(){}
	/**
	 * Lazily creates the factory singleton, then builds a new MakeDao on each call.
	 */
	public static MakeDao getDao(SQLiteOpenHelper helper,DbHelper dbHelper){if(sharedInstance==null)sharedInstance = new MakeTable();return sharedInstance.createDao(helper,dbHelper);}
}
