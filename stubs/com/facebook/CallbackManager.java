package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Stand-in for the Facebook SDK's CallbackManager: the activity hands it the results it gets; it
 * passes those of the request codes registered on it (the sign-in's) to their callback.
 */
public interface CallbackManager {

    /** Returns true when the request code was one of its own and the result was handled. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
