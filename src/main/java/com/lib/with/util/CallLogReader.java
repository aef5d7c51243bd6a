/*
 * Reads the device call log through the content resolver and turns each row into a CallLogEntry.
 * getQuery creates one shared CallLogReader on first use and returns a new CallLogQuery bound to
 * the given context. Building a query marks the reader ready; until then, every helper that
 * supplies a URI, projection, column or selection returns null, and mapCallType returns -1. Each
 * query method builds a cursor from those helpers and passes it to readFirst or readAll, which
 * read each row through readEntry and close the cursor.
 */
package com.lib.with.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.util.Log;

import java.util.ArrayList;

public class CallLogReader {
    /**
     * The state field starts at the default 0, equal to this value; setReady is the only thing
     * that moves it to STATE_READY, and nothing moves it back.
     */
    private static int STATE_UNINITIALIZED;
    private static int STATE_READY = 1;
    private static CallLogReader instance;
    private String[] projection;
    private Uri uri;
    private int state;

    private CallLogReader(){
        // readEntry reads each of these columns by name, so a column dropped from this projection
        // would no longer be available to it.
        this.projection = new String[] {
                CallLog.Calls._ID,
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION,
                CallLog.Calls.NUMBER,
                CallLog.Calls.TYPE };
        this.uri = CallLog.Calls.CONTENT_URI;
    }

    private CallLogQuery createQuery(Context context){
        return new CallLogQuery(context);
    }

    /**
     * Returns null when the cursor is null or has no rows; otherwise reads only the first row. A
     * non-null cursor is closed either way.
     */
    private CallLogEntry readFirst(Cursor cursor){
        CallLogEntry callLogEntry = null;
        if(cursor != null) {
            if(cursor.moveToNext()){
                callLogEntry = readEntry(cursor);
            }
            cursor.close();
        }
        return callLogEntry;
    }

    /**
     * Never returns null: a null cursor yields an empty list. Rows keep the cursor's order.
     */
    private ArrayList<CallLogEntry> readAll(Cursor cursor){
        ArrayList<CallLogEntry> callLogEntries = new ArrayList<CallLogEntry>();
        if(cursor != null) {
            while(cursor.moveToNext()){
                callLogEntries.add(readEntry(cursor));
            }
            cursor.close();
        }
        return callLogEntries;
    }

