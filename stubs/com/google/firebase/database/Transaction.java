/*
 * Stand-in for Firebase Realtime Database (not served by any registry): a transaction on the in-memory
 * tree. The handler gets the current value, its result is written, and onComplete hears the new value.
 */
package com.google.firebase.database;

public class Transaction {

    private Transaction() {
    }

    public static Result success(MutableData data) {
        return new Result(true, data);
    }

    public static class Result {
        final boolean success;
        final MutableData data;

        private Result(boolean success, MutableData data) {
            this.success = success;
            this.data = data;
        }
    }

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }
}
