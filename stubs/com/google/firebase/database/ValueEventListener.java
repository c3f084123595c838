package com.google.firebase.database;

/**
 * Stand-in for Firebase's ValueEventListener: told the data at a location, or why it can't be.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
