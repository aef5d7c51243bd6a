package com.lib.with.util;

import android.content.ContentValues;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JsonConverter {

    private final JSONArray array;

    private JsonConverter(JSONArray array) {
        this.array = array;
    }

    public static JsonConverter fromArray(JSONArray array) {
        return new JsonConverter(array);
    }

    // each object of the array as one row of values
    public ArrayList<ContentValues> toList() {
        ArrayList<ContentValues> rows = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ContentValues values = new ContentValues();
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    values.put(key, object.getString(key));
                }
                rows.add(values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rows;
    }
}
