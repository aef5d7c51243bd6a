/*
 * Builds ConfigRecord rows from plain arguments and issues keyed CacheRequest loads with them.
 * PointUploader keys each load by the record's checker and name. It converts every result batch
 * from ContentValues to ConfigRecord objects and passes it to a RecordListener. PointSyncer only
 * holds a CountListener, which its private notifyCount calls.
 */
package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.ConfigTable.ConfigRecord;
import com.lib.base.cont.PreferenceStore;
import com.lib.google.fire.CacheRequest;
import com.lib.fram.database.NoticeRecord;

import java.util.ArrayList;

//config
public class PointSyncHelper {
    private PointSyncHelper() {
    }

    public static PointSyncer createSyncer(Context context) {
        return new PointSyncer(context);
    }

    public static PointUploader createUploader(Context context, PointUploader.RecordListener callback) {
        return new PointUploader(context, callback);
    }

    public static class PointSyncer extends PreferenceStore {
        /**
         * Set only through setListener; notifyCount skips the call while it is null.
         */
        private CountListener listener;

        private PointSyncer(Context context) {
            super(context);
        }

        private void notifyCount(int count) {
            if (listener != null) {
                listener.onCount(count);
            }
        }

        public void setListener(CountListener listener) {
            this.listener = listener;
        }

        public interface CountListener {

            void onCount(int count);
        }

    }

    public static class PointUploader extends CacheRequest {
        /**
         * One callback serves every record added through this uploader, and it is cleared after
         * the first delivery flagged last.
         */
        private RecordListener callback;

        private PointUploader(Context context, RecordListener callback) {
            super(context);

            this.callback = callback;
        }

        /**
         * Null values give an empty list rather than null.
         */
        private ArrayList<ConfigRecord> toItems(ArrayList<ContentValues> values) {
            if (values != null) {
                return AppDatabase.getInstance(context).configDao().toRecords(values);
            }
            return new ArrayList<ConfigRecord>();
        }

        private ConfigRecord toItem(ContentValues value) {
            if (value == null) {
                return null;
            }
            return AppDatabase.getInstance(context).configDao().toRecord(value);
        }

        /**
         * keyKey goes to checker, keyTime to name, keyWith to valueStr and desc to valueRef, and
         * checker and name form the key pair for the load. Returning this lets several records be
         * added on one uploader, each issuing its own load.
         */
        public PointUploader addRecord(String keyKey, String keyTime, int valueInt, String keyWith, String desc) {
            ConfigRecord record = new ConfigRecord(true);
            record.setChecker(keyKey);
            record.setName(keyTime);
            record.setValueInt(valueInt);
            record.setValueStr(keyWith);
            record.setValueRef(desc);
            loadByKeysFromTable(record, record.getChecker(), record.getName());
            return this;
        }

        /**
         * Like addRecord, but valueInt and valueRef keep whatever ConfigRecord(true) sets.
         */
        public PointUploader addSimpleRecord(String keyKey, String keyTime, String keyWith) {
            ConfigRecord record = new ConfigRecord(true);
            record.setChecker(keyKey);
            record.setName(keyTime);
            record.setValueStr(keyWith);
            loadByKeysFromTable(record, record.getChecker(), record.getName());
            return this;
        }

        /**
         * Returns a new empty ConfigRecord as this request's record type.
         */
        @Override
        public NoticeRecord getDatabase() {
            return new ConfigRecord();
        }

        /**
         * Returns the listener's answer, or true when no listener is set. After a call with last
         * set, the listener is dropped and later calls return true.
         */
        @Override
        public boolean queryDatabase(boolean added, ContentValues selected, ArrayList<ContentValues> values, boolean last) {
            boolean consume = true;

            if (callback != null) {
                consume = callback.onRecords(added, toItem(selected), toItems(values), values);

                if (last) {
                    callback = null;
                }
            }

            return consume;
        }

        public interface RecordListener {

            boolean onRecords(boolean added, ConfigRecord selected, ArrayList<ConfigRecord> items, ArrayList<ContentValues> values);
        }

    }
}
