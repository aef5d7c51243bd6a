/*
 * Persists trace rows in the SQLite table DTraceEty: phone number, trace name and sequence,
 * message, network, wifi name, elapsed seconds as a double and an integer size, plus id and
 * regTime. TraceTableFactory returns a new TraceTable per call. Each TraceTable owns one
 * TraceEntity, set in createEntity(), and every query, update and delete works by resetting that
 * entity, setting its key fields and calling the inherited operation. Results come back as DbTable
 * objects and are cast to TraceEntity by toEntityList or asEntity.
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

 public class  TraceTableFactory {
     private TraceTableFactory() {}
     /**
      * Lazily created once and reused; since it keeps no state, each getTable call still gets a
      * separate TraceTable.
      */
     private static TraceTableFactory instance = null;
    private TraceTable newTable(SQLiteOpenHelper openHelper, DbHelper dbHelper) {
        return new TraceTable(openHelper, dbHelper);
    }
    public static TraceTable getTable(SQLiteOpenHelper openHelper, DbHelper dbHelper) {
        if (instance == null) {instance = new TraceTableFactory();}
        return instance.newTable(openHelper, dbHelper);
    }

    public static class TraceTable extends TableManager {
        private TraceTable(SQLiteOpenHelper openHelper, DbHelper dbHelper) {super(openHelper, dbHelper);}
        /**
         * Null until createEntity() assigns it; all methods here dereference it, so they must run
         * after that.
         */
        public TraceEntity entity;
        /**
         * Raw SQL over the whole table with no ordering clause, so row order is whatever SQLite
         * yields.
         */
        public ArrayList<TraceEntity> getAll() { return entity.toEntityList(entity.selectWhere(" select * from " + entity.getTableName() + " ")); }
        /**
         * reset() precedes setPhoneNumber, so deleteRows gets a reset entity whose only value set
         * here is phoneNumber.
         */
        public boolean deleteByPhoneNumber(String phoneNumber) {entity.reset();entity.setPhoneNumber(phoneNumber); return entity.deleteRows();}
        public boolean isReady() { return flushPending(); }

        /**
         * phoneNumber is set before reset() and setId(id); upsert() then writes the row keyed by
         * id.
         */
        public boolean updatePhoneNumber(int id, String phoneNumber) {
            entity.setPhoneNumber(phoneNumber);
            entity.reset();
            entity.setId(id);
            return entity.upsert();
        }

        @Override public DbTable createEntity() { entity = new TraceEntity(dbHelper); return entity; }
        public boolean deleteById(int id) {entity.reset();entity.setId(id); return entity.deleteRows(); }
        /**
         * SQLite raises an error if state already exists, so this succeeds once per database;
         * state is not in getColumns and is never read back.
         */
        public void addStateColumn(Context ctx) { dbHelper.getDatabase().execSQL("ALTER TABLE " + entity.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");}
        /**
         * findFirst's result is cast directly, so a null result comes back as null.
         */
        public TraceEntity getById(int id) {this.entity.reset();this.entity.setId(id);return entity.asEntity(entity.findFirst()); }
        public TraceEntity toEntity(ContentValues values) { return entity.asEntity(entity.fromValues(values)); }
        public ArrayList<TraceEntity> getAllRows() { return entity.toEntityList(entity.selectAll()); }
        public ArrayList<TraceEntity> toEntities(ArrayList<ContentValues> array) {
            ArrayList<TraceEntity> entities = new ArrayList<TraceEntity>();
            // A null list returns an empty list instead of throwing, unlike toEntityList.
            if (array == null) { return entities; }
            for (int i = 0; i < array.size(); i++) { entities.add(toEntity(array.get(i))); } return entities;
        }
    }
    
    public static class TraceEntity extends NoticeRecord {
        private static final long serialVersionUID = 1L;
        private String phoneNumber;
        private String traceName;
        private int traceSeq;
        private String message;
        private String network;
        private String wifiName;
        private double elapsedSec;
        private int size;
        
        public TraceEntity() { super(); }
        public TraceEntity(DbHelper dbHelper) { super(dbHelper);}
        public TraceEntity(Cursor cursor) { super(cursor); }
        public TraceEntity(boolean allColumn) { super(allColumn); }
        public TraceEntity asEntity(DbTable data) { return (TraceEntity) data; }
        /**
         * Reads the row from the cursor, then feeds each getter into its setter. That way each
         * column, including the double elapsedSec, is stored both in its field and through
         * setString, setInt or setDouble.
         */
        @Override public DbTable fromCursor(Cursor cursor) {TraceEntity ret = new TraceEntity(cursor);
            
            ret.setId(ret.getId());
            ret.setRegTime(ret.getRegTime());
            ret.setPhoneNumber(ret.getPhoneNumber());
            ret.setTraceName(ret.getTraceName());
            ret.setTraceSeq(ret.getTraceSeq());
            ret.setMessage(ret.getMessage());
            ret.setNetwork(ret.getNetwork());
            ret.setWifiName(ret.getWifiName());
            ret.setElapsedSec(ret.getElapsedSec());
            ret.setSize(ret.getSize());
            return ret;
        }

        /**
         * Casts each element; a null list throws NullPointerException and an element of another
         * DbTable type throws ClassCastException.
         */
        public ArrayList<TraceEntity> toEntityList(ArrayList<DbTable> array) {
            ArrayList<TraceEntity> entities = new ArrayList<TraceEntity>();
            for (int i = 0; i < array.size(); i++) { entities.add((TraceEntity) array.get(i)); } return entities;
        }
        @Override public String getTableName() {return "DTraceEty"; }
        /**
         * These names must match the columns in getCreateSql and the keys used by the getters and
         * setters.
         */
        @Override public String[] getColumns() { return new String[] { "id", "regTime", "phoneNumber", "traceName", "traceSeq", "message", "network", "wifiName", "elapsedSec", "size" }; }
        /**
         * Uses readDouble, so fractional seconds such as 1.25 survive the read; the int getters
         * would truncate them.
         */
        public double getElapsedSec() { elapsedSec = readDouble("elapsedSec",elapsedSec); return elapsedSec; }
        /**
         * Indexes cover phoneNumber, traceName and traceSeq; the other columns are unindexed.
         */
        @Override  public String getIndexSql1() { return "CREATE INDEX [" + getIndexName1()  + "] ON [" + getTableName() + "] ( phoneNumber )"; }
        public String getMessage() { message = readString("message",message); return message; }
        @Override  public String getIndexSql2() { return "CREATE INDEX [" + getIndexName2()  + "] ON [" + getTableName() + "] ( traceName )"; }
        public String getNetwork() { network = readString("network",network); return network; }
        @Override  public String getIndexSql3() { return "CREATE INDEX [" + getIndexName3()  + "] ON [" + getTableName() + "] ( traceSeq )"; }
        public String getPhoneNumber() { phoneNumber = readString("phoneNumber",phoneNumber); return phoneNumber; }
        public int getSize() { size = readInt("size",size); return size; }
        public String getTraceName() { traceName = readString("traceName",traceName); return traceName; }
        public int getTraceSeq() { traceSeq = readInt("traceSeq",traceSeq); return traceSeq; }
        public String getWifiName() { wifiName = readString("wifiName",wifiName); return wifiName; }
        public void setElapsedSec(double elapsedSec) {this.elapsedSec = elapsedSec;setDouble("elapsedSec", elapsedSec); }
        public void setMessage(String message) {this.message = message;setString("message", message); }
        public void setNetwork(String network) {this.network = network;setString("network", network); }
        public void setPhoneNumber(String phoneNumber) {this.phoneNumber = phoneNumber;setString("phoneNumber", phoneNumber); }
        public void setSize(int size) {this.size = size;setInt("size", size); }
        public void setTraceName(String traceName) {this.traceName = traceName;setString("traceName", traceName); }
        public void setTraceSeq(int traceSeq) {this.traceSeq = traceSeq;setInt("traceSeq", traceSeq); }
        public void setWifiName(String wifiName) {this.wifiName = wifiName;setString("wifiName", wifiName); }

        /**
         * DOUBLE gets REAL affinity in SQLite, so elapsedSec keeps fractions. traceSeq, elapsedSec
         * and size default to 0, the text columns to NULL, and id INTEGER PRIMARY KEY is the
         * rowid.
         */
        @Override public String getCreateSql() { 
            StringBuffer sb = new StringBuffer();
            sb.append("CREATE TABLE [" + getTableName() + "] ( [id] INTEGER PRIMARY KEY, [regTime] TEXT, ");
            sb.append(" [phoneNumber] TEXT, [traceName] TEXT, [traceSeq] INTEGER DEFAULT 0, [message] TEXT, [network] TEXT, [wifiName] TEXT, [elapsedSec] DOUBLE DEFAULT 0, [size] INTEGER DEFAULT 0");
            sb.append(")"); return sb.toString();
        }
    }
}
