/*
 * Wraps a JSON object string in a node that reads values by key and can step into nested objects.
 * Parse failures are printed rather than thrown: the node then holds no object, and getString and
 * getArray return null for every key.
 */
package com.lib.with.util;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    private static JsonParser instance;

    private JsonParser() {
        super();
    }

    private JsonNode createNode(String json) {
        return new JsonNode(json);
    }

    public static JsonNode parse(String json) {
        if (instance == null) instance = new JsonParser();
        return instance.createNode(json);
    }

    public static JsonNode parseBytes(byte[] bytes, String charset) {
        if (instance == null) instance = new JsonParser();

        String json = "";
        try {
            // An unsupported charset leaves json empty, which fails to parse and gives a node with
            // no object.
            json = new String(bytes, charset);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return instance.createNode(json);
    }


    public class JsonNode {

        private JSONObject json;
        private String raw;

        private JsonNode(String json) {
            this.raw = json;
            try {
                this.json = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public JSONObject getJsonObject() {
            return this.json;
        }

        public String getString(String key) {
            try {
                // String.valueOf turns numbers and booleans into text and a JSON null into "null";
                // a missing key throws and yields null.
                return String.valueOf(this.json.get(key));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public ArrayList<ContentValues> getArray(String key) {
            try {
                return JsonConverter.fromArray((JSONArray)this.json.get(key)).toList();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public String getRaw() {
            return this.raw;
        }

        /**
         * Moves this same node into the child object instead of returning a new one, so later
         * reads use the child; a missing key or non-object value leaves it where it was, and
         * getRaw still returns the full original text.
         */
        public JsonNode enter(String key) {

            try {
                this.json = (JSONObject) this.json.get(key);
            } catch (Exception ignored) {

            }

            return this;
        }
    }
}