    /**
     * Returns an empty entry while the reader is not ready. The setters run in order, so an
     * exception part way through, such as a non-numeric duration, is printed and leaves the entry
     * partly filled.
     */
    private CallLogEntry readEntry(Cursor cursor){
        CallLogEntry callLogEntry = new CallLogEntry();
        if(state == STATE_READY){
            try {
                callLogEntry.setCallId(Long.parseLong(DatabaseUtil.readString(cursor, CallLog.Calls._ID)));
                callLogEntry.setName(DatabaseUtil.readString(cursor, CallLog.Calls.CACHED_NAME));
                callLogEntry.setDate(DatabaseUtil.readString(cursor, CallLog.Calls.DATE));
                callLogEntry.setDuration(Integer.parseInt(DatabaseUtil.readString(cursor, CallLog.Calls.DURATION)));
                callLogEntry.setNumber(DatabaseUtil.readString(cursor, CallLog.Calls.NUMBER));
                // The raw code goes through mapCallType, so an unlisted code is stored as -1.
                callLogEntry.setType(mapCallType(Integer.parseInt(DatabaseUtil.readString(cursor, CallLog.Calls.TYPE))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return callLogEntry;
    }

    /**
     * Passed as the sort-order argument of a query so a LIMIT can ride along: count 1 gives "_id
     * desc LIMIT 1", the highest id only.
     */
    private String buildLimitClause(int count){
        if(state == STATE_READY){
            return getIdColumn() + " desc LIMIT " + count;
        }
        return null;
    }

    private String[] getProjection(){
        if(state == STATE_READY){
            return this.projection;
        }
        return null;
    }

    private Uri getUri(){
        if(state == STATE_READY){
            return this.uri;
        }
        return null;
    }

    /**
     * Example: id 42 gives "_id = '42'".
     */
    private String buildIdSelection(long id){
        if(state == STATE_READY){
            return getIdColumn() + " = '"+id+"'";
        }
        return null;
    }

    /**
     * The DATE column holds epoch milliseconds, so the text time is converted with DateTimes and
     * only rows strictly after it match.
     */
    private String buildDateSelection(String date){
        if(state == STATE_READY){
            return CallLog.Calls.DATE + " > " + DateTimes.ofText(date).toMillis();
        }
        return null;
    }

    private void setReady(){
        state = STATE_READY;
    }

    public String getIdColumn() {
        if(state == STATE_READY){
            return CallLog.Calls._ID;
        }
        return null;
    }

    public String buildSortOrder(boolean ascending) {
        String sortOrder = "";
        if(state == STATE_READY){
            if(ascending) {
                sortOrder = CallLog.Calls.DATE + " ASC";
            } else {
                sortOrder = CallLog.Calls.DATE + " DESC";
            }
            return sortOrder;
        }
        return null;
    }

    // Maps the raw type code stored in the call log to an entry type
    public int mapCallType(int inputType) {
        // Returns -1 both while the reader is not ready and for any code not listed, logging only
        // the latter. Example: CallLog.Calls.INCOMING_TYPE maps to CallLogEntry.TYPE_INCOMING,
        // which is 0.
        if(state == STATE_READY){
            if (inputType == CallLog.Calls.INCOMING_TYPE){
                return CallLogEntry.TYPE_INCOMING;
            }else if (inputType == CallLog.Calls.OUTGOING_TYPE){
                return CallLogEntry.TYPE_OUTGOING;
            }else if (inputType == CallLog.Calls.MISSED_TYPE){
                return CallLogEntry.TYPE_MISSED;
            }else if (inputType == CallLog.Calls.VOICEMAIL_TYPE){
                return CallLogEntry.TYPE_VOICEMAIL;
            }else if (inputType == CallLog.Calls.BLOCKED_TYPE){
                return CallLogEntry.TYPE_BLOCKED;
            }else if (inputType == CallLog.Calls.REJECTED_TYPE){
                return CallLogEntry.TYPE_REJECTED;
            }else if (inputType == CallLog.Calls.ANSWERED_EXTERNALLY_TYPE){
                return CallLogEntry.TYPE_ANSWERED_EXTERNALLY;
            }else if (inputType == 15){
                return CallLogEntry.TYPE_UNKNOWN;
            }else {
                Log.e("Mcu Provider", "inputType: " + inputType);
                return -1;
            }
        }
        return -1;
    }

    public String buildTypeSelection() {
        if(state == STATE_READY){
            return CallLog.Calls.TYPE + " < 6 ";
        }
        return null;
    }

    public String getNumberColumn() {
        if(state == STATE_READY){
            return CallLog.Calls.NUMBER;
        }
        return null;
    }

    /**
     * TYPE_INCOMING takes the default 0, so the entry codes run from 0 to 7 and differ from the
     * platform's raw codes; mapCallType translates between the two.
     */
    public static class CallLogEntry {

        public static int TYPE_INCOMING;
        public static int TYPE_OUTGOING = 1;
        public static int TYPE_MISSED = 2;
        public static int TYPE_VOICEMAIL = 3;
        public static int TYPE_REJECTED = 4;
        public static int TYPE_BLOCKED = 5;
        public static int TYPE_ANSWERED_EXTERNALLY = 6;
        public static int TYPE_UNKNOWN = 7;

        private long callId;
        private String name;
        private String number;
        private String date;
        private int type;
        private int duration;

        public int getDuration(){
            return duration;
        }

        public long getCallId(){
            return callId;
        }

        public String getName(){
            return name;
        }

        public String getNumber(){
            return number;
        }

        public String getDate(){
            return date;
        }

        public int getType(){
            return type;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setCallId(long callId) {
            this.callId = callId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Expects epoch milliseconds as text and stores the text form DateTimes gives. Any value
         * that does not parse as a long is stored unchanged, including null. Example: "abc" is
         * kept as "abc".
         */
        public void setDate(String date) {
            try {
                long dateMillis = Long.parseLong(date);
                date = DateTimes.ofMillis(dateMillis).toText();
            } catch (NumberFormatException e) {
                // not a timestamp, keep the value as given
            }
            this.date = date;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Inner class, so each query uses the shared reader's state and helpers.
     */
    public class CallLogQuery {

        private Context context;
        private ContentResolver contentResolver;

        private CallLogQuery(Context context){
            this.context = context;
            this.contentResolver = context.getContentResolver();
            // Marks the shared reader ready; without this, the helpers the query methods rely on
            // would return null.
            setReady();
        }

        /**
         * Queries every row with no projection, passes the cursor and count to
         * DatabaseUtil.logCursorLimit, then closes the cursor.
         */
        public void trimToCount(int count){
            Cursor callLogCursor = DatabaseUtil.queryRows(context, getUri(),null,null,null, null);
            DatabaseUtil.logCursorLimit(callLogCursor, count);
            callLogCursor.close();
        }

        /**
         * Matches the one id, newest first, limited to a single row; returns null when nothing
         * matches.
         */
        public CallLogEntry findById(long id){
            Cursor callLogCursor = contentResolver.query(getUri(),
                    getProjection(), buildIdSelection(id), null, buildLimitClause(1));
            return readFirst(callLogCursor);
        }

        /**
         * Counts rows dated after the timestamp; -1 means the resolver returned a null cursor.
         */
        public int countSince(String timestamp){
            int count = -1;
            Cursor callLogCursor = contentResolver.query(getUri(),
                    getProjection(), buildDateSelection(timestamp), null, null);
            if(callLogCursor != null){
                count = callLogCursor.getCount();
            }
            return count;
        }

        /**
         * No selection and no sort order, so rows come back in the provider's default order.
         */
        public ArrayList<CallLogEntry> queryAll(){
            Cursor callLogCursor = contentResolver.query(getUri(),
                    getProjection(),null,null,null);
            return readAll(callLogCursor);
        }

        /**
         * Same filter as countSince but returns the rows, in the provider's default order.
         */
        public ArrayList<CallLogEntry> queryAfterDate(String since){
            Cursor callLogCursor = contentResolver.query(getUri(),
                    getProjection(), buildDateSelection(since), null, null);
            return readAll(callLogCursor);
        }
    }

    /**
     * The reader is created once and reused. Each call builds a new query bound to the given
     * context, and that construction marks the reader ready.
     */
    public static CallLogQuery getQuery(Context context){
        if(instance == null){
            instance = new CallLogReader();
        }
        return instance.createQuery(context);
    }
}
