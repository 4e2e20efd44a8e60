// Stand-in for Firebase's DatabaseReference: a path into FirebaseDatabase's in-process tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> child = new ArrayList<>(path);
        child.addAll(FirebaseDatabase.names(pathString));
        return new DatabaseReference(database, child);
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        return child(database.newKey());
    }

    /** Stores the value here; null removes it. */
    public void setValue(Object value) {
        database.set(path, value);
    }

    /** Calls the listener on the main thread now and after each change at or under this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    /** Stops calling the listener for this path. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }
}
