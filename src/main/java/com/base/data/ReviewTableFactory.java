/*
 * Stores rows in the SQLite table DReviewEty: user id, name, trophy, version, msg, an open0Close1
 * integer and intent text, plus id and regTime. ReviewTableFactory returns a new ReviewTable on
 * each call. Each table's single ReviewEntity, assigned in createEntity(), is reset and filled
 * with key fields before each inherited select, upsert or delete. Query results arrive as DbTable
 * objects and are cast to ReviewEntity. setIntentById also stamps regTime with the current time,
 * so a row's regTime is refreshed whenever its intent is set that way.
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

 public class  ReviewTableFactory {
     private ReviewTableFactory() {}
     /**
      * Built lazily on the first getTable call; it carries no state, so every ReviewTable it
      * returns is independent.
      */
     private static ReviewTableFactory instance = null;
    private ReviewTable newTable(SQLiteOpenHelper openHelper, DbHelper dbHelper) {
        return new ReviewTable(openHelper, dbHelper);
    }
    public static ReviewTable getTable(SQLiteOpenHelper openHelper, DbHelper dbHelper) {
        if (instance == null) {instance = new ReviewTableFactory();}
        return instance.newTable(openHelper, dbHelper);
    }

    public static class ReviewTable extends TableManager {
        private ReviewTable(SQLiteOpenHelper openHelper, DbHelper dbHelper) {super(openHelper, dbHelper);}
        /**
         * Shared by all methods of this table and null until createEntity() runs, so any call
         * before then throws NullPointerException.
         */
        public ReviewEntity entity;
        /**
         * Sorts intent as text in descending order, so "b" comes before "a", and SQLite places
         * NULL intents last under DESC.
         */
        public ArrayList<ReviewEntity> listPending() { return entity.toEntityList(entity.selectWhere(" select * from " + entity.getTableName() + " order by intent desc")); }
        public ArrayList<ReviewEntity> listAll() { return entity.toEntityList(entity.selectWhere(" select * from " + entity.getTableName() + " ")); }
        /**
         * Here reset() runs before setUserId, the reverse of updateUserId, so userId is the value
         * deleteRows receives on a freshly reset entity.
         */
        public boolean deleteByUserId(String userId) {entity.reset();entity.setUserId(userId); return entity.deleteRows();}
        public boolean isReady() { return flushPending(); }

        /**
         * userId is set before reset() and setId(id); upsert() then writes the row keyed by id.
         */
        public boolean updateUserId(int id, String userId) {
            entity.setUserId(userId);
            entity.reset();
            entity.setId(id);
            return entity.upsert();
        }

        /**
         * Intent and the DateTimes.now() regTime are both set before reset() and setId(id), and
         * upsert() then writes by id.
         */
        public boolean setIntentById(int id, String intent) {
            entity.setIntent(intent);
            entity.setRegTime(DateTimes.now().toText());
            entity.reset();
            entity.setId(id);
            return entity.upsert();
        }

        @Override public DbTable createEntity() { entity = new ReviewEntity(dbHelper); return entity; }
        public boolean deleteById(int id) {entity.reset();entity.setId(id); return entity.deleteRows(); }
        /**
         * Fails in SQLite if state already exists. The new column is outside getColumns, so
         * ReviewEntity never loads it.
         */
        public void addStateColumn(Context ctx) { dbHelper.getDatabase().execSQL("ALTER TABLE " + entity.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");}
        /**
         * A null returned by findFirst passes through the cast as null.
         */
        public ReviewEntity getById(int id) {this.entity.reset();this.entity.setId(id);return entity.asEntity(entity.findFirst()); }
        public ReviewEntity toRecord(ContentValues values) { return entity.asEntity(entity.fromValues(values)); }
        public ArrayList<ReviewEntity> selectAll() { return entity.toEntityList(entity.selectAll()); }
        public ArrayList<ReviewEntity> toRecords(ArrayList<ContentValues> array) {
            ArrayList<ReviewEntity> entities = new ArrayList<ReviewEntity>();
            // A null list returns an empty list rather than throwing.
            if (array == null) { return entities; }
            for (int i = 0; i < array.size(); i++) { entities.add(toRecord(array.get(i))); } return entities;
        }
    }
    
    public static class ReviewEntity extends NoticeRecord {
        private static final long serialVersionUID = 1L;
        private String userId;
        private String name;
        private int trophy;
        private int version;
        private String msg;
        private int open0Close1;
        private String intent;
        
        public ReviewEntity() { super(); }
        public ReviewEntity(DbHelper dbHelper) { super(dbHelper);}
        public ReviewEntity(Cursor cursor) { super(cursor); }
        public ReviewEntity(boolean allColumn) { super(allColumn); }
        public ReviewEntity asEntity(DbTable data) { return (ReviewEntity) data; }
        /**
         * Loads the row from the cursor, then pipes each getter into its setter. This way every
         * column value ends up both in the Java field and in the entity's keyed store through
         * setString or setInt.
         */
        @Override public DbTable fromCursor(Cursor cursor) {ReviewEntity ret = new ReviewEntity(cursor);
            
            ret.setId(ret.getId());
            ret.setRegTime(ret.getRegTime());
            ret.setUserId(ret.getUserId());
            ret.setName(ret.getName());
            ret.setTrophy(ret.getTrophy());
            ret.setVersion(ret.getVersion());
            ret.setMsg(ret.getMsg());
            ret.setOpen0Close1(ret.getOpen0Close1());
            ret.setIntent(ret.getIntent());
            return ret;
        }

        /**
         * Casts each element; a null list or an element of another DbTable type throws.
         */
        public ArrayList<ReviewEntity> toEntityList(ArrayList<DbTable> array) {
            ArrayList<ReviewEntity> entities = new ArrayList<ReviewEntity>();
            for (int i = 0; i < array.size(); i++) { entities.add((ReviewEntity) array.get(i)); } return entities;
        }
        @Override public String getTableName() {return "DReviewEty"; }
        /**
         * Column names here must match getCreateSql and the keys used in the getters and setters,
         * or reads miss their columns.
         */
        @Override public String[] getColumns() { return new String[] { "id", "regTime", "userId", "name", "trophy", "version", "msg", "open0Close1", "intent" }; }
        public String getIntent() { intent = readString("intent",intent); return intent; }
        /**
         * The three indexes cover userId, name and trophy; intent, which listPending sorts on, has
         * none.
         */
        @Override  public String getIndexSql1() { return "CREATE INDEX [" + getIndexName1()  + "] ON [" + getTableName() + "] ( userId )"; }
        public String getMsg() { msg = readString("msg",msg); return msg; }
        @Override  public String getIndexSql2() { return "CREATE INDEX [" + getIndexName2()  + "] ON [" + getTableName() + "] ( name )"; }
        public String getName() { name = readString("name",name); return name; }
        @Override  public String getIndexSql3() { return "CREATE INDEX [" + getIndexName3()  + "] ON [" + getTableName() + "] ( trophy )"; }
        public int getOpen0Close1() { open0Close1 = readInt("open0Close1",open0Close1); return open0Close1; }
        public int getTrophy() { trophy = readInt("trophy",trophy); return trophy; }
        public String getUserId() { userId = readString("userId",userId); return userId; }
        public int getVersion() { version = readInt("version",version); return version; }
        public void setIntent(String intent) {this.intent = intent;setString("intent", intent); }
        public void setMsg(String msg) {this.msg = msg;setString("msg", msg); }
        public void setName(String name) {this.name = name;setString("name", name); }
        public void setOpen0Close1(int open0Close1) {this.open0Close1 = open0Close1;setInt("open0Close1", open0Close1); }
        public void setTrophy(int trophy) {this.trophy = trophy;setInt("trophy", trophy); }
        public void setUserId(String userId) {this.userId = userId;setString("userId", userId); }
        public void setVersion(int version) {this.version = version;setInt("version", version); }

        /**
         * id INTEGER PRIMARY KEY is SQLite's rowid. trophy, version and open0Close1 default to 0,
         * and the text columns default to NULL.
         */
        @Override public String getCreateSql() { 
            StringBuffer sb = new StringBuffer();
            sb.append("CREATE TABLE [" + getTableName() + "] ( [id] INTEGER PRIMARY KEY, [regTime] TEXT, ");
            sb.append(" [userId] TEXT, [name] TEXT, [trophy] INTEGER DEFAULT 0, [version] INTEGER DEFAULT 0, [msg] TEXT, [open0Close1] INTEGER DEFAULT 0, [intent] TEXT");
            sb.append(")"); return sb.toString();
        }
    }
}
