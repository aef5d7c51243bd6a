/*
 * Maps the DSpeedEty SQLite table to Java objects. SpeedRecord supplies the table's create and
 * index SQL and its column list, plus typed getters and setters that cache each column in a field.
 * SpeedManager wraps one SpeedRecord held in its record field and runs lookups, inserts, updates,
 * deletes and a 600-row seed through it. Callers get a manager from the static getManager, which
 * creates the factory object once and then builds a new SpeedManager on every call. Most manager
 * methods set criteria or values on the shared record and then execute through it, so one such
 * sequence has to finish before another starts on the same manager. The record field is assigned
 * only by createEntity, which must have run before any method that uses record.
 */
package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.fram.database.DbHolder;
import com.lib.fram.database.DbTable;
import com.lib.fram.database.NoticeRecord;
import com.lib.fram.database.TableManager;
import com.lib.with.util.DateTimes;

import java.util.ArrayList;

//表tableName=DSpeedEty
public class SpeedManagerFactory {

    /**
     * Private, so code outside this class cannot build the factory. getManager is the one place
     * that creates it and stores it in instance.
     */
    private SpeedManagerFactory(){}

    /**
     * Builds a fresh SpeedManager on every call and caches nothing. Two managers built from the
     * same helpers therefore each have their own record field. It can reach SpeedManager's private
     * constructor because Java lets a top-level class use the private members of its nested
     * classes.
     */
    private SpeedManager newManager(SQLiteOpenHelper sqLiteOpenHelper, DbHolder.DbHelper dbHelper) {
        // Both helpers go unchanged to the SpeedManager constructor, which passes them on to
        // TableManager.
        return new SpeedManager(sqLiteOpenHelper, dbHelper);
    }


    //表实体
    public static class SpeedRecord extends NoticeRecord {

        /**
         * Each of these four fields mirrors the column of the same name. A getter overwrites its
         * field with the result of readInt or readString, and a setter assigns the field and also
         * records the value through setInt or setString, so the field holds whichever value passed
         * through last. As Java field defaults, avg, best and many start at 0 and stage at null
         * until a getter or setter touches them.
         */
        private int avg;
        /**
         * best is an INTEGER column with DEFAULT 0 and the target of the third index. In the seed
         * rows it is always twice avg.
         */
        private int best;
        /**
         * many is an INTEGER column with DEFAULT 0 and the target of the second index. Every seed
         * row from insertDefaultStages sets it to 1.
         */
        private int many;
        /**
         * stage is the only value column kept as text, matching the TEXT type in getCreateSql. The
         * seed stores it as four zero-padded digits, such as 0001 or 0600, and it carries the
         * first index.
         */
        private String stage;

        private static final long SERIAL_VERSION = 1L;


        /**
         * Binds the record to a DbHolder.DbHelper. SpeedManager.createEntity uses this form, so
         * the record a manager works through is tied to that manager's helper.
         */
        public SpeedRecord(DbHolder.DbHelper dbHelper) {
            super(dbHelper);
        }

        /**
         * Row-backed form, used by fromCursor with the cursor it receives. After construction,
         * fromCursor copies each column through its getter into its setter.
         */
        public SpeedRecord(Cursor cursor) {
            super(cursor);
        }

        /**
         * Delegates to NoticeRecord's no-argument constructor. This class sets no fields here, so
         * the four value fields keep their Java defaults.
         */
        public SpeedRecord() {
            super();
        }

        /**
         * Passes the flag straight to NoticeRecord, where its meaning is defined. This class adds
         * nothing around it.
         */
        public SpeedRecord(boolean flag) {
            super(flag);
        }

        /**
         * Narrows a DbTable to SpeedRecord by a plain cast. A null argument comes back as null,
         * and a DbTable that is not a SpeedRecord throws ClassCastException. The manager relies on
         * this for the results of findFirst and fromValues.
         */
        public SpeedRecord toRecord(DbTable dbTable) {
            // Does no conversion, only the cast. The object returned is the same instance that was
            // passed in.
            return (SpeedRecord) dbTable;
        }


        /**
         * Builds a SpeedRecord over the cursor, then pushes every column through its getter into
         * its setter in the order id, regTime, stage, many, best, avg. Each getter stores the
         * value it reads in the cached field, and each setter stores it again and records it
         * through the NoticeRecord setters. The returned record therefore carries all six columns
         * in both forms. These are the same six columns as in getColumns and getCreateSql, so a
         * new column needs a line in all three places.
         */
        @Override
        public DbTable fromCursor(Cursor cursor) {
            // The new record is built from the cursor itself. Every following line reads from it
            // and writes back into the same object.
            SpeedRecord data = new SpeedRecord(cursor);
            // id and regTime use getters and setters inherited from NoticeRecord. The four lines
            // after them use the ones declared in this class.
            data.setId(data.getId());
            data.setRegTime(data.getRegTime());
            // stage goes through readString and setString, while many, best and avg go through the
            // int variants. This matches the TEXT and INTEGER column types in getCreateSql.
            data.setStage(data.getStage());
            data.setMany(data.getMany());
            data.setBest(data.getBest());
            data.setAvg(data.getAvg());
            // Returned as a DbTable, the type the superclass declares. Callers such as
            // toRecordList cast it back to SpeedRecord.
            return data;
        }

        /**
         * Casts each DbTable, in order, into a new list without changing the input. An empty list
         * gives an empty result, and a null list throws NullPointerException at list.size(). An
         * element that is not a SpeedRecord throws ClassCastException, while a null element stays
         * null because casting null succeeds.
         */
        public ArrayList<SpeedRecord> toRecordList(ArrayList<DbTable> list) {
            ArrayList<SpeedRecord> array = new ArrayList<SpeedRecord>();
            // Index-based loop over the input list. A list of three rows gives a result list of
            // three, each at the same position.
            for (int i = 0; i < list.size(); i++) {
                array.add((SpeedRecord) list.get(i));
            }
            return array;
        }

        /**
         * Reads the column through readInt, passing the cached field as the second argument. The
         * result is assigned back to the field before it is returned. After setAvg(50), for
         * example, the field holds 50, and the next getAvg passes 50 to readInt along with the key
         * avg.
         */
        public int getAvg() {
            return avg = readInt("avg", avg);
        }


        /**
         * Creates an index on stage. The index name comes from getIndexName1 and the table name
         * from getTableName, both wrapped in square brackets, which SQLite accepts as identifier
         * quotes. With this table the statement ends in ON [DSpeedEty] ( stage ).
         */
        @Override
        public String getIndexSql1() {
            // The column name inside the parentheses must match the one in getCreateSql. Otherwise
            // SQLite rejects the CREATE INDEX.
            return "CREATE INDEX [" + getIndexName1() + "] ON [" + getTableName() + "] ( stage )";
        }

        /**
         * Same read-through pattern as getAvg, applied to best. The field is overwritten with
         * whatever readInt returns for the key best.
         */
        public int getBest() {
            return best = readInt("best", best);
        }


        /**
         * Second index, on many, named through getIndexName2. It uses the same bracket quoting as
         * the other two index statements.
         */
        @Override
        public String getIndexSql2() {
            // With this table the statement reads CREATE INDEX [name] ON [DSpeedEty] ( many ),
            // where name is whatever getIndexName2 returns.
            return "CREATE INDEX [" + getIndexName2() + "] ON [" + getTableName() + "] ( many )";
        }

        /**
         * Same read-through pattern as getAvg, applied to the many column.
         */
        public int getMany() {
            return many = readInt("many", many);
        }


        /**
         * Third index, on best, named through getIndexName3. Among the value columns, avg is the
         * only one that none of these three index statements covers.
         */
        @Override
        public String getIndexSql3() {
            // Like the other two, this builds the SQL text only. When and whether it runs is
            // decided by the NoticeRecord side that calls getIndexSql3.
            return "CREATE INDEX [" + getIndexName3() + "] ON [" + getTableName() + "] ( best )";
        }

        /**
         * readString receives the cached stage as its second argument. Before any setStage or
         * fromCursor, that field is still null, so null is what readString receives.
         */
        public String getStage() {
            return stage = readString("stage", stage);
        }

        /**
         * Assigns the cached field first, then records the same value under the key avg. That key
         * has to match the avg column in getCreateSql and getColumns for the value to reach the
         * table.
         */
        public void setAvg(int avg) {
            this.avg = avg;
            // The key is a literal string, so renaming the column means changing it here, in
            // getAvg, in getCreateSql and in getColumns.
            setInt("avg", avg);
        }

        /**
         * Same field-then-key pattern as setAvg, for best. The key best also names the column that
         * the third index covers.
         */
        public void setBest(int best) {
            this.best = best;
            setInt("best", best);
        }

        /**
         * Same field-then-key pattern as setAvg, for many.
         */
        public void setMany(int many) {
            this.many = many;
            setInt("many", many);
        }

        /**
         * Stores the text in the field and passes it to setString under the key stage. A null
         * argument is handed on unchanged, and what happens to it is up to setString.
         */
        public void setStage(String stage) {
            this.stage = stage;
            setString("stage", stage);
        }


        /**
         * Declares id as INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid, so
         * an insert without an id gets one assigned. regTime and stage are TEXT columns with no
         * default. many, best and avg are INTEGER columns that default to 0 when an insert leaves
         * them out. These names must stay identical to getColumns and to the keys used by the
         * getters and setters.
         */
        @Override
        public String getCreateSql() {
            // The two string pieces are joined with no separator of their own; the second begins
            // with a space, so the SQL stays well formed.
            return "CREATE TABLE [" + getTableName() + "] ( [id] INTEGER PRIMARY KEY, [regTime] TEXT, " +
                    " [stage] TEXT, [many] INTEGER DEFAULT 0, [best] INTEGER DEFAULT 0, [avg] INTEGER DEFAULT 0)";
        }

        /**
         * Single source of the table name. Every SQL string in this class, including the index
         * statements, the ALTER TABLE in addStateColumn and the select in getAll, is built from
         * it.
         */
        @Override
        public String getTableName() {
            return "DSpeedEty";
        }

        /**
         * Lists the six columns in the same order as the CREATE TABLE statement. The state column
         * that addStateColumn adds is not in this list.
         */
        @Override
        public String[] getColumns() {
            // Order and spelling follow getCreateSql exactly. fromCursor copies the same six
            // values.
            return new String[]{"id", "regTime" , "stage","many","best","avg" };
        }

    }



