/*
 * Stand-in for Firebase Realtime Database (not served by any registry): a query over the in-memory
 * tree of FirebaseDatabase. It orders the children by key, by value or by a child's value, keeps
 * those inside startAt/endAt/equalTo and applies limitToFirst/limitToLast, with the real client's
 * ordering (null, false, true, numbers, strings, maps; keys that are integers before other keys).
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    private static final int BY_KEY = 1;
    private static final int BY_VALUE = 2;
    private static final int BY_CHILD = 3;

    final FirebaseDatabase database;
    final List<String> path;

    private int orderBy;
    private String orderChild;
    private boolean hasStart, hasEnd;
    private Object start, end;
    private int limit;
    private boolean limitFirst;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(database, path);
        query.orderBy = orderBy;
        query.orderChild = orderChild;
        query.hasStart = hasStart;
        query.hasEnd = hasEnd;
        query.start = start;
        query.end = end;
        query.limit = limit;
        query.limitFirst = limitFirst;
        return query;
    }

    // ---- events ---------------------------------------------------------------------------

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.remove(listener);
    }

    // ---- ordering, ranges and limits ------------------------------------------------------

    public Query orderByKey() {
        Query query = copy();
        query.orderBy = BY_KEY;
        return query;
    }

    public Query orderByValue() {
        Query query = copy();
        query.orderBy = BY_VALUE;
        return query;
    }

    public Query orderByChild(String child) {
        Query query = copy();
        query.orderBy = BY_CHILD;
        query.orderChild = child;
        return query;
    }

    public Query startAt(String value) {
        return range(value, true, false);
    }

    public Query startAt(double value) {
        return range(value, true, false);
    }

    public Query endAt(String value) {
        return range(value, false, true);
    }

    public Query endAt(double value) {
        return range(value, false, true);
    }

    public Query equalTo(String value) {
        return range(value, true, true);
    }

    public Query equalTo(double value) {
        return range(value, true, true);
    }

    private Query range(Object value, boolean setStart, boolean setEnd) {
        Query query = copy();
        if (setStart) { query.hasStart = true; query.start = value; }
        if (setEnd) { query.hasEnd = true; query.end = value; }
        return query;
    }

    public Query limitToFirst(int limit) {
        Query query = copy();
        query.limit = limit;
        query.limitFirst = true;
        return query;
    }

    public Query limitToLast(int limit) {
        Query query = copy();
        query.limit = limit;
        query.limitFirst = false;
        return query;
    }

    // ---- evaluation -----------------------------------------------------------------------

    DataSnapshot snapshot() {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        Object node = database.read(path);
        if (!(node instanceof Map)) {
            return new DataSnapshot(key, node);
        }
        Map<?, ?> children = (Map<?, ?>) node;
        List<String> keys = new ArrayList<>();
        for (Object childKey : children.keySet()) keys.add((String) childKey);
        final Map<?, ?> values = children;
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int result = compareValues(orderValue(a, values.get(a)), orderValue(b, values.get(b)));
                return result != 0 ? result : compareValues(keyValue(a), keyValue(b));
            }
        });
        List<String> kept = new ArrayList<>();
        for (String childKey : keys) {
            Object value = orderValue(childKey, children.get(childKey));
            if (hasStart && compareValues(value, rangeValue(start)) < 0) continue;
            if (hasEnd && compareValues(value, rangeValue(end)) > 0) continue;
            kept.add(childKey);
        }
        if (limit > 0 && kept.size() > limit) {
            kept = limitFirst ? kept.subList(0, limit) : kept.subList(kept.size() - limit, kept.size());
        }
        List<DataSnapshot> list = new ArrayList<>();
        for (String childKey : kept) list.add(DataSnapshot.of(childKey, children.get(childKey)));
        return new DataSnapshot(key, list);
    }

    private Object orderValue(String key, Object value) {
        if (orderBy == BY_KEY || orderBy == 0) return keyValue(key);
        if (orderBy == BY_CHILD) return value instanceof Map ? ((Map<?, ?>) value).get(orderChild) : null;
        return value;
    }

    private Object rangeValue(Object value) {
        return (orderBy == BY_KEY || orderBy == 0) && value instanceof String ? keyValue((String) value) : value;
    }

    private static Object keyValue(String key) {
        try {
            return (long) Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return key;
        }
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return (Boolean) value ? 2 : 1;
        if (value instanceof Number) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return ra < rb ? -1 : 1;
        if (ra == 3) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (ra == 4) return ((String) a).compareTo((String) b);
        return 0;
    }
}
