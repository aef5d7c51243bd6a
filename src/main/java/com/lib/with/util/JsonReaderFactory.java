/*
 * Navigates parsed JSON step by step through a JsonReader that keeps a current object, the last
 * array selected and the last text value. select moves this cursor. An array key fills the array,
 * an object key replaces the current object so that later selects look inside it, and any other
 * value becomes text. getRows, getStrings and getText then read whichever part the earlier selects
 * set.
 */
package com.lib.with.util;

import android.content.ContentValues;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON parse 헬퍼
 */
public final class JsonReaderFactory {

    private static JsonReaderFactory instance;

    private JsonReaderFactory() {
    }

    private JsonReader createReader(String json) {
        return new JsonReader(json);
    }

    private JsonReader createReaderFromObject(JSONObject object) {
        return new JsonReader(object);
    }

    public static JsonReader fromJson(String json) {
        if (instance == null) {
            instance = new JsonReaderFactory();
        }
        return instance.createReader(json);
    }

    public static JsonReader fromObject(JSONObject object) {
        if (instance == null) {
            instance = new JsonReaderFactory();
        }
        return instance.createReaderFromObject(object);
    }

    public class JsonReader {

        private JSONObject object;
        private JSONArray array;
        private String text;

        public JsonReader(String json) {
            try {
                // On invalid JSON the exception is printed and object stays null; every later
                // select then leaves the state unchanged.
                this.object = new JSONObject(json);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public JsonReader(JSONObject object) {
            try {
                this.object = object;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ArrayList<ContentValues> getRows() {
            // Null until a select has hit an array.
            return array == null ? null : JsonConverter.fromArray(array).toList();
        }

        public String getText() {
            // The text is used only when it is non-empty; otherwise the current object is written
            // out as JSON.
            return StringUtils.isNotEmpty(text) ? text : object != null ? object.toString() : null;
        }


        public ArrayList<String> getStrings() {
            ArrayList<String> apps = new ArrayList<>();
            if(array != null) {

                for(int i = 0; i < array.length(); i++) {
                    try {
                        // Elements that are not strings are kept as their JSON text, e.g. the
                        // number 5 becomes "5" and a nested object becomes its JSON form.
                        String pack = array.get(i).toString();
                        apps.add(pack);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            return apps;
        }

        /**
         * Tries to guess the valid data type(array, object or string) from the key
         */
        public JsonReader select(String key) {
            try {
                // A missing key, or a value of another type, throws here and drops to the next
                // try. The array is never cleared, so it keeps an earlier result when this key is
                // not an array. Example for {data:{list:[1]}}: select(data) replaces object, then
                // select(list) sets array.
                array = (JSONArray) object.get(key);
            }
            catch (Exception e) {
                try {
                    object = (JSONObject) object.get(key);
                }
                catch (Exception e2) {
                    try {
                        // Reached for strings, numbers and booleans. A missing key fails here and
                        // in the last fallback alike, leaving all fields as they were.
                        text = object.get(key).toString();
                    }
                    catch (Exception e3) {
                        try {
                            text = String.valueOf(object.get(key));
                        }
                        catch (Exception e4) {
                        }
                    }
                }
            }

            return this;
        }
    }
}
