/*
 * Builds lists of ContentValues, either empty or filled from a list of NoticeRecord objects, and
 * lets callers append more rows by chaining calls. The static getters create one shared factory
 * object on first use. That object is needed only as the enclosing instance, because
 * ContentValuesBatch is an inner, non-static class. Each getter call returns a new, independent
 * batch.
 */
package com.lib.with.util;

import android.content.ContentValues;

import com.lib.fram.database.NoticeRecord;

import java.util.ArrayList;
import java.util.Collections;

public class ContentValuesBatchFactory {
    /**
     * Created lazily by the static getters and never replaced afterwards.
     */
    private static ContentValuesBatchFactory instance;
    private ContentValuesBatchFactory(){}
    private ContentValuesBatch newBatch(){ return new ContentValuesBatch(); }
    private ContentValuesBatch newBatchFrom(ArrayList<?> list){ return new ContentValuesBatch(list); }
    public static ContentValuesBatch getBatch(){
        if(instance == null) instance = new ContentValuesBatchFactory();
        return instance.newBatch();
    }
    public static ContentValuesBatch getBatchFrom(ArrayList<?> list){
        if(instance == null) instance = new ContentValuesBatchFactory();
        return instance.newBatchFrom(list);
    }

    public class ContentValuesBatch {
        ArrayList<ContentValues> values = new ArrayList<>();
        private ContentValuesBatch() {}
        private ContentValuesBatch(ArrayList<?> list) {
            // A null list gives an empty batch instead of failing.
            if(list == null) return;
            for (int i=0; i < list.size(); i ++) {
                try {
                    // An element that is not a NoticeRecord throws a ClassCastException, which is
                    // caught and printed, so that element is skipped and the batch can end up
                    // shorter than the list.
                    values.add(((NoticeRecord) list.get(i)).getValues());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        public ContentValuesBatch add(ContentValues value) {
            values.add(value);
            return this;
        }

        public ContentValuesBatch addPair(String key, String value){
            ContentValues contentValues = new ContentValues();

            contentValues.put(key, value);
            values.add(contentValues);
            return this;
        }

        public ContentValuesBatch addPairs(String... keyValuePairs){
            ArrayList<String> kvp = new ArrayList<>();
            ContentValues contentValues = new ContentValues();

            Collections.addAll(kvp, keyValuePairs);
            // Arguments are read as key, value, key, value; for example ("a","1","b","2") becomes
            // one row {a=1, b=2}. With an odd count, the final get(i + 1) throws
            // IndexOutOfBoundsException and no row is added.
            for (int i = 0; i < kvp.size(); i = i + 2) {
                contentValues.put(kvp.get(i), kvp.get(i + 1));
            }

            values.add(contentValues);
            return this;
        }
        public ArrayList<ContentValues> getValues(){
            // Returns the batch's own list, so rows added later also appear in a list fetched
            // earlier.
            return values;
        }
    }
}
