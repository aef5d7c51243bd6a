/*
 * Builds JSON text through a fluent JsonBuilder that fills one JSONObject and, separately, one
 * JSONArray. putString, putNested, putArray, putRecords and putPairs add keys to the object, which
 * toJsonString and getObject return. setArray fills the standalone array, which getArray and
 * toArrayString return. Each method returns the builder and prints JSONExceptions instead of
 * throwing, so a failed put leaves that key out. Rows arrive as ContentValues and are turned into
 * JSON objects by JsonUtil.
 */
package com.lib.with.util;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lib.fram.database.NoticeRecord;

public class JsonBuilderFactory {

    private static JsonBuilderFactory instance;

    private JsonBuilderFactory() {

    }

    private JsonBuilder createBuilder() {
        return new JsonBuilder();
    }

    public static JsonBuilder getBuilder() {
        if (instance == null) {
            instance = new JsonBuilderFactory();
        }

        return instance.createBuilder();
    }

    public class JsonBuilder {

        private JSONObject jsonObject;
        /**
         * Package-private; only setArray assigns it, and it stays null until then.
         */
        JSONArray jsonArray;

        private JsonBuilder() {
            this.jsonObject = new JSONObject();
        }

        public JsonBuilder putArray(String arrayKey, ArrayList<ContentValues> values) {

            try {
                // A null or empty list adds no key at all, not an empty array.
                if (values != null && values.size() > 0) {
                    // This local array is separate from the jsonArray field, so putArray never
                    // changes what getArray returns.
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < values.size(); i++) {
                        jsonArray.put(i, JsonUtil.createJsonWriter().toJsonObject(values.get(i))); // contentValues -> json object
                    }
                    jsonObject.put(arrayKey, jsonArray);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

            return this;
        }

        /**
         * set json array to put to response
         */
        public JsonBuilder setArray(ArrayList<ContentValues> values) {

            try {
                if (values != null && values.size() > 0) {
                    // Each call with rows starts a fresh array and replaces any earlier one; a
                    // null or empty list keeps the previous array.
                    this.jsonArray = new JSONArray();
                    for (int i = 0; i < values.size(); i++) {   // get all rows
                        JSONObject jsonobject = JsonUtil.createJsonWriter().toJsonObject(values.get(i)); // contentValues -> json object
                        jsonArray.put(i, jsonobject);
                    }
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

            return this;
        }

        public JsonBuilder putString(String key, String value) {

            try {
                jsonObject.put(key, value);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

            return this;
        }

        public JsonBuilder putNested(String nestedKey, String key, String value) {
            try {
                JSONObject single = new JSONObject();
                single.put(key, value);
                // Each call builds a one-key object, so a second call with the same nestedKey
                // replaces the first instead of merging with it.
                jsonObject.put(nestedKey, single);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public JsonBuilder putRecords(String arrayKey, ArrayList<? extends NoticeRecord> records) {

            try {
                ArrayList<ContentValues> values = new ArrayList<>();
                // convert to content values
                for (int i = 0; i < records.size(); i++) {
                    // Records are flattened to their ContentValues and then go through putArray,
                    // so an empty list adds nothing; a null list throws and is caught below.
                    values.add(records.get(i).getValues());
                }

                putArray(arrayKey, values);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            return this;
        }

        public JSONArray getArray() {
            return jsonArray;
        }

        public String toJsonString() {
            return this.jsonObject.toString();
        }

        public String toArrayString() {
            // Falls back to [] when setArray was never given rows.
            return this.jsonArray == null ? new JSONArray().toString() : this.jsonArray.toString();
        }

        public JSONObject getObject() {
            return jsonObject;
        }

        public JsonBuilder putPairs(ArrayList<PairFactory.StringPair> pairs) {
            try {
                for (int i = 0; i < pairs.size(); i++) {
                    // Pairs with a repeated name keep the last value.
                    jsonObject.put(pairs.get(i).getName(), pairs.get(i).getValue());
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

            return this;
        }
    }
}
