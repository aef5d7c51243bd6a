/*
 * Stand-in for Firebase Realtime Database (not served by any registry): the error a cancelled listener
 * receives. The in-memory tree has no access rules, so no event is ever cancelled.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
