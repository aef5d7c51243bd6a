/*
 * Stand-in for Firebase Realtime Database (not served by any registry): an in-memory tree of values
 * kept for the life of the process. References and queries read and write it; value events and
 * transaction results are delivered on the main looper, as the real client does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final HashMap<String, Object> root = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        if (path != null) {
            for (String part : path.split("/")) {
                if (!part.isEmpty()) parts.add(part);
            }
        }
        return parts;
    }

    // ---- the tree -------------------------------------------------------------------------

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value) {
        List<Registration> listening;
        synchronized (this) {
            Object stored = normalize(value);
            if (path.isEmpty()) {
                root.clear();
                if (stored instanceof Map) root.putAll((Map<String, Object>) stored);
            } else {
                List<Map<String, Object>> parents = new ArrayList<>();
                Map<String, Object> node = root;
                for (int i = 0; i < path.size() - 1; i++) {
                    parents.add(node);
                    Object child = node.get(path.get(i));
                    if (!(child instanceof Map)) {
                        if (stored == null) { parents = null; break; }
                        child = new HashMap<String, Object>();
                        node.put(path.get(i), child);
                    }
                    node = (Map<String, Object>) child;
                }
                if (parents != null) {
                    String last = path.get(path.size() - 1);
                    if (stored == null) node.remove(last); else node.put(last, stored);
                    // a map left empty is no value: drop it as the real database does
                    for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                        parents.get(i).remove(path.get(i));
                        node = parents.get(i);
                    }
                }
            }
            listening = new ArrayList<>(registrations);
        }
        for (Registration registration : listening) {
            deliver(registration);
        }
    }

    // numbers are kept as Long or Double, maps as nested maps, lists as maps keyed by index
    @SuppressWarnings("unchecked")
    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof List) {
            Map<String, Object> map = new HashMap<>();
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) map.put(String.valueOf(i), list.get(i));
            value = map;
        }
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        return value;
    }

    static Object copy(Object node) {
        if (node instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return map;
        }
        return node;
    }

    // ---- events ---------------------------------------------------------------------------

    private static class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        boolean fired;
        Object last;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }

    void listen(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener, once);
        if (!once) {
            synchronized (this) {
                registrations.add(registration);
            }
        }
        deliver(registration);
    }

    synchronized void remove(ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener) registrations.remove(i);
        }
    }

    // a continuing listener hears the first value, then every change of what its query sees
    private void deliver(final Registration registration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!registration.once && !registrations.contains(registration)) return;
                }
                DataSnapshot snapshot = registration.query.snapshot();
                Object seen = snapshot.getValue();
                if (registration.fired && (seen == null ? registration.last == null : seen.equals(registration.last))) {
                    return;
                }
                registration.fired = true;
                registration.last = seen;
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }
}
