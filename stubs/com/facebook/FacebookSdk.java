package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's FacebookSdk: starting the SDK keeps the application context
 * and logs it (tag "FacebookSdk").
 */
public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        Log.i("FacebookSdk", "SDK initialized for " + applicationContext.getPackageName());
    }

    static Context getApplicationContext() {
        return applicationContext;
    }
}
