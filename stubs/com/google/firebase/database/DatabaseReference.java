/*
 * Stand-in for Firebase Realtime Database (not served by any registry): a location of the in-memory
 * tree of FirebaseDatabase, where values are written, children reached and transactions run.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.split(pathString));
        return new DatabaseReference(database, childPath);
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    // each key may be a path below this location
    public void updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            child(entry.getKey()).setValue(entry.getValue());
        }
    }

    public void runTransaction(final Transaction.Handler handler) {
        database.post(new Runnable() {
            @Override
            public void run() {
                MutableData data = new MutableData(database.read(path));
                Transaction.Result result = handler.doTransaction(data);
                if (result.success) {
                    database.write(path, result.data.value);
                }
                handler.onComplete(null, result.success, snapshot());
            }
        });
    }
}
