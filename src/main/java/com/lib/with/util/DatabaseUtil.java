/*
 * Static helpers around Android SQLite and ContentResolver. Single-row insert, update and delete
 * calls turn the row count or id into a boolean or value. Batch versions wrap every statement in
 * one transaction, and typed cursor readers look a column up by name and fall back to a default
 * when it is absent. The batch methods follow begin, setTransactionSuccessful, endTransaction, so
 * an exception or early return ends the transaction unmarked and SQLite rolls back the whole
 * batch. cursorToMaps and the log methods walk a cursor forward from its current position with
 * moveToNext.
 */
package com.lib.with.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class DatabaseUtil {

    public static boolean deleteRows(SQLiteDatabase database, String TableName, String Where, String[] WhereArgs) {

        // True when at least one row was deleted. A null Where deletes every row of the table.
        return database.delete(TableName, Where, WhereArgs)>0;
    }

    public static boolean clearTable(SQLiteDatabase database, String TableName) {
        try {
            // The delete runs inside a transaction. An exception skips setTransactionSuccessful,
            // so endTransaction in the catch rolls the delete back and false is returned.
            database.beginTransaction();
            database.delete(TableName, null, null);
            database.setTransactionSuccessful();
        } catch (Exception mException) {
            database.endTransaction();
            return false;
        }
        database.endTransaction();
        return true;
    }

    public static boolean executeAll(SQLiteDatabase database, ArrayList<String> Executions) {
        try {
            database.beginTransaction();
            // Statements run in list order, and the first one that throws rolls back all earlier
            // ones in the batch.
            for (int i = 0; i<Executions.size(); i++) {
                database.execSQL(Executions.get(i));
            }
            database.setTransactionSuccessful();
        } catch (Exception mException) {
            mException.printStackTrace();
            database.endTransaction();
            return false;
        }
        database.endTransaction();
        return true;
    }

    public static Cursor queryRows(Context mContext, Uri mTargetUri, String[] Projection, String Where, String[] WhereArgs, String SortOrder) {
        return mContext.getContentResolver().query(mTargetUri, Projection, Where, WhereArgs, SortOrder);
    }

    /**
     * Builds one map per remaining row, keyed by the names in Projection. A column that is missing
     * (readString then gives ""), null or empty is left out of the map, and a row with no values
     * at all is skipped. The cursor is closed before returning, so the caller cannot reuse it.
     */
    public static ArrayList<HashMap<String,String>> cursorToMaps(String[] Projection, Cursor mCursor) {
        ArrayList<HashMap<String,String>> result = new ArrayList<>();
        while (mCursor.moveToNext()) {
            HashMap<String, String> mMap = new HashMap<>();
            for (int i = 0; i<Projection.length; i++) {
                String value = readString(mCursor, Projection[i]);
                if (value != null && value.length()!=0)
                mMap.put(Projection[i], value);
            }
            if (!mMap.isEmpty())
                result.add(mMap);
        }
        mCursor.close();
        return result;
    }

    public static byte[] readBlob(Cursor mCursor, String ColumnName) {
        // A column name the cursor does not have gives index -1, so null is returned instead of
        // calling getBlob. The double, float, int and long readers give 0 in the same case.
        if (mCursor.getColumnIndex(ColumnName)>=0) {
            return mCursor.getBlob(mCursor.getColumnIndex(ColumnName));
        }
        return null;
    }

    public static double readDouble(Cursor mCursor, String ColumnName) {
        if (mCursor.getColumnIndex(ColumnName)>=0) {
            return mCursor.getDouble(mCursor.getColumnIndex(ColumnName));
        }
        return 0;
    }

    public static float readFloat(Cursor mCursor, String ColumnName) {
        if (mCursor.getColumnIndex(ColumnName)>=0) {
            return mCursor.getFloat(mCursor.getColumnIndex(ColumnName));
        }
        return 0;
    }

    public static String readString(Cursor mCursor, String ColumnName) {
        // A missing column yields "" rather than null, which cursorToMaps then filters out by its
        // length check.
        if (mCursor.getColumnIndex(ColumnName)>=0) {
            return mCursor.getString(mCursor.getColumnIndex(ColumnName));
        }
        return "";
    }

    public static int readInt(Cursor mCursor, String ColumnName) {
        int result = 0;
        if (mCursor.getColumnIndex(ColumnName)>=0) {
            // If getInt throws for this column, the value is read as a double and truncated toward
            // zero, so 3.7 becomes 3.
            try {
                result = mCursor.getInt(mCursor.getColumnIndex(ColumnName));
            } catch (Exception mException) {
                result = (int)mCursor.getDouble(mCursor.getColumnIndex(ColumnName));
            }
        }
        return result;
    }

    public static long readLong(Cursor mCursor, String ColumnName) {
        long mLong = 0;
        if (mCursor.getColumnIndex(ColumnName)>=0) {
            mLong = mCursor.getLong(mCursor.getColumnIndex(ColumnName));
        }
        return mLong;
    }

    public static String readColumnName(Cursor mCursor, String PartialColumnName) {
        String result = "";
        // Returns the cursor's own spelling of the column found by getColumnIndex, or "" when the
        // lookup fails.
        int index = mCursor.getColumnIndex(PartialColumnName);
        if (index >= 0)
            result = mCursor.getColumnName(index);
        return  result;
    }

    public static boolean insertRow(SQLiteDatabase database, String TableName, ContentValues mData) {

        // insert returns -1 on failure, so any other row id counts as success.
        return database.insert(TableName, null, mData)!=-1;
    }

    public static boolean insertAll(SQLiteDatabase database, String TableName, ArrayList<ContentValues> mArrayList) {
        try {
            database.beginTransaction();
            for (int i = 0; i < mArrayList.size(); i++) {
                // A failed insert ends the transaction unmarked, which discards every row inserted
                // earlier in this batch.
                if (database.insert(TableName, null, mArrayList.get(i)) == -1) {
                    database.endTransaction();
                    return false;
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception mException) {
            mException.printStackTrace();
            database.endTransaction();
            return false;
        }
        database.endTransaction();
        return true;
    }

    public static ArrayList<Long> insertAllGetIds(SQLiteDatabase database, String TableName, ArrayList<ContentValues> mArrayList) {
        ArrayList<Long> result = new ArrayList<>();
        try {
            database.beginTransaction();
            for (int i = 0; i<mArrayList.size(); i++) {
                // Each entry is insert's result for the item at the same index: the new row id, or
                // -1 when that insert failed. Unlike insertAll, a -1 does not stop the loop or
                // prevent the commit.
                result.add(database.insert(TableName, null, mArrayList.get(i)));
            }
            database.setTransactionSuccessful();
        } catch (Exception mException) {
            mException.printStackTrace();
            database.endTransaction();
            return result;
        }
        database.endTransaction();
        return result;
    }

    public static long insertRowGetId(SQLiteDatabase database, String TableName, ContentValues mData) {
        return database.insert(TableName, null, mData);
    }

    public static void logCursor(Cursor mCursor) {
        // Logs each remaining row at error level as "name: value" lines, leaving out any column
        // whose getString throws. The cursor is left after its last row and is not closed.
        while (mCursor.moveToNext()) {
            String result = "";
            for (int i = 0; i<mCursor.getColumnCount(); i++) {
                try {
                    result = result + mCursor.getColumnName(i) + ": " + mCursor.getString(i) + "\n";
                } catch (Exception mException) {}
            }
            android.util.Log.e("DatabaseUtil", result);
        }
    }

    public static void logCursorLimit(Cursor mCursor, int Limit) {
        int i =0;
        // moveToNext is evaluated before the limit test, so once Limit rows have been logged the
        // cursor has still moved one row further.
        while (mCursor.moveToNext() && i<Limit) {
            i++;
            String result = "";
            for (int ii = 0; ii<mCursor.getColumnCount(); ii++) {
                try {
                    result = result + mCursor.getColumnName(ii) + ": " + mCursor.getString(ii) + "\n";
                } catch (Exception mException) {}
            }
            android.util.Log.e("Cursor", result);
        }
    }

    public static boolean updateRows(SQLiteDatabase database, String TableName, ContentValues mData, String Where, String[] WhereArgs) {

        // True when at least one row changed.
        return database.update(TableName, mData, Where, WhereArgs)>0;
    }

    public static boolean updateAll(SQLiteDatabase database, String TableName, ArrayList<ContentValues> mArrayList, ArrayList<String> WhereS, ArrayList<String[]> WhereArgsS) {
        try {
            database.beginTransaction();
            for (int i = 0; i < mArrayList.size(); i++) {
                // WhereS, and WhereArgsS when given, are read at the same index as each
                // ContentValues, so they must be at least as long as mArrayList. A null WhereArgsS
                // means no arguments for any update. Row counts are not checked, so an update that
                // matches no rows still leaves the result true.
                if (WhereArgsS == null) {
                    database.update(TableName, mArrayList.get(i), WhereS.get(i), null);
                } else {
                    database.update(TableName, mArrayList.get(i), WhereS.get(i), WhereArgsS.get(i));
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception mException) {
            mException.printStackTrace();
            database.endTransaction();
            return false;
        }
        database.endTransaction();
        return true;
    }
}
