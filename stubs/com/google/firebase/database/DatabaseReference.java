package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for Firebase's DatabaseReference: a path in FirebaseDatabase's in-memory tree. Writes
 * apply at once; value listeners are called on the main looper with a copy of the data.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String[] childPath = Arrays.copyOf(path, path.length);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath = Arrays.copyOf(childPath, childPath.length + 1);
                childPath[childPath.length - 1] = segment;
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** A Map value becomes child nodes; null removes the node. */
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            if (path.length == 0) {
                database.root.clear();
                if (value instanceof Map) {
                    database.root.putAll(toNode((Map<?, ?>) value));
                }
            } else {
                set(database.root, 0, value);
            }
        }
        return Tasks.forResult(null);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot;
        synchronized (database) {
            snapshot = new DataSnapshot(path.length == 0 ? null : path[path.length - 1], copy(get()));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void set(Map<String, Object> node, int depth, Object value) {
        String key = path[depth];
        if (depth == path.length - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value instanceof Map ? toNode((Map<?, ?>) value) : value);
            }
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof Map)) {
            if (value == null) {
                return;
            }
            child = FirebaseDatabase.newNode();
            node.put(key, child);
        }
        set((Map<String, Object>) child, depth + 1, value);
        if (((Map<String, Object>) child).isEmpty()) {
            // Firebase keeps no empty nodes.
            node.remove(key);
        }
    }

    private Object get() {
        Object node = database.root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Map<String, Object> toNode(Map<?, ?> map) {
        Map<String, Object> node = FirebaseDatabase.newNode();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                Object value = entry.getValue();
                node.put(String.valueOf(entry.getKey()), value instanceof Map ? toNode((Map<?, ?>) value) : value);
            }
        }
        return node;
    }

    /** Deep copy, so a snapshot does not change with later writes. */
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> node = FirebaseDatabase.newNode();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            node.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return node;
    }
}
