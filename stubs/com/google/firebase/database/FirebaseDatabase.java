package com.google.firebase.database;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase's FirebaseDatabase, with no server: the whole database is one tree kept in
 * memory for the life of the process. Inner nodes are maps whose children are ordered as Firebase
 * orders keys (integer keys first, by value, then the others as strings); leaves are values.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Map<String, Object> root = newNode();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    static Map<String, Object> newNode() {
        return new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                Integer intA = asInt(a);
                Integer intB = asInt(b);
                if (intA != null && intB != null) {
                    return intA.compareTo(intB);
                }
                if (intA != null || intB != null) {
                    return intA != null ? -1 : 1;
                }
                return a.compareTo(b);
            }
        });
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
