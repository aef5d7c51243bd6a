/*
 * Syncs locally stored IntentRecord rows with a remote cache through CacheRequest. ContentSync
 * drives three flows. syncWithServer checks for content after the stored key time and, when any is
 * found, reloads everything and replaces the local table. resyncAll issues a keyed load for each
 * local row, and saveAndSync builds one record and loads it by its key time. Each flow creates a
 * RemoteStore whose queryDatabase turns raw ContentValues into IntentRecord objects for an
 * ItemListener.
 */
package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.IntentTable.IntentRecord;
import com.lib.base.cont.PreferenceStore;
import com.lib.google.fire.CacheRequest;
import com.lib.fram.database.NoticeRecord;
import com.lib.with.util.DateTimes;

import java.util.ArrayList;

//intents
public class ContentSyncHelper {
    private ContentSyncHelper() {
    }

    public static ContentSync createContentSync(Context context) {
        return new ContentSync(context);
    }

    public static RemoteStore createUploader(Context context, RemoteStore.ItemListener callback) {
        return new RemoteStore(context, callback);
    }

    public static class ContentSync extends PreferenceStore {
        /**
         * Shared by syncWithServer and saveAndSync. A later call replaces it, so results from an
         * earlier flow that is still pending go to the newer listener.
         */
        private ResultListener listener;

        private ContentSync(Context context) {
            super(context);
        }

        /**
         * Does nothing while no listener is set.
         */
        private void notifyResult(boolean added, int count) {
            if (listener != null) {
                listener.onResult(added, count);
            }
        }

        public void syncWithServer(ResultListener listener) {
            this.listener = listener;

            // Only the first stored record supplies the key time the check starts from.
            IntentRecord keeper = AppDatabase.getInstance(context).intentDao().findFirst();
            // When nothing is stored, a new record with a fixed default key time is used as the
            // starting point.
            if (keeper == null) {
                keeper = new IntentRecord(true);
                keeper.setKeyTime("2018-01-01 00:00:00");
            }

            // The key time moves forward one day before the query, so the paged load is keyed one
            // day after the stored value. The new value is not written back to the database here.
            keeper.setKeyTime(DateTimes.ofText(keeper.getKeyTime()).addDays(1));

            createUploader(context, new RemoteStore.ItemListener() {
                @Override
                public boolean onItems(boolean added, IntentRecord selected, ArrayList<IntentRecord> items, ArrayList<ContentValues> values) {
                    // Any non-empty added batch from the paged load triggers a full reload. An
                    // empty or missing batch reports (true, 0).
                    if (added && values != null && values.size() > 0) {
                        //sync now
                        createUploader(context, new RemoteStore.ItemListener() {
                            @Override
                            public boolean onItems(boolean added, IntentRecord selected, ArrayList<IntentRecord> items, ArrayList<ContentValues> values) {
                                // The local table is replaced only when the full reload returns
                                // rows. An empty reload leaves the stored records as they are and
                                // reports nothing.
                                if (added && values != null && values.size() > 0) {
                                    AppDatabase.getInstance(context).intentDao().deleteAll();
                                    AppDatabase.getInstance(context).intentDao().insertAll(values);

                                    // The count is 1 whatever the number of rows inserted.
                                    notifyResult(true, 1);
                                }
                                return false;
                            }
                        }).loadAllCached();
                    }
                    else {
                        notifyResult(true, 0);
                    }
                    return false;
                }
            }).loadPagedByKey(keeper.getKeyTime(), 100);
        }

        /**
         * Issues one keyed load per stored record, each with its own RemoteStore whose listener
         * ignores the results. Nothing is reported to a ResultListener.
         */
        public void resyncAll() {
            ArrayList<IntentRecord> items = AppDatabase.getInstance(context).intentDao().findAll();
            for (int i = 0; i < items.size(); i++) {
                createUploader(context, new RemoteStore.ItemListener() {
                    @Override
                    public boolean onItems(boolean added, IntentRecord selected, ArrayList<IntentRecord> items, ArrayList<ContentValues> values) {
                        return false;
                    }
                }).loadByKeyFromTable(items.get(i), items.get(i).getKeyTime());
            }
        }

        /**
         * keywords is stored through setKeywordComma. The listener reports (true, 0) on every
         * delivery, whatever the added flag or the items.
         */
        public void saveAndSync(String keyTime, String intent, String target, String desc, String keywords, String msg, ResultListener listener) {
            this.listener = listener;

            IntentRecord record = new IntentRecord(true);
            record.setKeyTime(keyTime);
            record.setIntent(intent);
            record.setTarget(target);
            record.setDesc(desc);
            record.setKeywordComma(keywords);
            record.setMsg(msg);

            createUploader(context, new RemoteStore.ItemListener() {
                @Override
                public boolean onItems(boolean added, IntentRecord selected, ArrayList<IntentRecord> items, ArrayList<ContentValues> values) {
                    notifyResult(true, 0);
                    return false;
                }
            }).loadByKeyFromTable(record, record.getKeyTime());
        }

        public interface ResultListener {

            void onResult(boolean added, int count);
        }

    }

    /**
     * Wraps one CacheRequest with an ItemListener that is dropped after the delivery flagged last.
     */
    public static class RemoteStore extends CacheRequest {
        private ItemListener callback;

        private RemoteStore(Context context, ItemListener callback) {
            super(context);

            this.callback = callback;
        }

        /**
         * Null values give an empty list, so listeners never receive a null items list.
         */
        private ArrayList<IntentRecord> toItems(ArrayList<ContentValues> values) {
            if (values != null) {
                return AppDatabase.getInstance(context).intentDao().toRecords(values);
            }
            return new ArrayList<IntentRecord>();
        }

        /**
         * A null selected value stays null instead of being converted.
         */
        private IntentRecord toItem(ContentValues value) {
            if (value == null) {
                return null;
            }
            return AppDatabase.getInstance(context).intentDao().toRecord(value);
        }

        /**
         * Returns a new empty IntentRecord on each call as this request's record type.
         */
        @Override
        public NoticeRecord getDatabase() {
            return new IntentRecord();
        }

        /**
         * Returns the listener's answer to CacheRequest, or true when no listener is set. After a
         * call with last set, later calls skip the listener and return true. Every listener
         * created in this class returns false.
         */
        @Override
        public boolean queryDatabase(boolean added, ContentValues selected, ArrayList<ContentValues> values, boolean last) {
            boolean consume = true;

            if (callback != null) {
                consume = callback.onItems(added, toItem(selected), toItems(values), values);

                if (last) {
                    callback = null;
                }
            }

            return consume;
        }

        public interface ItemListener {

            boolean onItems(boolean added, IntentRecord selected, ArrayList<IntentRecord> items, ArrayList<ContentValues> values);
        }

    }
}
