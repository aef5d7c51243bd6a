/*
 * Stores parameter rows in the SQLite table DParamEty, each with an id, a regTime text, a param
 * name, and integer, string and reference values. ParamTableFactory hands out ParamTable managers.
 * Each ParamTable keeps one shared ParamEntity in its entity field, assigned by createEntity().
 * Every lookup, update and delete resets that entity, sets key fields on it and calls an inherited
 * operation. Rows come back as DbTable objects and are cast to ParamEntity. Because the key values
 * sit on the shared entity, each method's set-then-run steps assume no other call on the same
 * table runs in between.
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

 public class  ParamTableFactory {
     private ParamTableFactory() {}
     /**
      * Created on the first getTable call and reused afterwards; it holds no table state, so each
      * getTable call still builds a fresh ParamTable.
      */
     private static ParamTableFactory instance = null;
    private ParamTable newTable(SQLiteOpenHelper openHelper, DbHelper dbHelper) {
        return new ParamTable(openHelper, dbHelper);
    }
    public static ParamTable getTable(SQLiteOpenHelper openHelper, DbHelper dbHelper) {
        if (instance == null) {instance = new ParamTableFactory();}
        return instance.newTable(openHelper, dbHelper);
    }

    public static class ParamTable extends TableManager {
        private ParamTable(SQLiteOpenHelper openHelper, DbHelper dbHelper) {super(openHelper, dbHelper);}
        /**
         * Null until createEntity() assigns it; every method below dereferences it, so calling
         * them earlier throws NullPointerException.
         */
        public ParamEntity entity;
        /**
         * Raw SQL with no WHERE or ORDER BY, so the rows come back in whatever order SQLite
         * returns them.
         */
        public ArrayList<ParamEntity> getAll() { return entity.toEntityList(entity.selectWhere(" select * from " + entity.getTableName() + " ")); }
        /**
         * Round-trips dateText through DateTimes, so the stored regTime is the text DateTimes
         * produces rather than the caller's raw string.
         */
        public boolean insertWithRegTime(String dateText) {entity.setRegTime(DateTimes.ofText(dateText).toText());  return entity.insert();}
        public boolean isReady() { return flushPending(); }

        /**
         * regTime is set before reset() and setId(id), and upsert() then writes the row keyed by
         * id.
         */
        public boolean updateParam(int id, String regTime) {
            entity.setRegTime(regTime);
            entity.reset();
            entity.setId(id);
            return entity.upsert();
        }

        @Override public DbTable createEntity() { entity = new ParamEntity(dbHelper); return entity; }
        public boolean deleteById(int id) {entity.reset();entity.setId(id); return entity.deleteRows(); }
        /**
         * SQLite rejects ADD COLUMN when the column already exists, so this can succeed only once
         * per database; state is not in getColumns, so the entity never reads it.
         */
        public void addStateColumn(Context ctx) { dbHelper.getDatabase().execSQL("ALTER TABLE " + entity.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");}
        /**
         * A null from findFirst passes through the cast as null.
         */
        public ParamEntity getById(int id) {this.entity.reset();this.entity.setId(id);return entity.asEntity(entity.findFirst()); }
        public ParamEntity toRecord(ContentValues values) { return entity.asEntity(entity.fromValues(values)); }
        public ArrayList<ParamEntity> getAllRows() { return entity.toEntityList(entity.selectAll()); }
        public ArrayList<ParamEntity> toRecords(ArrayList<ContentValues> array) {
            ArrayList<ParamEntity> entities = new ArrayList<ParamEntity>();
            // A null list yields an empty result, unlike toEntityList, which calls size()
            // directly.
            if (array == null) { return entities; }
            for (int i = 0; i < array.size(); i++) { entities.add(toRecord(array.get(i))); } return entities;
        }
    }
    
    public static class ParamEntity extends NoticeRecord {
        private static final long serialVersionUID = 1L;
        private String param;
        private int valueInt;
        private String valueStr;
        private String valueRef;
        
        public ParamEntity() { super(); }
        public ParamEntity(DbHelper dbHelper) { super(dbHelper);}
        public ParamEntity(Cursor cursor) { super(cursor); }
        public ParamEntity(boolean allColumn) { super(allColumn); }
        public ParamEntity asEntity(DbTable data) { return (ParamEntity) data; }
        /**
         * Each getter reads its column through readString or readInt, passing in the current
         * field. Each setter then stores the value both in the Java field and through setString or
         * setInt, so the fields are filled as soon as the row is loaded.
         */
        @Override public DbTable fromCursor(Cursor cursor) {ParamEntity ret = new ParamEntity(cursor);
            
            ret.setId(ret.getId());
            ret.setRegTime(ret.getRegTime());
            ret.setParam(ret.getParam());
            ret.setValueInt(ret.getValueInt());
            ret.setValueStr(ret.getValueStr());
            ret.setValueRef(ret.getValueRef());
            return ret;
        }

        /**
         * Casts every element; a null list throws NullPointerException and a non-ParamEntity
         * element throws ClassCastException.
         */
        public ArrayList<ParamEntity> toEntityList(ArrayList<DbTable> array) {
            ArrayList<ParamEntity> entities = new ArrayList<ParamEntity>();
            for (int i = 0; i < array.size(); i++) { entities.add((ParamEntity) array.get(i)); } return entities;
        }
        @Override public String getTableName() {return "DParamEty"; }
        @Override public String[] getColumns() { return new String[] { "id", "regTime", "param", "valueInt", "valueStr", "valueRef" }; }
        public String getParam() { param = readString("param",param); return param; }
        /**
         * The three index hooks cover param, valueInt and valueStr; valueRef has no index.
         */
        @Override  public String getIndexSql1() { return "CREATE INDEX [" + getIndexName1()  + "] ON [" + getTableName() + "] ( param )"; }
        public int getValueInt() { valueInt = readInt("valueInt",valueInt); return valueInt; }
        @Override  public String getIndexSql2() { return "CREATE INDEX [" + getIndexName2()  + "] ON [" + getTableName() + "] ( valueInt )"; }
        public String getValueRef() { valueRef = readString("valueRef",valueRef); return valueRef; }
        @Override  public String getIndexSql3() { return "CREATE INDEX [" + getIndexName3()  + "] ON [" + getTableName() + "] ( valueStr )"; }
        public String getValueStr() { valueStr = readString("valueStr",valueStr); return valueStr; }
        public void setParam(String param) {this.param = param;setString("param", param); }
        public void setValueInt(int valueInt) {this.valueInt = valueInt;setInt("valueInt", valueInt); }
        public void setValueRef(String valueRef) {this.valueRef = valueRef;setString("valueRef", valueRef); }
        public void setValueStr(String valueStr) {this.valueStr = valueStr;setString("valueStr", valueStr); }

        /**
         * In SQLite, id INTEGER PRIMARY KEY is the rowid. valueInt defaults to 0 while the text
         * columns default to NULL.
         */
        @Override public String getCreateSql() { 
            StringBuffer sb = new StringBuffer();
            sb.append("CREATE TABLE [" + getTableName() + "] ( [id] INTEGER PRIMARY KEY, [regTime] TEXT, ");
            sb.append(" [param] TEXT, [valueInt] INTEGER DEFAULT 0, [valueStr] TEXT, [valueRef] TEXT");
            sb.append(")"); return sb.toString();
        }
    }
}
