// Stand-in for Firebase's DataSnapshot: a value of FirebaseDatabase's in-process tree.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.walk(value, FirebaseDatabase.names(path)));
    }

    /** The stored value: whole numbers as Long, a node as a Map, null where nothing is stored. */
    public Object getValue() {
        return value;
    }
}
