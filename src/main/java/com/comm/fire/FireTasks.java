/*
 * Builds one trace record stamped with the current date and time and hands it to a FireRequest,
 * which extends CacheRequest, through loadThreeKeysFromTable. RequestTask keeps the caller's
 * listener, fills a TraceEntity with the project id, sub title and message, and starts the
 * request. FireRequest turns the raw ContentValues it receives in queryDatabase into TraceEntity
 * objects through the app database's trace table, then passes them to its ResultCallback. The
 * callback that RequestTask supplies ignores what it receives and reports success with case 1.
 */
package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.TraceTableFactory.TraceEntity;
import com.lib.base.cont.PreferenceStore;
import com.lib.google.fire.CacheRequest;
import com.lib.with.util.DateTimes;
import com.lib.fram.database.NoticeRecord;

import java.util.ArrayList;

public class FireTasks {

    private FireTasks() { }

    public static FireRequest createFireRequest(Context context, FireRequest.ResultCallback resultCallback) {
        return new FireRequest(context, resultCallback);
    }

    public static FireTasks.RequestTask newRequestTask(Context context) {
        return new FireTasks.RequestTask(context);
    }

    public static class RequestTask extends PreferenceStore {

        public interface ResultListener {

            void onResult(boolean result, int caseNo);
        }

        /**
         * Replaced on every execute call, so if two calls overlap only the latest listener hears
         * either result.
         */
        private ResultListener listener;

        private RequestTask(Context context) {
            super(context);
        }

        /**
         * If no listener was given, the result is dropped.
         */
        private void notifyResult(boolean result, int caseNo) {
            if (this.listener != null) {
                this.listener.onResult(result, caseNo);
            }
        }

        /**
         * The last key joins the current timestamp with milliseconds and the project id, so each
         * call in a different millisecond gets its own key.
         */
        public void execute(String projectId, String subTitle, String message, ResultListener listener) {
            this.listener = listener;
            TraceEntity infoEntity = new TraceEntity(true);
            infoEntity.setRegDate(DateTimes.now().toDateText());
            infoEntity.setRegTime(DateTimes.now().toTimeText());
            infoEntity.setTitle(projectId);
            infoEntity.setSubTitle(subTitle);
            infoEntity.setMessage(message);
            FireTasks.createFireRequest(context, new FireRequest.ResultCallback() {

                @Override
                public boolean handle(boolean result, TraceEntity highEntity, ArrayList<TraceEntity> entities, ArrayList<ContentValues> contentValues) {

                    // Reports true and case 1 whatever result or rows arrive; the false returned
                    // here becomes the return value of FireRequest.queryDatabase.
                    notifyResult(true, 1);

                    return false;
                }
            }).loadThreeKeysFromTable(infoEntity, infoEntity.getTitle(), infoEntity.getRegDate(), DateTimes.now().timestampWithMillis() + infoEntity.getTitle());
        }

    }

    public static class FireRequest extends CacheRequest {

        public interface ResultCallback {

            boolean handle(boolean result, TraceEntity entity, ArrayList<TraceEntity> entities, ArrayList<ContentValues> contentValues);
        }

        /**
         * Set once by the constructor and cleared after the first delivery that has childAdded
         * true.
         */
        private ResultCallback callback;

        private FireRequest(Context context, ResultCallback resultCallback) {
            super(context);
            this.callback = resultCallback;
        }

        /**
         * Returns a new, empty TraceEntity on each call.
         */
        @Override
        public NoticeRecord getDatabase() {
            return new TraceEntity();
        }

        /**
         * Converts both the single row and the list, hands them with the raw list to the callback,
         * and returns the callback's answer. After a call with childAdded true the callback is
         * dropped, so every later call returns true without notifying anyone.
         */
        @Override
        public boolean queryDatabase(boolean result, ContentValues contentValues, ArrayList<ContentValues> contentValuesArray, boolean childAdded) {


            boolean continuable;
            if (this.callback != null) {
                continuable = this.callback.handle(result, toEntry(contentValues), toEntries(contentValuesArray), contentValuesArray);
                if (childAdded) {
                    this.callback = null;
                }
                return continuable;
            }
            return true;
        }

        /**
         * A null row gives a null entity, so the callback's entity argument can be null.
         */
        private TraceEntity toEntry(ContentValues contentValues) {
            if (contentValues == null) {
                return null;
            }
            return AppDatabase.getInstance(context).traceTable().toEntity(contentValues);
        }

        /**
         * A null list becomes an empty list, so the callback's entities are never null, while the
         * raw contentValues argument it also receives can still be null.
         */
        private ArrayList<TraceEntity> toEntries(ArrayList<ContentValues> contentValuesArray) {
            ArrayList<TraceEntity> entries;
            if (contentValuesArray != null) {
                entries = AppDatabase.getInstance(context).traceTable().toEntities(contentValuesArray);
            } else {
                entries = new ArrayList<TraceEntity>();
            }
            return entries;
        }
    }

}
