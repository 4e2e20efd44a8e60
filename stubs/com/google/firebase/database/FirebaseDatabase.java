// Stand-in for the Firebase Realtime Database client (not served by any registry here, and its
// server can't be had): a small in-process tree database. Its starting content is start.json
// beside this file, read at first use; nothing is kept once the process ends.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> tree;
    private final List<Listening> listeners = new ArrayList<>();
    private long pushed;

    private FirebaseDatabase() {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("start.json")) {
            tree = toMap(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("can't read the database's start.json", e);
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    static List<String> names(String path) {
        List<String> names = new ArrayList<>(Arrays.asList(path.split("/")));
        names.removeIf(String::isEmpty);
        return names;
    }

    synchronized String newKey() {
        // Keys here are a dash, the clock time in base 36, a dash and a per-process counter,
        // unlike the 20-character push IDs that Firebase makes.
        return "-" + Long.toString(System.currentTimeMillis(), 36) + "-" + (++pushed);
    }

    static Object walk(Object node, List<String> path) {
        for (String name : path) node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
        return node;
    }

    synchronized Object get(List<String> path) {
        return walk(tree, path);
    }

    @SuppressWarnings("unchecked")
    synchronized void set(List<String> path, Object value) {
        if (value instanceof Integer) value = ((Integer) value).longValue(); // whole numbers are Long
        if (path.isEmpty()) {
            tree.clear();
            // A value other than a map set at the root leaves the tree empty in this stub, whereas
            // Firebase stores that value at the root.
            if (value instanceof Map) tree.putAll((Map<String, Object>) value);
        } else {
            Map<String, Object> node = tree;
            for (String name : path.subList(0, path.size() - 1)) {
                if (!(node.get(name) instanceof Map)) node.put(name, new HashMap<String, Object>());
                node = (Map<String, Object>) node.get(name);
            }
            String last = path.get(path.size() - 1);
            if (value == null) node.remove(last);
            else node.put(last, value);
        }
        for (Listening listening : listeners) {
            if (startsWith(path, listening.path) || startsWith(listening.path, path)) deliver(listening.path, listening.listener);
        }
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        listeners.add(new Listening(path, listener));
        deliver(path, listener);
    }

    synchronized void unlisten(List<String> path, ValueEventListener listener) {
        listeners.remove(new Listening(path, listener));
    }

    private record Listening(List<String> path, ValueEventListener listener) {}

    private void deliver(List<String> path, ValueEventListener listener) {
        // The snapshot reads the tree when the posted task runs and holds its live maps, not a
        // fixed copy taken at the change as Firebase's snapshots are; onCancelled is never called
        // here.
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(get(path))));
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private static Map<String, Object> toMap(JSONObject json) throws Exception {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof JSONObject) value = toMap((JSONObject) value);
            else if (value instanceof Integer) value = ((Integer) value).longValue();
            map.put(key, value);
        }
        return map;
    }
}
