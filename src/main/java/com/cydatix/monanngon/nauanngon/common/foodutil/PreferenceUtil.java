/*
 * Reads and writes string values in the app's default SharedPreferences. Each getInstance call
 * builds a new object, but every instance opens the same default file, so a value set through one
 * is read back through any other.
 */
package com.cydatix.monanngon.nauanngon.common.foodutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String values kept in the app's default SharedPreferences, so they last across launches.
 */
public class PreferenceUtil {
    private SharedPreferences sharedPreferences;

    private PreferenceUtil(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferenceUtil getInstance(Context context) {
        // The application context is used, so an instance never holds on to the activity that
        // asked for it.
        return new PreferenceUtil(context.getApplicationContext());
    }

    public String getValue(String key, String defaultValue) {
        // Returns defaultValue when the key has never been set.
        return sharedPreferences.getString(key, defaultValue);
    }

    public void setValue(String key, String value) {
        // apply updates the in-memory value at once and writes it to disk in the background, so a
        // getValue right after sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }
}