    //管理器
    public static class SpeedManager extends TableManager {


        /**
         * Shared working record for this manager, assigned only in createEntity and null until
         * then. Query and write methods set criteria or values on it and then execute through it,
         * so its state carries over between calls unless a method resets it first. It is public,
         * so code outside the manager can read or replace it too.
         */
        public SpeedRecord record;

        /**
         * Private, so the enclosing factory's newManager is the only place that constructs a
         * manager. Both helpers are passed to TableManager, and the dbHelper used later by
         * createEntity and addStateColumn comes from there.
         */
        private SpeedManager(SQLiteOpenHelper sqLiteOpenHelper, DbHolder.DbHelper dbHelper) {
            super(sqLiteOpenHelper, dbHelper);
        }


        /**
         * Resets the shared record, gives it only the id and checks whether findFirst returns
         * anything. Reset comes first so that nothing reset does can undo the id that is set next.
         * For id 5, the result is true exactly when findFirst returns a non-null row for that
         * state.
         */
        public boolean existsById(int id) {
            record.reset();
            record.setId(id);
            // Only null versus non-null matters here. The row that was found is thrown away, so
            // use getById when its values are needed.
            return record.findFirst() != null;
        }


        /**
         * Runs the same reset, setId and findFirst sequence as existsById but returns the row
         * itself, cast by toRecord. When findFirst returns null, the cast passes it through, so a
         * missing id gives null rather than an exception.
         */
        public SpeedRecord getById(int id) {
            record.reset();
            record.setId(id);
            // The cast throws ClassCastException if findFirst returns a DbTable that is not a
            // SpeedRecord.
            return record.toRecord(record.findFirst());
        }


        /**
         * Converts one ContentValues into a SpeedRecord through the shared record's fromValues,
         * then casts the result. toRecords calls this once per element.
         */
        public SpeedRecord toRecord(ContentValues values) {
            return record.toRecord(record.fromValues(values));
        }


        /**
         * Selects through selectAll without resetting record first. Whatever state record holds
         * from an earlier call stays in place when selectAll runs. queryRecords is the variant
         * that resets first.
         */
        public ArrayList<SpeedRecord> queryAll() {
            return record.toRecordList(record.selectAll());
        }

        /**
         * Hands a full-table SQL string to selectWhere. With this table the string is " select *
         * from DSpeedEty ", spaces included. The rows go through the same cast as the other list
         * methods.
         */
        public ArrayList<SpeedRecord> getAll() {
            return record.toRecordList(record.selectWhere(" select * from " + record.getTableName() + " "));
        }

        /**
         * Resets the shared record, then selects through selectAll and returns the rows cast to
         * SpeedRecord. It matches queryAll except for the reset in front.
         */
        public ArrayList<SpeedRecord> queryRecords(int kindId) {
            record.reset();
            return record.toRecordList(record.selectAll());
        }


        /**
         * Converts each ContentValues through toRecord and keeps the input order, so three inputs
         * give three records in the same positions.
         */
        public ArrayList<SpeedRecord> toRecords(ArrayList<ContentValues> valuesList) {
            ArrayList<SpeedRecord> records = new ArrayList<SpeedRecord>();
            // A null list returns an empty list instead of throwing. An empty list also returns
            // empty, since the loop body never runs.
            if (null == valuesList) {
                return records;
            }
            for (int i = 0; i < valuesList.size(); i++) {
                // Each conversion goes through the shared record's fromValues, so the elements are
                // converted one after another.
                records.add(toRecord(valuesList.get(i)));
            }
            return records;
        }

