package com.facebook;

import android.app.Activity;

/**
 * Stand-in for the Facebook SDK's sign-in activity (no layout). LoginManager starts it for result
 * with the asked read permissions in the string list extra "permissions". The person's answer is
 * its result:
 * - RESULT_OK with the profile as string extras: "id" (needed), "name", "email", and any other
 *   field such as "picture"; GraphRequest "me" requests answer from these;
 * - RESULT_CANCELED (also what leaving it with back gives): the sign-in was cancelled.
 * A RESULT_OK without "id" ends the sign-in with an error.
 */
public class FacebookActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ID = "id";
}
