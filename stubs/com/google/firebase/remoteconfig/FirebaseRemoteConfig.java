package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for Firebase's FirebaseRemoteConfig. The published values are a JSON object in the
 * file named by the system property "firebase.remoteconfig.file", read when a fetch is due.
 * With no property or no file nothing is published, and getString gives "" as Firebase does.
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final String PUBLISHED_FILE_PROPERTY = "firebase.remoteconfig.file";
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private JSONObject fetched;
    private long fetchedAt;
    private boolean fetchedActivated;
    private JSONObject active = new JSONObject();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** The task's result is true when newly fetched values were activated. */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        if (fetched == null || now - fetchedAt >= settings.getMinimumFetchIntervalInSeconds() * 1000) {
            try {
                fetched = readPublished();
            } catch (IOException | JSONException e) {
                return Tasks.forException(e);
            }
            fetchedAt = now;
            fetchedActivated = false;
        }
        if (fetchedActivated) {
            return Tasks.forResult(false);
        }
        active = fetched;
        fetchedActivated = true;
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        return active.optString(key, DEFAULT_VALUE_FOR_STRING);
    }

    private static JSONObject readPublished() throws IOException, JSONException {
        String path = System.getProperty(PUBLISHED_FILE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return new JSONObject();
        }
        return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }
}