        /**
         * Adds an INTEGER column named state with default 0 by running ALTER TABLE on the database
         * from dbHelper, and SQLite gives existing rows 0 in the new column. SQLite refuses to add
         * a column whose name already exists, and execSQL reports that by throwing, so this must
         * run at most once per database. The column is not part of getCreateSql or getColumns.
         */
        public void addStateColumn(Context context) {
            // 添加新列
            dbHelper.getDatabase().execSQL("ALTER TABLE " + record.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");
        }


        /**
         * Resets the shared record and returns the first row that findFirst yields for it, cast to
         * SpeedRecord. If findFirst returns null, the result is null.
         */
        public SpeedRecord getFirst(int itemId, int fuelType) {
            record.reset();
            // Same cast as getById, so a DbTable that is not a SpeedRecord throws
            // ClassCastException here.
            return record.toRecord(record.findFirst());
        }


        /**
         * Normalizes deployDate by parsing it with DateTimes.ofText and formatting it back with
         * toText, stores the result as regTime, then inserts the shared record. No reset runs
         * here, so any stage, many, best, avg or id left on record from an earlier call is part of
         * what insert receives. The result is the boolean from insert.
         */
        public boolean insertWithRegTime(String deployDate) {
            // The formatted text from toText is what the regTime TEXT column receives, not the
            // caller's string as given.
            record.setRegTime(DateTimes.ofText(deployDate).toText());
            return record.insert();
        }


        /**
         * Sets stage, then resets the shared record, sets the id and calls upsert, returning its
         * boolean result. Stage is set before reset and id after it, so reordering these lines
         * changes which values are present when reset runs.
         */
        public boolean updateStage(int id, String stage) {
            record.setStage(stage);
            record.reset();
            record.setId(id);
            // upsert works on the shared record in whatever state the three lines above leave it.
            return record.upsert();
        }

        /**
         * Resets the shared record, sets the id and deletes through deleteRows, returning its
         * boolean result. The id is the only value this method sets after the reset.
         */
        public boolean removeById(int id, int itemId) {
            record.reset();
            record.setId(id);
            // Which rows go is decided by deleteRows from the record's state after the id is set.
            return record.deleteRows();
        }

        /**
         * Creates a SpeedRecord bound to this manager's dbHelper, stores it in record and returns
         * it. Each call replaces the previous record, so state set on the old one is no longer
         * seen by the other methods.
         */
        @Override
        public DbTable createEntity() {
            // The assignment and the return are one expression, so the caller and the record field
            // end up holding the same instance.
            return record = new SpeedRecord(dbHelper);
        }

        /**
         * Private shorthand that hands one JSON row to TableManager.appendValue. Within this
         * class, only insertDefaultStages calls it.
         */
        private void append(String value) {
            appendValue(value);
        }

        /**
         * Seeds 600 stage rows as JSON text through append, then returns the result of
         * flushInsertBuffer. Row n has stage n as four zero-padded digits, many 1, best 50 + 50n
         * and avg 25 + 25n, so avg is always half of best. For n = 1 that gives stage 0001, best
         * 100 and avg 50. For n = 600 it gives stage 0600, best 30050 and avg 15025. The JSON keys
         * match the column names, and no row sets id or regTime.
         */
        public boolean insertDefaultStages() {

            // First row, n = 1: best is 50 + 50 × 1 = 100 and avg is 25 + 25 × 1 = 50.
            append("{\"stage\":\"0001\", \"many\":1, \"best\":100, \"avg\":50 }");
            append("{\"stage\":\"0002\", \"many\":1, \"best\":150, \"avg\":75 }");
            append("{\"stage\":\"0003\", \"many\":1, \"best\":200, \"avg\":100 }");
            append("{\"stage\":\"0004\", \"many\":1, \"best\":250, \"avg\":125 }");
            append("{\"stage\":\"0005\", \"many\":1, \"best\":300, \"avg\":150 }");
            append("{\"stage\":\"0006\", \"many\":1, \"best\":350, \"avg\":175 }");
            append("{\"stage\":\"0007\", \"many\":1, \"best\":400, \"avg\":200 }");
            append("{\"stage\":\"0008\", \"many\":1, \"best\":450, \"avg\":225 }");
            append("{\"stage\":\"0009\", \"many\":1, \"best\":500, \"avg\":250 }");
            append("{\"stage\":\"0010\", \"many\":1, \"best\":550, \"avg\":275 }");
            append("{\"stage\":\"0011\", \"many\":1, \"best\":600, \"avg\":300 }");
            append("{\"stage\":\"0012\", \"many\":1, \"best\":650, \"avg\":325 }");
            append("{\"stage\":\"0013\", \"many\":1, \"best\":700, \"avg\":350 }");
            append("{\"stage\":\"0014\", \"many\":1, \"best\":750, \"avg\":375 }");
            append("{\"stage\":\"0015\", \"many\":1, \"best\":800, \"avg\":400 }");
            append("{\"stage\":\"0016\", \"many\":1, \"best\":850, \"avg\":425 }");
            append("{\"stage\":\"0017\", \"many\":1, \"best\":900, \"avg\":450 }");
            append("{\"stage\":\"0018\", \"many\":1, \"best\":950, \"avg\":475 }");
            append("{\"stage\":\"0019\", \"many\":1, \"best\":1000, \"avg\":500 }");
            append("{\"stage\":\"0020\", \"many\":1, \"best\":1050, \"avg\":525 }");
            append("{\"stage\":\"0021\", \"many\":1, \"best\":1100, \"avg\":550 }");
            append("{\"stage\":\"0022\", \"many\":1, \"best\":1150, \"avg\":575 }");
            append("{\"stage\":\"0023\", \"many\":1, \"best\":1200, \"avg\":600 }");
            append("{\"stage\":\"0024\", \"many\":1, \"best\":1250, \"avg\":625 }");
            append("{\"stage\":\"0025\", \"many\":1, \"best\":1300, \"avg\":650 }");
            append("{\"stage\":\"0026\", \"many\":1, \"best\":1350, \"avg\":675 }");
            append("{\"stage\":\"0027\", \"many\":1, \"best\":1400, \"avg\":700 }");
            append("{\"stage\":\"0028\", \"many\":1, \"best\":1450, \"avg\":725 }");
            append("{\"stage\":\"0029\", \"many\":1, \"best\":1500, \"avg\":750 }");
            append("{\"stage\":\"0030\", \"many\":1, \"best\":1550, \"avg\":775 }");
            append("{\"stage\":\"0031\", \"many\":1, \"best\":1600, \"avg\":800 }");
            append("{\"stage\":\"0032\", \"many\":1, \"best\":1650, \"avg\":825 }");
            append("{\"stage\":\"0033\", \"many\":1, \"best\":1700, \"avg\":850 }");
            append("{\"stage\":\"0034\", \"many\":1, \"best\":1750, \"avg\":875 }");
            append("{\"stage\":\"0035\", \"many\":1, \"best\":1800, \"avg\":900 }");
            append("{\"stage\":\"0036\", \"many\":1, \"best\":1850, \"avg\":925 }");
            append("{\"stage\":\"0037\", \"many\":1, \"best\":1900, \"avg\":950 }");
            append("{\"stage\":\"0038\", \"many\":1, \"best\":1950, \"avg\":975 }");
            append("{\"stage\":\"0039\", \"many\":1, \"best\":2000, \"avg\":1000 }");
            append("{\"stage\":\"0040\", \"many\":1, \"best\":2050, \"avg\":1025 }");
            append("{\"stage\":\"0041\", \"many\":1, \"best\":2100, \"avg\":1050 }");
            append("{\"stage\":\"0042\", \"many\":1, \"best\":2150, \"avg\":1075 }");
            append("{\"stage\":\"0043\", \"many\":1, \"best\":2200, \"avg\":1100 }");
            append("{\"stage\":\"0044\", \"many\":1, \"best\":2250, \"avg\":1125 }");
            append("{\"stage\":\"0045\", \"many\":1, \"best\":2300, \"avg\":1150 }");
            append("{\"stage\":\"0046\", \"many\":1, \"best\":2350, \"avg\":1175 }");
            append("{\"stage\":\"0047\", \"many\":1, \"best\":2400, \"avg\":1200 }");
            append("{\"stage\":\"0048\", \"many\":1, \"best\":2450, \"avg\":1225 }");
            append("{\"stage\":\"0049\", \"many\":1, \"best\":2500, \"avg\":1250 }");
            append("{\"stage\":\"0050\", \"many\":1, \"best\":2550, \"avg\":1275 }");
            append("{\"stage\":\"0051\", \"many\":1, \"best\":2600, \"avg\":1300 }");
            append("{\"stage\":\"0052\", \"many\":1, \"best\":2650, \"avg\":1325 }");
            append("{\"stage\":\"0053\", \"many\":1, \"best\":2700, \"avg\":1350 }");
            append("{\"stage\":\"0054\", \"many\":1, \"best\":2750, \"avg\":1375 }");
            append("{\"stage\":\"0055\", \"many\":1, \"best\":2800, \"avg\":1400 }");
            append("{\"stage\":\"0056\", \"many\":1, \"best\":2850, \"avg\":1425 }");
            append("{\"stage\":\"0057\", \"many\":1, \"best\":2900, \"avg\":1450 }");
            append("{\"stage\":\"0058\", \"many\":1, \"best\":2950, \"avg\":1475 }");
            append("{\"stage\":\"0059\", \"many\":1, \"best\":3000, \"avg\":1500 }");
            append("{\"stage\":\"0060\", \"many\":1, \"best\":3050, \"avg\":1525 }");
            append("{\"stage\":\"0061\", \"many\":1, \"best\":3100, \"avg\":1550 }");
            append("{\"stage\":\"0062\", \"many\":1, \"best\":3150, \"avg\":1575 }");
            append("{\"stage\":\"0063\", \"many\":1, \"best\":3200, \"avg\":1600 }");
            append("{\"stage\":\"0064\", \"many\":1, \"best\":3250, \"avg\":1625 }");
            append("{\"stage\":\"0065\", \"many\":1, \"best\":3300, \"avg\":1650 }");
            append("{\"stage\":\"0066\", \"many\":1, \"best\":3350, \"avg\":1675 }");
            append("{\"stage\":\"0067\", \"many\":1, \"best\":3400, \"avg\":1700 }");
            append("{\"stage\":\"0068\", \"many\":1, \"best\":3450, \"avg\":1725 }");
            append("{\"stage\":\"0069\", \"many\":1, \"best\":3500, \"avg\":1750 }");
            append("{\"stage\":\"0070\", \"many\":1, \"best\":3550, \"avg\":1775 }");
            append("{\"stage\":\"0071\", \"many\":1, \"best\":3600, \"avg\":1800 }");
            append("{\"stage\":\"0072\", \"many\":1, \"best\":3650, \"avg\":1825 }");
            append("{\"stage\":\"0073\", \"many\":1, \"best\":3700, \"avg\":1850 }");
            append("{\"stage\":\"0074\", \"many\":1, \"best\":3750, \"avg\":1875 }");
            append("{\"stage\":\"0075\", \"many\":1, \"best\":3800, \"avg\":1900 }");
            append("{\"stage\":\"0076\", \"many\":1, \"best\":3850, \"avg\":1925 }");
            append("{\"stage\":\"0077\", \"many\":1, \"best\":3900, \"avg\":1950 }");
            append("{\"stage\":\"0078\", \"many\":1, \"best\":3950, \"avg\":1975 }");
            append("{\"stage\":\"0079\", \"many\":1, \"best\":4000, \"avg\":2000 }");
            append("{\"stage\":\"0080\", \"many\":1, \"best\":4050, \"avg\":2025 }");
            append("{\"stage\":\"0081\", \"many\":1, \"best\":4100, \"avg\":2050 }");
            append("{\"stage\":\"0082\", \"many\":1, \"best\":4150, \"avg\":2075 }");
            append("{\"stage\":\"0083\", \"many\":1, \"best\":4200, \"avg\":2100 }");
            append("{\"stage\":\"0084\", \"many\":1, \"best\":4250, \"avg\":2125 }");
            append("{\"stage\":\"0085\", \"many\":1, \"best\":4300, \"avg\":2150 }");
            append("{\"stage\":\"0086\", \"many\":1, \"best\":4350, \"avg\":2175 }");
            append("{\"stage\":\"0087\", \"many\":1, \"best\":4400, \"avg\":2200 }");
            append("{\"stage\":\"0088\", \"many\":1, \"best\":4450, \"avg\":2225 }");
            append("{\"stage\":\"0089\", \"many\":1, \"best\":4500, \"avg\":2250 }");
            append("{\"stage\":\"0090\", \"many\":1, \"best\":4550, \"avg\":2275 }");
            append("{\"stage\":\"0091\", \"many\":1, \"best\":4600, \"avg\":2300 }");
            append("{\"stage\":\"0092\", \"many\":1, \"best\":4650, \"avg\":2325 }");
            append("{\"stage\":\"0093\", \"many\":1, \"best\":4700, \"avg\":2350 }");
            append("{\"stage\":\"0094\", \"many\":1, \"best\":4750, \"avg\":2375 }");
            append("{\"stage\":\"0095\", \"many\":1, \"best\":4800, \"avg\":2400 }");
            append("{\"stage\":\"0096\", \"many\":1, \"best\":4850, \"avg\":2425 }");
            append("{\"stage\":\"0097\", \"many\":1, \"best\":4900, \"avg\":2450 }");
            append("{\"stage\":\"0098\", \"many\":1, \"best\":4950, \"avg\":2475 }");
            append("{\"stage\":\"0099\", \"many\":1, \"best\":5000, \"avg\":2500 }");
            // From 0100 onward, three of the four stage digits are in use. The zero padding keeps
            // every stage four characters wide, so text comparison on the TEXT column orders
            // stages the same way as their numbers.
            append("{\"stage\":\"0100\", \"many\":1, \"best\":5050, \"avg\":2525 }");
            append("{\"stage\":\"0101\", \"many\":1, \"best\":5100, \"avg\":2550 }");
            append("{\"stage\":\"0102\", \"many\":1, \"best\":5150, \"avg\":2575 }");
            append("{\"stage\":\"0103\", \"many\":1, \"best\":5200, \"avg\":2600 }");
            append("{\"stage\":\"0104\", \"many\":1, \"best\":5250, \"avg\":2625 }");
            append("{\"stage\":\"0105\", \"many\":1, \"best\":5300, \"avg\":2650 }");
            append("{\"stage\":\"0106\", \"many\":1, \"best\":5350, \"avg\":2675 }");
            append("{\"stage\":\"0107\", \"many\":1, \"best\":5400, \"avg\":2700 }");
            append("{\"stage\":\"0108\", \"many\":1, \"best\":5450, \"avg\":2725 }");
            append("{\"stage\":\"0109\", \"many\":1, \"best\":5500, \"avg\":2750 }");
            append("{\"stage\":\"0110\", \"many\":1, \"best\":5550, \"avg\":2775 }");
            append("{\"stage\":\"0111\", \"many\":1, \"best\":5600, \"avg\":2800 }");
            append("{\"stage\":\"0112\", \"many\":1, \"best\":5650, \"avg\":2825 }");
            append("{\"stage\":\"0113\", \"many\":1, \"best\":5700, \"avg\":2850 }");
            append("{\"stage\":\"0114\", \"many\":1, \"best\":5750, \"avg\":2875 }");
            append("{\"stage\":\"0115\", \"many\":1, \"best\":5800, \"avg\":2900 }");
            append("{\"stage\":\"0116\", \"many\":1, \"best\":5850, \"avg\":2925 }");
            append("{\"stage\":\"0117\", \"many\":1, \"best\":5900, \"avg\":2950 }");
            append("{\"stage\":\"0118\", \"many\":1, \"best\":5950, \"avg\":2975 }");
            append("{\"stage\":\"0119\", \"many\":1, \"best\":6000, \"avg\":3000 }");
            append("{\"stage\":\"0120\", \"many\":1, \"best\":6050, \"avg\":3025 }");
            append("{\"stage\":\"0121\", \"many\":1, \"best\":6100, \"avg\":3050 }");
            append("{\"stage\":\"0122\", \"many\":1, \"best\":6150, \"avg\":3075 }");
            append("{\"stage\":\"0123\", \"many\":1, \"best\":6200, \"avg\":3100 }");
            append("{\"stage\":\"0124\", \"many\":1, \"best\":6250, \"avg\":3125 }");
            append("{\"stage\":\"0125\", \"many\":1, \"best\":6300, \"avg\":3150 }");
            append("{\"stage\":\"0126\", \"many\":1, \"best\":6350, \"avg\":3175 }");
            append("{\"stage\":\"0127\", \"many\":1, \"best\":6400, \"avg\":3200 }");
            append("{\"stage\":\"0128\", \"many\":1, \"best\":6450, \"avg\":3225 }");
            append("{\"stage\":\"0129\", \"many\":1, \"best\":6500, \"avg\":3250 }");
            append("{\"stage\":\"0130\", \"many\":1, \"best\":6550, \"avg\":3275 }");
            append("{\"stage\":\"0131\", \"many\":1, \"best\":6600, \"avg\":3300 }");
            append("{\"stage\":\"0132\", \"many\":1, \"best\":6650, \"avg\":3325 }");
            append("{\"stage\":\"0133\", \"many\":1, \"best\":6700, \"avg\":3350 }");
            append("{\"stage\":\"0134\", \"many\":1, \"best\":6750, \"avg\":3375 }");
            append("{\"stage\":\"0135\", \"many\":1, \"best\":6800, \"avg\":3400 }");
            append("{\"stage\":\"0136\", \"many\":1, \"best\":6850, \"avg\":3425 }");
            append("{\"stage\":\"0137\", \"many\":1, \"best\":6900, \"avg\":3450 }");
            append("{\"stage\":\"0138\", \"many\":1, \"best\":6950, \"avg\":3475 }");
            append("{\"stage\":\"0139\", \"many\":1, \"best\":7000, \"avg\":3500 }");
            append("{\"stage\":\"0140\", \"many\":1, \"best\":7050, \"avg\":3525 }");
            append("{\"stage\":\"0141\", \"many\":1, \"best\":7100, \"avg\":3550 }");
            append("{\"stage\":\"0142\", \"many\":1, \"best\":7150, \"avg\":3575 }");
            append("{\"stage\":\"0143\", \"many\":1, \"best\":7200, \"avg\":3600 }");
            append("{\"stage\":\"0144\", \"many\":1, \"best\":7250, \"avg\":3625 }");
            append("{\"stage\":\"0145\", \"many\":1, \"best\":7300, \"avg\":3650 }");
            append("{\"stage\":\"0146\", \"many\":1, \"best\":7350, \"avg\":3675 }");
            append("{\"stage\":\"0147\", \"many\":1, \"best\":7400, \"avg\":3700 }");
            append("{\"stage\":\"0148\", \"many\":1, \"best\":7450, \"avg\":3725 }");
            append("{\"stage\":\"0149\", \"many\":1, \"best\":7500, \"avg\":3750 }");
            append("{\"stage\":\"0150\", \"many\":1, \"best\":7550, \"avg\":3775 }");
            append("{\"stage\":\"0151\", \"many\":1, \"best\":7600, \"avg\":3800 }");
            append("{\"stage\":\"0152\", \"many\":1, \"best\":7650, \"avg\":3825 }");
            append("{\"stage\":\"0153\", \"many\":1, \"best\":7700, \"avg\":3850 }");
            append("{\"stage\":\"0154\", \"many\":1, \"best\":7750, \"avg\":3875 }");
            append("{\"stage\":\"0155\", \"many\":1, \"best\":7800, \"avg\":3900 }");
            append("{\"stage\":\"0156\", \"many\":1, \"best\":7850, \"avg\":3925 }");
            append("{\"stage\":\"0157\", \"many\":1, \"best\":7900, \"avg\":3950 }");
            append("{\"stage\":\"0158\", \"many\":1, \"best\":7950, \"avg\":3975 }");
            append("{\"stage\":\"0159\", \"many\":1, \"best\":8000, \"avg\":4000 }");
            append("{\"stage\":\"0160\", \"many\":1, \"best\":8050, \"avg\":4025 }");
            append("{\"stage\":\"0161\", \"many\":1, \"best\":8100, \"avg\":4050 }");
            append("{\"stage\":\"0162\", \"many\":1, \"best\":8150, \"avg\":4075 }");
            append("{\"stage\":\"0163\", \"many\":1, \"best\":8200, \"avg\":4100 }");
            append("{\"stage\":\"0164\", \"many\":1, \"best\":8250, \"avg\":4125 }");
            append("{\"stage\":\"0165\", \"many\":1, \"best\":8300, \"avg\":4150 }");
            append("{\"stage\":\"0166\", \"many\":1, \"best\":8350, \"avg\":4175 }");
            append("{\"stage\":\"0167\", \"many\":1, \"best\":8400, \"avg\":4200 }");
            append("{\"stage\":\"0168\", \"many\":1, \"best\":8450, \"avg\":4225 }");
            append("{\"stage\":\"0169\", \"many\":1, \"best\":8500, \"avg\":4250 }");
            append("{\"stage\":\"0170\", \"many\":1, \"best\":8550, \"avg\":4275 }");
            append("{\"stage\":\"0171\", \"many\":1, \"best\":8600, \"avg\":4300 }");
            append("{\"stage\":\"0172\", \"many\":1, \"best\":8650, \"avg\":4325 }");
            append("{\"stage\":\"0173\", \"many\":1, \"best\":8700, \"avg\":4350 }");
            append("{\"stage\":\"0174\", \"many\":1, \"best\":8750, \"avg\":4375 }");
            append("{\"stage\":\"0175\", \"many\":1, \"best\":8800, \"avg\":4400 }");
            append("{\"stage\":\"0176\", \"many\":1, \"best\":8850, \"avg\":4425 }");
            append("{\"stage\":\"0177\", \"many\":1, \"best\":8900, \"avg\":4450 }");
            append("{\"stage\":\"0178\", \"many\":1, \"best\":8950, \"avg\":4475 }");
            append("{\"stage\":\"0179\", \"many\":1, \"best\":9000, \"avg\":4500 }");
            append("{\"stage\":\"0180\", \"many\":1, \"best\":9050, \"avg\":4525 }");
            append("{\"stage\":\"0181\", \"many\":1, \"best\":9100, \"avg\":4550 }");
            append("{\"stage\":\"0182\", \"many\":1, \"best\":9150, \"avg\":4575 }");
            append("{\"stage\":\"0183\", \"many\":1, \"best\":9200, \"avg\":4600 }");
            append("{\"stage\":\"0184\", \"many\":1, \"best\":9250, \"avg\":4625 }");
            append("{\"stage\":\"0185\", \"many\":1, \"best\":9300, \"avg\":4650 }");
            append("{\"stage\":\"0186\", \"many\":1, \"best\":9350, \"avg\":4675 }");
            append("{\"stage\":\"0187\", \"many\":1, \"best\":9400, \"avg\":4700 }");
            append("{\"stage\":\"0188\", \"many\":1, \"best\":9450, \"avg\":4725 }");
            append("{\"stage\":\"0189\", \"many\":1, \"best\":9500, \"avg\":4750 }");
            append("{\"stage\":\"0190\", \"many\":1, \"best\":9550, \"avg\":4775 }");
            append("{\"stage\":\"0191\", \"many\":1, \"best\":9600, \"avg\":4800 }");
            append("{\"stage\":\"0192\", \"many\":1, \"best\":9650, \"avg\":4825 }");
            append("{\"stage\":\"0193\", \"many\":1, \"best\":9700, \"avg\":4850 }");
            append("{\"stage\":\"0194\", \"many\":1, \"best\":9750, \"avg\":4875 }");
            append("{\"stage\":\"0195\", \"many\":1, \"best\":9800, \"avg\":4900 }");
            append("{\"stage\":\"0196\", \"many\":1, \"best\":9850, \"avg\":4925 }");
            append("{\"stage\":\"0197\", \"many\":1, \"best\":9900, \"avg\":4950 }");
            append("{\"stage\":\"0198\", \"many\":1, \"best\":9950, \"avg\":4975 }");
            // Row 0199 is the first whose best reaches five digits: 50 + 50 × 199 = 10000, with
            // avg 25 + 25 × 199 = 5000.
            append("{\"stage\":\"0199\", \"many\":1, \"best\":10000, \"avg\":5000 }");
            append("{\"stage\":\"0200\", \"many\":1, \"best\":10050, \"avg\":5025 }");
            append("{\"stage\":\"0201\", \"many\":1, \"best\":10100, \"avg\":5050 }");
            append("{\"stage\":\"0202\", \"many\":1, \"best\":10150, \"avg\":5075 }");
            append("{\"stage\":\"0203\", \"many\":1, \"best\":10200, \"avg\":5100 }");
            append("{\"stage\":\"0204\", \"many\":1, \"best\":10250, \"avg\":5125 }");
            append("{\"stage\":\"0205\", \"many\":1, \"best\":10300, \"avg\":5150 }");
            append("{\"stage\":\"0206\", \"many\":1, \"best\":10350, \"avg\":5175 }");
            append("{\"stage\":\"0207\", \"many\":1, \"best\":10400, \"avg\":5200 }");
            append("{\"stage\":\"0208\", \"many\":1, \"best\":10450, \"avg\":5225 }");
            append("{\"stage\":\"0209\", \"many\":1, \"best\":10500, \"avg\":5250 }");
            append("{\"stage\":\"0210\", \"many\":1, \"best\":10550, \"avg\":5275 }");
            append("{\"stage\":\"0211\", \"many\":1, \"best\":10600, \"avg\":5300 }");
            append("{\"stage\":\"0212\", \"many\":1, \"best\":10650, \"avg\":5325 }");
            append("{\"stage\":\"0213\", \"many\":1, \"best\":10700, \"avg\":5350 }");
            append("{\"stage\":\"0214\", \"many\":1, \"best\":10750, \"avg\":5375 }");
            append("{\"stage\":\"0215\", \"many\":1, \"best\":10800, \"avg\":5400 }");
            append("{\"stage\":\"0216\", \"many\":1, \"best\":10850, \"avg\":5425 }");
            append("{\"stage\":\"0217\", \"many\":1, \"best\":10900, \"avg\":5450 }");
            append("{\"stage\":\"0218\", \"many\":1, \"best\":10950, \"avg\":5475 }");
            append("{\"stage\":\"0219\", \"many\":1, \"best\":11000, \"avg\":5500 }");
            append("{\"stage\":\"0220\", \"many\":1, \"best\":11050, \"avg\":5525 }");
            append("{\"stage\":\"0221\", \"many\":1, \"best\":11100, \"avg\":5550 }");
            append("{\"stage\":\"0222\", \"many\":1, \"best\":11150, \"avg\":5575 }");
            append("{\"stage\":\"0223\", \"many\":1, \"best\":11200, \"avg\":5600 }");
            append("{\"stage\":\"0224\", \"many\":1, \"best\":11250, \"avg\":5625 }");
            append("{\"stage\":\"0225\", \"many\":1, \"best\":11300, \"avg\":5650 }");
            append("{\"stage\":\"0226\", \"many\":1, \"best\":11350, \"avg\":5675 }");
            append("{\"stage\":\"0227\", \"many\":1, \"best\":11400, \"avg\":5700 }");
            append("{\"stage\":\"0228\", \"many\":1, \"best\":11450, \"avg\":5725 }");
            append("{\"stage\":\"0229\", \"many\":1, \"best\":11500, \"avg\":5750 }");
            append("{\"stage\":\"0230\", \"many\":1, \"best\":11550, \"avg\":5775 }");
            append("{\"stage\":\"0231\", \"many\":1, \"best\":11600, \"avg\":5800 }");
            append("{\"stage\":\"0232\", \"many\":1, \"best\":11650, \"avg\":5825 }");
            append("{\"stage\":\"0233\", \"many\":1, \"best\":11700, \"avg\":5850 }");
            append("{\"stage\":\"0234\", \"many\":1, \"best\":11750, \"avg\":5875 }");
            append("{\"stage\":\"0235\", \"many\":1, \"best\":11800, \"avg\":5900 }");
            append("{\"stage\":\"0236\", \"many\":1, \"best\":11850, \"avg\":5925 }");
            append("{\"stage\":\"0237\", \"many\":1, \"best\":11900, \"avg\":5950 }");
            append("{\"stage\":\"0238\", \"many\":1, \"best\":11950, \"avg\":5975 }");
            append("{\"stage\":\"0239\", \"many\":1, \"best\":12000, \"avg\":6000 }");
            append("{\"stage\":\"0240\", \"many\":1, \"best\":12050, \"avg\":6025 }");
            append("{\"stage\":\"0241\", \"many\":1, \"best\":12100, \"avg\":6050 }");
            append("{\"stage\":\"0242\", \"many\":1, \"best\":12150, \"avg\":6075 }");
            append("{\"stage\":\"0243\", \"many\":1, \"best\":12200, \"avg\":6100 }");
            append("{\"stage\":\"0244\", \"many\":1, \"best\":12250, \"avg\":6125 }");
            append("{\"stage\":\"0245\", \"many\":1, \"best\":12300, \"avg\":6150 }");
            append("{\"stage\":\"0246\", \"many\":1, \"best\":12350, \"avg\":6175 }");
            append("{\"stage\":\"0247\", \"many\":1, \"best\":12400, \"avg\":6200 }");
            append("{\"stage\":\"0248\", \"many\":1, \"best\":12450, \"avg\":6225 }");
            append("{\"stage\":\"0249\", \"many\":1, \"best\":12500, \"avg\":6250 }");
            append("{\"stage\":\"0250\", \"many\":1, \"best\":12550, \"avg\":6275 }");
            append("{\"stage\":\"0251\", \"many\":1, \"best\":12600, \"avg\":6300 }");
            append("{\"stage\":\"0252\", \"many\":1, \"best\":12650, \"avg\":6325 }");
            append("{\"stage\":\"0253\", \"many\":1, \"best\":12700, \"avg\":6350 }");
            append("{\"stage\":\"0254\", \"many\":1, \"best\":12750, \"avg\":6375 }");
            append("{\"stage\":\"0255\", \"many\":1, \"best\":12800, \"avg\":6400 }");
            append("{\"stage\":\"0256\", \"many\":1, \"best\":12850, \"avg\":6425 }");
            append("{\"stage\":\"0257\", \"many\":1, \"best\":12900, \"avg\":6450 }");
            append("{\"stage\":\"0258\", \"many\":1, \"best\":12950, \"avg\":6475 }");
            append("{\"stage\":\"0259\", \"many\":1, \"best\":13000, \"avg\":6500 }");
            append("{\"stage\":\"0260\", \"many\":1, \"best\":13050, \"avg\":6525 }");
            append("{\"stage\":\"0261\", \"many\":1, \"best\":13100, \"avg\":6550 }");
            append("{\"stage\":\"0262\", \"many\":1, \"best\":13150, \"avg\":6575 }");
            append("{\"stage\":\"0263\", \"many\":1, \"best\":13200, \"avg\":6600 }");
            append("{\"stage\":\"0264\", \"many\":1, \"best\":13250, \"avg\":6625 }");
            append("{\"stage\":\"0265\", \"many\":1, \"best\":13300, \"avg\":6650 }");
            append("{\"stage\":\"0266\", \"many\":1, \"best\":13350, \"avg\":6675 }");
            append("{\"stage\":\"0267\", \"many\":1, \"best\":13400, \"avg\":6700 }");
            append("{\"stage\":\"0268\", \"many\":1, \"best\":13450, \"avg\":6725 }");
            append("{\"stage\":\"0269\", \"many\":1, \"best\":13500, \"avg\":6750 }");
            append("{\"stage\":\"0270\", \"many\":1, \"best\":13550, \"avg\":6775 }");
            append("{\"stage\":\"0271\", \"many\":1, \"best\":13600, \"avg\":6800 }");
            append("{\"stage\":\"0272\", \"many\":1, \"best\":13650, \"avg\":6825 }");
            append("{\"stage\":\"0273\", \"many\":1, \"best\":13700, \"avg\":6850 }");
            append("{\"stage\":\"0274\", \"many\":1, \"best\":13750, \"avg\":6875 }");
            append("{\"stage\":\"0275\", \"many\":1, \"best\":13800, \"avg\":6900 }");
            append("{\"stage\":\"0276\", \"many\":1, \"best\":13850, \"avg\":6925 }");
            append("{\"stage\":\"0277\", \"many\":1, \"best\":13900, \"avg\":6950 }");
            append("{\"stage\":\"0278\", \"many\":1, \"best\":13950, \"avg\":6975 }");
            append("{\"stage\":\"0279\", \"many\":1, \"best\":14000, \"avg\":7000 }");
            append("{\"stage\":\"0280\", \"many\":1, \"best\":14050, \"avg\":7025 }");
            append("{\"stage\":\"0281\", \"many\":1, \"best\":14100, \"avg\":7050 }");
            append("{\"stage\":\"0282\", \"many\":1, \"best\":14150, \"avg\":7075 }");
            append("{\"stage\":\"0283\", \"many\":1, \"best\":14200, \"avg\":7100 }");
            append("{\"stage\":\"0284\", \"many\":1, \"best\":14250, \"avg\":7125 }");
            append("{\"stage\":\"0285\", \"many\":1, \"best\":14300, \"avg\":7150 }");
            append("{\"stage\":\"0286\", \"many\":1, \"best\":14350, \"avg\":7175 }");
            append("{\"stage\":\"0287\", \"many\":1, \"best\":14400, \"avg\":7200 }");
            append("{\"stage\":\"0288\", \"many\":1, \"best\":14450, \"avg\":7225 }");
            append("{\"stage\":\"0289\", \"many\":1, \"best\":14500, \"avg\":7250 }");
            append("{\"stage\":\"0290\", \"many\":1, \"best\":14550, \"avg\":7275 }");
            append("{\"stage\":\"0291\", \"many\":1, \"best\":14600, \"avg\":7300 }");
            append("{\"stage\":\"0292\", \"many\":1, \"best\":14650, \"avg\":7325 }");
            append("{\"stage\":\"0293\", \"many\":1, \"best\":14700, \"avg\":7350 }");
            append("{\"stage\":\"0294\", \"many\":1, \"best\":14750, \"avg\":7375 }");
            append("{\"stage\":\"0295\", \"many\":1, \"best\":14800, \"avg\":7400 }");
            append("{\"stage\":\"0296\", \"many\":1, \"best\":14850, \"avg\":7425 }");
            append("{\"stage\":\"0297\", \"many\":1, \"best\":14900, \"avg\":7450 }");
            append("{\"stage\":\"0298\", \"many\":1, \"best\":14950, \"avg\":7475 }");
            append("{\"stage\":\"0299\", \"many\":1, \"best\":15000, \"avg\":7500 }");
            // Row 0300 is the midpoint: best is 50 + 50 × 300 = 15050 and avg is 25 + 25 × 300 =
            // 7525.
            append("{\"stage\":\"0300\", \"many\":1, \"best\":15050, \"avg\":7525 }");
            append("{\"stage\":\"0301\", \"many\":1, \"best\":15100, \"avg\":7550 }");
            append("{\"stage\":\"0302\", \"many\":1, \"best\":15150, \"avg\":7575 }");
            append("{\"stage\":\"0303\", \"many\":1, \"best\":15200, \"avg\":7600 }");
            append("{\"stage\":\"0304\", \"many\":1, \"best\":15250, \"avg\":7625 }");
            append("{\"stage\":\"0305\", \"many\":1, \"best\":15300, \"avg\":7650 }");
            append("{\"stage\":\"0306\", \"many\":1, \"best\":15350, \"avg\":7675 }");
            append("{\"stage\":\"0307\", \"many\":1, \"best\":15400, \"avg\":7700 }");
            append("{\"stage\":\"0308\", \"many\":1, \"best\":15450, \"avg\":7725 }");
            append("{\"stage\":\"0309\", \"many\":1, \"best\":15500, \"avg\":7750 }");
            append("{\"stage\":\"0310\", \"many\":1, \"best\":15550, \"avg\":7775 }");
            append("{\"stage\":\"0311\", \"many\":1, \"best\":15600, \"avg\":7800 }");
            append("{\"stage\":\"0312\", \"many\":1, \"best\":15650, \"avg\":7825 }");
            append("{\"stage\":\"0313\", \"many\":1, \"best\":15700, \"avg\":7850 }");
            append("{\"stage\":\"0314\", \"many\":1, \"best\":15750, \"avg\":7875 }");
            append("{\"stage\":\"0315\", \"many\":1, \"best\":15800, \"avg\":7900 }");
            append("{\"stage\":\"0316\", \"many\":1, \"best\":15850, \"avg\":7925 }");
            append("{\"stage\":\"0317\", \"many\":1, \"best\":15900, \"avg\":7950 }");
            append("{\"stage\":\"0318\", \"many\":1, \"best\":15950, \"avg\":7975 }");
            append("{\"stage\":\"0319\", \"many\":1, \"best\":16000, \"avg\":8000 }");
            append("{\"stage\":\"0320\", \"many\":1, \"best\":16050, \"avg\":8025 }");
            append("{\"stage\":\"0321\", \"many\":1, \"best\":16100, \"avg\":8050 }");
            append("{\"stage\":\"0322\", \"many\":1, \"best\":16150, \"avg\":8075 }");
            append("{\"stage\":\"0323\", \"many\":1, \"best\":16200, \"avg\":8100 }");
            append("{\"stage\":\"0324\", \"many\":1, \"best\":16250, \"avg\":8125 }");
            append("{\"stage\":\"0325\", \"many\":1, \"best\":16300, \"avg\":8150 }");
            append("{\"stage\":\"0326\", \"many\":1, \"best\":16350, \"avg\":8175 }");
            append("{\"stage\":\"0327\", \"many\":1, \"best\":16400, \"avg\":8200 }");
            append("{\"stage\":\"0328\", \"many\":1, \"best\":16450, \"avg\":8225 }");
            append("{\"stage\":\"0329\", \"many\":1, \"best\":16500, \"avg\":8250 }");
            append("{\"stage\":\"0330\", \"many\":1, \"best\":16550, \"avg\":8275 }");
            append("{\"stage\":\"0331\", \"many\":1, \"best\":16600, \"avg\":8300 }");
            append("{\"stage\":\"0332\", \"many\":1, \"best\":16650, \"avg\":8325 }");
            append("{\"stage\":\"0333\", \"many\":1, \"best\":16700, \"avg\":8350 }");
            append("{\"stage\":\"0334\", \"many\":1, \"best\":16750, \"avg\":8375 }");
            append("{\"stage\":\"0335\", \"many\":1, \"best\":16800, \"avg\":8400 }");
            append("{\"stage\":\"0336\", \"many\":1, \"best\":16850, \"avg\":8425 }");
            append("{\"stage\":\"0337\", \"many\":1, \"best\":16900, \"avg\":8450 }");
            append("{\"stage\":\"0338\", \"many\":1, \"best\":16950, \"avg\":8475 }");
            append("{\"stage\":\"0339\", \"many\":1, \"best\":17000, \"avg\":8500 }");
            append("{\"stage\":\"0340\", \"many\":1, \"best\":17050, \"avg\":8525 }");
            append("{\"stage\":\"0341\", \"many\":1, \"best\":17100, \"avg\":8550 }");
            append("{\"stage\":\"0342\", \"many\":1, \"best\":17150, \"avg\":8575 }");
            append("{\"stage\":\"0343\", \"many\":1, \"best\":17200, \"avg\":8600 }");
            append("{\"stage\":\"0344\", \"many\":1, \"best\":17250, \"avg\":8625 }");
            append("{\"stage\":\"0345\", \"many\":1, \"best\":17300, \"avg\":8650 }");
            append("{\"stage\":\"0346\", \"many\":1, \"best\":17350, \"avg\":8675 }");
            append("{\"stage\":\"0347\", \"many\":1, \"best\":17400, \"avg\":8700 }");
            append("{\"stage\":\"0348\", \"many\":1, \"best\":17450, \"avg\":8725 }");
            append("{\"stage\":\"0349\", \"many\":1, \"best\":17500, \"avg\":8750 }");
            append("{\"stage\":\"0350\", \"many\":1, \"best\":17550, \"avg\":8775 }");
            append("{\"stage\":\"0351\", \"many\":1, \"best\":17600, \"avg\":8800 }");
            append("{\"stage\":\"0352\", \"many\":1, \"best\":17650, \"avg\":8825 }");
            append("{\"stage\":\"0353\", \"many\":1, \"best\":17700, \"avg\":8850 }");
            append("{\"stage\":\"0354\", \"many\":1, \"best\":17750, \"avg\":8875 }");
            append("{\"stage\":\"0355\", \"many\":1, \"best\":17800, \"avg\":8900 }");
            append("{\"stage\":\"0356\", \"many\":1, \"best\":17850, \"avg\":8925 }");
            append("{\"stage\":\"0357\", \"many\":1, \"best\":17900, \"avg\":8950 }");
            append("{\"stage\":\"0358\", \"many\":1, \"best\":17950, \"avg\":8975 }");
            append("{\"stage\":\"0359\", \"many\":1, \"best\":18000, \"avg\":9000 }");
            append("{\"stage\":\"0360\", \"many\":1, \"best\":18050, \"avg\":9025 }");
            append("{\"stage\":\"0361\", \"many\":1, \"best\":18100, \"avg\":9050 }");
            append("{\"stage\":\"0362\", \"many\":1, \"best\":18150, \"avg\":9075 }");
            append("{\"stage\":\"0363\", \"many\":1, \"best\":18200, \"avg\":9100 }");
            append("{\"stage\":\"0364\", \"many\":1, \"best\":18250, \"avg\":9125 }");
            append("{\"stage\":\"0365\", \"many\":1, \"best\":18300, \"avg\":9150 }");
            append("{\"stage\":\"0366\", \"many\":1, \"best\":18350, \"avg\":9175 }");
            append("{\"stage\":\"0367\", \"many\":1, \"best\":18400, \"avg\":9200 }");
            append("{\"stage\":\"0368\", \"many\":1, \"best\":18450, \"avg\":9225 }");
            append("{\"stage\":\"0369\", \"many\":1, \"best\":18500, \"avg\":9250 }");
            append("{\"stage\":\"0370\", \"many\":1, \"best\":18550, \"avg\":9275 }");
            append("{\"stage\":\"0371\", \"many\":1, \"best\":18600, \"avg\":9300 }");
            append("{\"stage\":\"0372\", \"many\":1, \"best\":18650, \"avg\":9325 }");
            append("{\"stage\":\"0373\", \"many\":1, \"best\":18700, \"avg\":9350 }");
            append("{\"stage\":\"0374\", \"many\":1, \"best\":18750, \"avg\":9375 }");
            append("{\"stage\":\"0375\", \"many\":1, \"best\":18800, \"avg\":9400 }");
            append("{\"stage\":\"0376\", \"many\":1, \"best\":18850, \"avg\":9425 }");
            append("{\"stage\":\"0377\", \"many\":1, \"best\":18900, \"avg\":9450 }");
            append("{\"stage\":\"0378\", \"many\":1, \"best\":18950, \"avg\":9475 }");
            append("{\"stage\":\"0379\", \"many\":1, \"best\":19000, \"avg\":9500 }");
            append("{\"stage\":\"0380\", \"many\":1, \"best\":19050, \"avg\":9525 }");
            append("{\"stage\":\"0381\", \"many\":1, \"best\":19100, \"avg\":9550 }");
            append("{\"stage\":\"0382\", \"many\":1, \"best\":19150, \"avg\":9575 }");
            append("{\"stage\":\"0383\", \"many\":1, \"best\":19200, \"avg\":9600 }");
            append("{\"stage\":\"0384\", \"many\":1, \"best\":19250, \"avg\":9625 }");
            append("{\"stage\":\"0385\", \"many\":1, \"best\":19300, \"avg\":9650 }");
            append("{\"stage\":\"0386\", \"many\":1, \"best\":19350, \"avg\":9675 }");
            append("{\"stage\":\"0387\", \"many\":1, \"best\":19400, \"avg\":9700 }");
            append("{\"stage\":\"0388\", \"many\":1, \"best\":19450, \"avg\":9725 }");
            append("{\"stage\":\"0389\", \"many\":1, \"best\":19500, \"avg\":9750 }");
            append("{\"stage\":\"0390\", \"many\":1, \"best\":19550, \"avg\":9775 }");
            append("{\"stage\":\"0391\", \"many\":1, \"best\":19600, \"avg\":9800 }");
            append("{\"stage\":\"0392\", \"many\":1, \"best\":19650, \"avg\":9825 }");
            append("{\"stage\":\"0393\", \"many\":1, \"best\":19700, \"avg\":9850 }");
            append("{\"stage\":\"0394\", \"many\":1, \"best\":19750, \"avg\":9875 }");
            append("{\"stage\":\"0395\", \"many\":1, \"best\":19800, \"avg\":9900 }");
            append("{\"stage\":\"0396\", \"many\":1, \"best\":19850, \"avg\":9925 }");
            append("{\"stage\":\"0397\", \"many\":1, \"best\":19900, \"avg\":9950 }");
            append("{\"stage\":\"0398\", \"many\":1, \"best\":19950, \"avg\":9975 }");
            append("{\"stage\":\"0399\", \"many\":1, \"best\":20000, \"avg\":10000 }");
            append("{\"stage\":\"0400\", \"many\":1, \"best\":20050, \"avg\":10025 }");
            append("{\"stage\":\"0401\", \"many\":1, \"best\":20100, \"avg\":10050 }");
            append("{\"stage\":\"0402\", \"many\":1, \"best\":20150, \"avg\":10075 }");
            append("{\"stage\":\"0403\", \"many\":1, \"best\":20200, \"avg\":10100 }");
            append("{\"stage\":\"0404\", \"many\":1, \"best\":20250, \"avg\":10125 }");
            append("{\"stage\":\"0405\", \"many\":1, \"best\":20300, \"avg\":10150 }");
            append("{\"stage\":\"0406\", \"many\":1, \"best\":20350, \"avg\":10175 }");
            append("{\"stage\":\"0407\", \"many\":1, \"best\":20400, \"avg\":10200 }");
            append("{\"stage\":\"0408\", \"many\":1, \"best\":20450, \"avg\":10225 }");
            append("{\"stage\":\"0409\", \"many\":1, \"best\":20500, \"avg\":10250 }");
            append("{\"stage\":\"0410\", \"many\":1, \"best\":20550, \"avg\":10275 }");
            append("{\"stage\":\"0411\", \"many\":1, \"best\":20600, \"avg\":10300 }");
            append("{\"stage\":\"0412\", \"many\":1, \"best\":20650, \"avg\":10325 }");
            append("{\"stage\":\"0413\", \"many\":1, \"best\":20700, \"avg\":10350 }");
            append("{\"stage\":\"0414\", \"many\":1, \"best\":20750, \"avg\":10375 }");
            append("{\"stage\":\"0415\", \"many\":1, \"best\":20800, \"avg\":10400 }");
            append("{\"stage\":\"0416\", \"many\":1, \"best\":20850, \"avg\":10425 }");
            append("{\"stage\":\"0417\", \"many\":1, \"best\":20900, \"avg\":10450 }");
            append("{\"stage\":\"0418\", \"many\":1, \"best\":20950, \"avg\":10475 }");
            append("{\"stage\":\"0419\", \"many\":1, \"best\":21000, \"avg\":10500 }");
            append("{\"stage\":\"0420\", \"many\":1, \"best\":21050, \"avg\":10525 }");
            append("{\"stage\":\"0421\", \"many\":1, \"best\":21100, \"avg\":10550 }");
            append("{\"stage\":\"0422\", \"many\":1, \"best\":21150, \"avg\":10575 }");
            append("{\"stage\":\"0423\", \"many\":1, \"best\":21200, \"avg\":10600 }");
            append("{\"stage\":\"0424\", \"many\":1, \"best\":21250, \"avg\":10625 }");
            append("{\"stage\":\"0425\", \"many\":1, \"best\":21300, \"avg\":10650 }");
            append("{\"stage\":\"0426\", \"many\":1, \"best\":21350, \"avg\":10675 }");
            append("{\"stage\":\"0427\", \"many\":1, \"best\":21400, \"avg\":10700 }");
            append("{\"stage\":\"0428\", \"many\":1, \"best\":21450, \"avg\":10725 }");
            append("{\"stage\":\"0429\", \"many\":1, \"best\":21500, \"avg\":10750 }");
            append("{\"stage\":\"0430\", \"many\":1, \"best\":21550, \"avg\":10775 }");
            append("{\"stage\":\"0431\", \"many\":1, \"best\":21600, \"avg\":10800 }");
            append("{\"stage\":\"0432\", \"many\":1, \"best\":21650, \"avg\":10825 }");
            append("{\"stage\":\"0433\", \"many\":1, \"best\":21700, \"avg\":10850 }");
            append("{\"stage\":\"0434\", \"many\":1, \"best\":21750, \"avg\":10875 }");
            append("{\"stage\":\"0435\", \"many\":1, \"best\":21800, \"avg\":10900 }");
            append("{\"stage\":\"0436\", \"many\":1, \"best\":21850, \"avg\":10925 }");
            append("{\"stage\":\"0437\", \"many\":1, \"best\":21900, \"avg\":10950 }");
            append("{\"stage\":\"0438\", \"many\":1, \"best\":21950, \"avg\":10975 }");
            append("{\"stage\":\"0439\", \"many\":1, \"best\":22000, \"avg\":11000 }");
            append("{\"stage\":\"0440\", \"many\":1, \"best\":22050, \"avg\":11025 }");
            append("{\"stage\":\"0441\", \"many\":1, \"best\":22100, \"avg\":11050 }");
            append("{\"stage\":\"0442\", \"many\":1, \"best\":22150, \"avg\":11075 }");
            append("{\"stage\":\"0443\", \"many\":1, \"best\":22200, \"avg\":11100 }");
            append("{\"stage\":\"0444\", \"many\":1, \"best\":22250, \"avg\":11125 }");
            append("{\"stage\":\"0445\", \"many\":1, \"best\":22300, \"avg\":11150 }");
            append("{\"stage\":\"0446\", \"many\":1, \"best\":22350, \"avg\":11175 }");
            append("{\"stage\":\"0447\", \"many\":1, \"best\":22400, \"avg\":11200 }");
            append("{\"stage\":\"0448\", \"many\":1, \"best\":22450, \"avg\":11225 }");
            append("{\"stage\":\"0449\", \"many\":1, \"best\":22500, \"avg\":11250 }");
            append("{\"stage\":\"0450\", \"many\":1, \"best\":22550, \"avg\":11275 }");
            append("{\"stage\":\"0451\", \"many\":1, \"best\":22600, \"avg\":11300 }");
            append("{\"stage\":\"0452\", \"many\":1, \"best\":22650, \"avg\":11325 }");
            append("{\"stage\":\"0453\", \"many\":1, \"best\":22700, \"avg\":11350 }");
            append("{\"stage\":\"0454\", \"many\":1, \"best\":22750, \"avg\":11375 }");
            append("{\"stage\":\"0455\", \"many\":1, \"best\":22800, \"avg\":11400 }");
            append("{\"stage\":\"0456\", \"many\":1, \"best\":22850, \"avg\":11425 }");
            append("{\"stage\":\"0457\", \"many\":1, \"best\":22900, \"avg\":11450 }");
            append("{\"stage\":\"0458\", \"many\":1, \"best\":22950, \"avg\":11475 }");
            append("{\"stage\":\"0459\", \"many\":1, \"best\":23000, \"avg\":11500 }");
            append("{\"stage\":\"0460\", \"many\":1, \"best\":23050, \"avg\":11525 }");
            append("{\"stage\":\"0461\", \"many\":1, \"best\":23100, \"avg\":11550 }");
            append("{\"stage\":\"0462\", \"many\":1, \"best\":23150, \"avg\":11575 }");
            append("{\"stage\":\"0463\", \"many\":1, \"best\":23200, \"avg\":11600 }");
            append("{\"stage\":\"0464\", \"many\":1, \"best\":23250, \"avg\":11625 }");
            append("{\"stage\":\"0465\", \"many\":1, \"best\":23300, \"avg\":11650 }");
            append("{\"stage\":\"0466\", \"many\":1, \"best\":23350, \"avg\":11675 }");
            append("{\"stage\":\"0467\", \"many\":1, \"best\":23400, \"avg\":11700 }");
            append("{\"stage\":\"0468\", \"many\":1, \"best\":23450, \"avg\":11725 }");
            append("{\"stage\":\"0469\", \"many\":1, \"best\":23500, \"avg\":11750 }");
            append("{\"stage\":\"0470\", \"many\":1, \"best\":23550, \"avg\":11775 }");
            append("{\"stage\":\"0471\", \"many\":1, \"best\":23600, \"avg\":11800 }");
            append("{\"stage\":\"0472\", \"many\":1, \"best\":23650, \"avg\":11825 }");
            append("{\"stage\":\"0473\", \"many\":1, \"best\":23700, \"avg\":11850 }");
            append("{\"stage\":\"0474\", \"many\":1, \"best\":23750, \"avg\":11875 }");
            append("{\"stage\":\"0475\", \"many\":1, \"best\":23800, \"avg\":11900 }");
            append("{\"stage\":\"0476\", \"many\":1, \"best\":23850, \"avg\":11925 }");
            append("{\"stage\":\"0477\", \"many\":1, \"best\":23900, \"avg\":11950 }");
            append("{\"stage\":\"0478\", \"many\":1, \"best\":23950, \"avg\":11975 }");
            append("{\"stage\":\"0479\", \"many\":1, \"best\":24000, \"avg\":12000 }");
            append("{\"stage\":\"0480\", \"many\":1, \"best\":24050, \"avg\":12025 }");
            append("{\"stage\":\"0481\", \"many\":1, \"best\":24100, \"avg\":12050 }");
            append("{\"stage\":\"0482\", \"many\":1, \"best\":24150, \"avg\":12075 }");
            append("{\"stage\":\"0483\", \"many\":1, \"best\":24200, \"avg\":12100 }");
            append("{\"stage\":\"0484\", \"many\":1, \"best\":24250, \"avg\":12125 }");
            append("{\"stage\":\"0485\", \"many\":1, \"best\":24300, \"avg\":12150 }");
            append("{\"stage\":\"0486\", \"many\":1, \"best\":24350, \"avg\":12175 }");
            append("{\"stage\":\"0487\", \"many\":1, \"best\":24400, \"avg\":12200 }");
            append("{\"stage\":\"0488\", \"many\":1, \"best\":24450, \"avg\":12225 }");
            append("{\"stage\":\"0489\", \"many\":1, \"best\":24500, \"avg\":12250 }");
            append("{\"stage\":\"0490\", \"many\":1, \"best\":24550, \"avg\":12275 }");
            append("{\"stage\":\"0491\", \"many\":1, \"best\":24600, \"avg\":12300 }");
            append("{\"stage\":\"0492\", \"many\":1, \"best\":24650, \"avg\":12325 }");
            append("{\"stage\":\"0493\", \"many\":1, \"best\":24700, \"avg\":12350 }");
            append("{\"stage\":\"0494\", \"many\":1, \"best\":24750, \"avg\":12375 }");
            append("{\"stage\":\"0495\", \"many\":1, \"best\":24800, \"avg\":12400 }");
            append("{\"stage\":\"0496\", \"many\":1, \"best\":24850, \"avg\":12425 }");
            append("{\"stage\":\"0497\", \"many\":1, \"best\":24900, \"avg\":12450 }");
            append("{\"stage\":\"0498\", \"many\":1, \"best\":24950, \"avg\":12475 }");
            append("{\"stage\":\"0499\", \"many\":1, \"best\":25000, \"avg\":12500 }");
            // Row 0500: best is 50 + 50 × 500 = 25050 and avg is 25 + 25 × 500 = 12525, still
            // exactly half.
            append("{\"stage\":\"0500\", \"many\":1, \"best\":25050, \"avg\":12525 }");
            append("{\"stage\":\"0501\", \"many\":1, \"best\":25100, \"avg\":12550 }");
            append("{\"stage\":\"0502\", \"many\":1, \"best\":25150, \"avg\":12575 }");
            append("{\"stage\":\"0503\", \"many\":1, \"best\":25200, \"avg\":12600 }");
            append("{\"stage\":\"0504\", \"many\":1, \"best\":25250, \"avg\":12625 }");
            append("{\"stage\":\"0505\", \"many\":1, \"best\":25300, \"avg\":12650 }");
            append("{\"stage\":\"0506\", \"many\":1, \"best\":25350, \"avg\":12675 }");
            append("{\"stage\":\"0507\", \"many\":1, \"best\":25400, \"avg\":12700 }");
            append("{\"stage\":\"0508\", \"many\":1, \"best\":25450, \"avg\":12725 }");
            append("{\"stage\":\"0509\", \"many\":1, \"best\":25500, \"avg\":12750 }");
            append("{\"stage\":\"0510\", \"many\":1, \"best\":25550, \"avg\":12775 }");
            append("{\"stage\":\"0511\", \"many\":1, \"best\":25600, \"avg\":12800 }");
            append("{\"stage\":\"0512\", \"many\":1, \"best\":25650, \"avg\":12825 }");
            append("{\"stage\":\"0513\", \"many\":1, \"best\":25700, \"avg\":12850 }");
            append("{\"stage\":\"0514\", \"many\":1, \"best\":25750, \"avg\":12875 }");
            append("{\"stage\":\"0515\", \"many\":1, \"best\":25800, \"avg\":12900 }");
            append("{\"stage\":\"0516\", \"many\":1, \"best\":25850, \"avg\":12925 }");
            append("{\"stage\":\"0517\", \"many\":1, \"best\":25900, \"avg\":12950 }");
            append("{\"stage\":\"0518\", \"many\":1, \"best\":25950, \"avg\":12975 }");
            append("{\"stage\":\"0519\", \"many\":1, \"best\":26000, \"avg\":13000 }");
            append("{\"stage\":\"0520\", \"many\":1, \"best\":26050, \"avg\":13025 }");
            append("{\"stage\":\"0521\", \"many\":1, \"best\":26100, \"avg\":13050 }");
            append("{\"stage\":\"0522\", \"many\":1, \"best\":26150, \"avg\":13075 }");
            append("{\"stage\":\"0523\", \"many\":1, \"best\":26200, \"avg\":13100 }");
            append("{\"stage\":\"0524\", \"many\":1, \"best\":26250, \"avg\":13125 }");
            append("{\"stage\":\"0525\", \"many\":1, \"best\":26300, \"avg\":13150 }");
            append("{\"stage\":\"0526\", \"many\":1, \"best\":26350, \"avg\":13175 }");
            append("{\"stage\":\"0527\", \"many\":1, \"best\":26400, \"avg\":13200 }");
            append("{\"stage\":\"0528\", \"many\":1, \"best\":26450, \"avg\":13225 }");
            append("{\"stage\":\"0529\", \"many\":1, \"best\":26500, \"avg\":13250 }");
            append("{\"stage\":\"0530\", \"many\":1, \"best\":26550, \"avg\":13275 }");
            append("{\"stage\":\"0531\", \"many\":1, \"best\":26600, \"avg\":13300 }");
            append("{\"stage\":\"0532\", \"many\":1, \"best\":26650, \"avg\":13325 }");
            append("{\"stage\":\"0533\", \"many\":1, \"best\":26700, \"avg\":13350 }");
            append("{\"stage\":\"0534\", \"many\":1, \"best\":26750, \"avg\":13375 }");
            append("{\"stage\":\"0535\", \"many\":1, \"best\":26800, \"avg\":13400 }");
            append("{\"stage\":\"0536\", \"many\":1, \"best\":26850, \"avg\":13425 }");
            append("{\"stage\":\"0537\", \"many\":1, \"best\":26900, \"avg\":13450 }");
            append("{\"stage\":\"0538\", \"many\":1, \"best\":26950, \"avg\":13475 }");
            append("{\"stage\":\"0539\", \"many\":1, \"best\":27000, \"avg\":13500 }");
            append("{\"stage\":\"0540\", \"many\":1, \"best\":27050, \"avg\":13525 }");
            append("{\"stage\":\"0541\", \"many\":1, \"best\":27100, \"avg\":13550 }");
            append("{\"stage\":\"0542\", \"many\":1, \"best\":27150, \"avg\":13575 }");
            append("{\"stage\":\"0543\", \"many\":1, \"best\":27200, \"avg\":13600 }");
            append("{\"stage\":\"0544\", \"many\":1, \"best\":27250, \"avg\":13625 }");
            append("{\"stage\":\"0545\", \"many\":1, \"best\":27300, \"avg\":13650 }");
            append("{\"stage\":\"0546\", \"many\":1, \"best\":27350, \"avg\":13675 }");
            append("{\"stage\":\"0547\", \"many\":1, \"best\":27400, \"avg\":13700 }");
            append("{\"stage\":\"0548\", \"many\":1, \"best\":27450, \"avg\":13725 }");
            append("{\"stage\":\"0549\", \"many\":1, \"best\":27500, \"avg\":13750 }");
            append("{\"stage\":\"0550\", \"many\":1, \"best\":27550, \"avg\":13775 }");
            append("{\"stage\":\"0551\", \"many\":1, \"best\":27600, \"avg\":13800 }");
            append("{\"stage\":\"0552\", \"many\":1, \"best\":27650, \"avg\":13825 }");
            append("{\"stage\":\"0553\", \"many\":1, \"best\":27700, \"avg\":13850 }");
            append("{\"stage\":\"0554\", \"many\":1, \"best\":27750, \"avg\":13875 }");
            append("{\"stage\":\"0555\", \"many\":1, \"best\":27800, \"avg\":13900 }");
            append("{\"stage\":\"0556\", \"many\":1, \"best\":27850, \"avg\":13925 }");
            append("{\"stage\":\"0557\", \"many\":1, \"best\":27900, \"avg\":13950 }");
            append("{\"stage\":\"0558\", \"many\":1, \"best\":27950, \"avg\":13975 }");
            append("{\"stage\":\"0559\", \"many\":1, \"best\":28000, \"avg\":14000 }");
            append("{\"stage\":\"0560\", \"many\":1, \"best\":28050, \"avg\":14025 }");
            append("{\"stage\":\"0561\", \"many\":1, \"best\":28100, \"avg\":14050 }");
            append("{\"stage\":\"0562\", \"many\":1, \"best\":28150, \"avg\":14075 }");
            append("{\"stage\":\"0563\", \"many\":1, \"best\":28200, \"avg\":14100 }");
            append("{\"stage\":\"0564\", \"many\":1, \"best\":28250, \"avg\":14125 }");
            append("{\"stage\":\"0565\", \"many\":1, \"best\":28300, \"avg\":14150 }");
            append("{\"stage\":\"0566\", \"many\":1, \"best\":28350, \"avg\":14175 }");
            append("{\"stage\":\"0567\", \"many\":1, \"best\":28400, \"avg\":14200 }");
            append("{\"stage\":\"0568\", \"many\":1, \"best\":28450, \"avg\":14225 }");
            append("{\"stage\":\"0569\", \"many\":1, \"best\":28500, \"avg\":14250 }");
            append("{\"stage\":\"0570\", \"many\":1, \"best\":28550, \"avg\":14275 }");
            append("{\"stage\":\"0571\", \"many\":1, \"best\":28600, \"avg\":14300 }");
            append("{\"stage\":\"0572\", \"many\":1, \"best\":28650, \"avg\":14325 }");
            append("{\"stage\":\"0573\", \"many\":1, \"best\":28700, \"avg\":14350 }");
            append("{\"stage\":\"0574\", \"many\":1, \"best\":28750, \"avg\":14375 }");
            append("{\"stage\":\"0575\", \"many\":1, \"best\":28800, \"avg\":14400 }");
            append("{\"stage\":\"0576\", \"many\":1, \"best\":28850, \"avg\":14425 }");
            append("{\"stage\":\"0577\", \"many\":1, \"best\":28900, \"avg\":14450 }");
            append("{\"stage\":\"0578\", \"many\":1, \"best\":28950, \"avg\":14475 }");
            append("{\"stage\":\"0579\", \"many\":1, \"best\":29000, \"avg\":14500 }");
            append("{\"stage\":\"0580\", \"many\":1, \"best\":29050, \"avg\":14525 }");
            append("{\"stage\":\"0581\", \"many\":1, \"best\":29100, \"avg\":14550 }");
            append("{\"stage\":\"0582\", \"many\":1, \"best\":29150, \"avg\":14575 }");
            append("{\"stage\":\"0583\", \"many\":1, \"best\":29200, \"avg\":14600 }");
            append("{\"stage\":\"0584\", \"many\":1, \"best\":29250, \"avg\":14625 }");
            append("{\"stage\":\"0585\", \"many\":1, \"best\":29300, \"avg\":14650 }");
            append("{\"stage\":\"0586\", \"many\":1, \"best\":29350, \"avg\":14675 }");
            append("{\"stage\":\"0587\", \"many\":1, \"best\":29400, \"avg\":14700 }");
            append("{\"stage\":\"0588\", \"many\":1, \"best\":29450, \"avg\":14725 }");
            append("{\"stage\":\"0589\", \"many\":1, \"best\":29500, \"avg\":14750 }");
            append("{\"stage\":\"0590\", \"many\":1, \"best\":29550, \"avg\":14775 }");
            append("{\"stage\":\"0591\", \"many\":1, \"best\":29600, \"avg\":14800 }");
            append("{\"stage\":\"0592\", \"many\":1, \"best\":29650, \"avg\":14825 }");
            append("{\"stage\":\"0593\", \"many\":1, \"best\":29700, \"avg\":14850 }");
            append("{\"stage\":\"0594\", \"many\":1, \"best\":29750, \"avg\":14875 }");
            append("{\"stage\":\"0595\", \"many\":1, \"best\":29800, \"avg\":14900 }");
            append("{\"stage\":\"0596\", \"many\":1, \"best\":29850, \"avg\":14925 }");
            append("{\"stage\":\"0597\", \"many\":1, \"best\":29900, \"avg\":14950 }");
            append("{\"stage\":\"0598\", \"many\":1, \"best\":29950, \"avg\":14975 }");
            append("{\"stage\":\"0599\", \"many\":1, \"best\":30000, \"avg\":15000 }");
            // Last row, n = 600: best is 50 + 50 × 600 = 30050 and avg is 25 + 25 × 600 = 15025.
            // Extending the pattern means adding append lines above the flush, and the next row
            // would be stage 0601 with best 30100 and avg 15050.
            append("{\"stage\":\"0600\", \"many\":1, \"best\":30050, \"avg\":15025 }");

            // Called once, after all 600 appends. append returns nothing, so this boolean is the
            // only result the caller gets from the whole seed.
            return flushInsertBuffer();
        }

        /**
         * Returns the boolean from TableManager.flushPending and adds no logic of its own.
         */
        public boolean isReady() {
            return flushPending();
        }


    }


    /**
     * Creates the factory on the first call and keeps it in instance, and later calls reuse it.
     * Each call still returns a new SpeedManager from newManager. A caller that wants to keep
     * working with one record must hold on to the manager it received, because a second getManager
     * call gives a separate manager with its own record field.
     */
    public static SpeedManagerFactory.SpeedManager getManager(SQLiteOpenHelper sqLiteOpenHelper, DbHolder.DbHelper dbHelper) {
        // The null check only succeeds on first use. Nothing in the class clears instance, so
        // after that it stays set.
        if (null == instance) {
            instance = new SpeedManagerFactory();
        }
        // The factory object holds no state, so every manager is built the same way from the two
        // helpers passed in.
        return instance.newManager(sqLiteOpenHelper, dbHelper);
    }


    /**
     * Holds the factory object made by getManager. It is null until the first getManager call.
     */
    private static SpeedManagerFactory instance;

}
