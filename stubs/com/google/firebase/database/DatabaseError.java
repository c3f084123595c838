package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseError: why a read was cancelled. The in-memory database never
 * cancels a read, so none is made here.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
