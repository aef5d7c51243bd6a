/*
 * Stand-in for Firebase Realtime Database (not served by any registry): the value a transaction
 * reads and replaces at a location of the in-memory tree.
 */
package com.google.firebase.database;

public class MutableData {

    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
