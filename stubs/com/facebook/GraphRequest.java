package com.facebook;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's GraphRequest, with no server: a "me" request is answered from
 * the profile its AccessToken carries, on the main looper, with each field named in the "fields"
 * parameter (comma separated; "id,name" when not given) that the profile has. With no network
 * connected, as the device reports it, the request fails: the object is null.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        Map<String, String> me = new LinkedHashMap<>();
        for (String field : parameters.getString("fields", "id,name").split(",")) {
            String value = accessToken.getProfile().getString(field.trim());
            if (value != null) {
                me.put(field.trim(), value);
            }
        }
        NetworkInfo network = ((ConnectivityManager) FacebookSdk.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final JSONObject object = network != null && network.isConnected() ? new JSONObject(me) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(object, new GraphResponse(object));
            }
        });
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
