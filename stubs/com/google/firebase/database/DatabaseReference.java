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
        // Every segment is accepted here, unlike Firebase, which throws a DatabaseException for a
        // path holding '.', '#', '$', '[' or ']'.
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath = Arrays.copyOf(childPath, childPath.length + 1);
                childPath[childPath.length - 1] = segment;
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** Writes the value here, making the nodes above it. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                Object child = node.get(path[i]);
                if (!(child instanceof Map)) {
                    child = FirebaseDatabase.newNode();
                    node.put(path[i], child);
                }
                node = (Map<String, Object>) child;
            }
            // setValue(null) keeps the key with a null value, so the parent's getChildren still
            // lists it, unlike Firebase, which removes the location.
            node.put(path[path.length - 1], value);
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
