/*
 * Stand-in for Firebase Realtime Database (not served by any registry): a copy of the values at a
 * location of the in-memory tree, or of the children a query kept, in the query's order.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;
    private final List<DataSnapshot> children;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
        this.children = null;
    }

    DataSnapshot(String key, List<DataSnapshot> children) {
        this.key = key;
        this.value = null;
        this.children = children;
    }

    static DataSnapshot of(String key, Object value) {
        return new DataSnapshot(key, FirebaseDatabase.copy(value));
    }

    public String getKey() {
        return key;
    }

    // a map of the children's values (HashMap, as the real client gives), a leaf value, or null
    public Object getValue() {
        if (children == null) {
            return FirebaseDatabase.copy(value);
        }
        if (children.isEmpty()) {
            return null;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (DataSnapshot child : children) map.put(child.getKey(), child.getValue());
        return map;
    }

    public Iterable<DataSnapshot> getChildren() {
        if (children != null) {
            return new ArrayList<>(children);
        }
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof Map) {
            List<String> keys = new ArrayList<>();
            for (Object childKey : ((Map<?, ?>) value).keySet()) keys.add((String) childKey);
            Collections.sort(keys);
            for (String childKey : keys) list.add(of(childKey, ((Map<?, ?>) value).get(childKey)));
        }
        return list;
    }
}
