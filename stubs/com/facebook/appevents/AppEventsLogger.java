package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's AppEventsLogger: with no server to send app events to, the
 * activation event is logged (tag "AppEventsLogger").
 */
public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        Log.i("AppEventsLogger", "App activated: " + application.getPackageName());
    }
}
