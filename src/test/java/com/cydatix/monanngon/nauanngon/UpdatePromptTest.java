/*
 * Drives the home screen's update prompt through different remote configs. launchWith writes a
 * JSON file, points a JVM-wide property at it, launches, and returns the UpdateDialog fragment or
 * null; logged searches Robolectric's captured log lines. The one test takes a required update
 * through its texts, store intent and a recreate, then checks the cancelable and no-prompt cases.
 */
package com.cydatix.monanngon.nauanngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cydatix.monanngon.nauanngon.ui.home.view.UpdateDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest extends AppTestSupport {
    /**
     * Key of the system property that holds the config file's path; the property is global to the
     * JVM, hence the cleanup after each test.
     */
    private static final String REMOTE_CONFIG = "firebase.remoteconfig.file";

    @After
    public void clearRemoteConfig() {
        System.clearProperty(REMOTE_CONFIG);
    }

    /** Publishes the given remote config, launches, and returns the home screen's update dialog, if any. */
    private static UpdateDialog launchWith(String json) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        // deleteOnExit removes the file only when the JVM ends, so each call leaves one temp file
        // until then.
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Set before launch so the config is in place when the activity starts.
        System.setProperty(REMOTE_CONFIG, file.getPath());
        MainFoodActivity main = launch(null);
        idleFor(100);
        // The first UpdateDialog among the fragment manager's fragments is returned; null means
        // the config produced no prompt, which the last assertions rely on.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateDialog) {
                return (UpdateDialog) f;
            }
        }
        return null;
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A substring match: "SDK initialized" matches the stub's "SDK initialized for "
            // followed by the package name.
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startUpRegistersServicesAndPromptsForANewerPublishedVersion() throws Exception {
        // 137 is above the installed 136, so a prompt appears, and "1" makes it the required kind.
        UpdateDialog required = launchWith("{\"VERSION\":\"137\",\"NEED_REQUIRE_UPDATE\":\"1\","
                + "\"UPDATE_MESSAGE\":\"Bản mới\",\"VERSION_NAME\":\"1.3.7\"}");

        // Start-up services: FCM token, the allTopic subscription, the Facebook SDK.
        assertTrue(logged("tokennn", "FCM registration token received"));
        assertTrue(logged("FirebaseMessaging", "Subscribed to topic allTopic"));
        assertTrue(logged("FacebookSdk", "SDK initialized"));
        assertTrue(logged("AppEventsLogger", "App activated"));

        // A required update cannot be dismissed; its button asks for the store page.
        assertTrue(required.getDialog().isShowing());
        assertFalse(required.isCancelable());
        assertEquals("Bản mới", ((TextView) required.getView().findViewById(R.id.tvUpdateContent)).getText().toString());
        assertEquals("1.3.7", ((TextView) required.getView().findViewById(R.id.tvNewVersion)).getText().toString());
        MainFoodActivity main = (MainFoodActivity) required.requireActivity();
        required.getView().findViewById(R.id.btnUpdate).performClick();
        idleFor(100);
        // getNextStartedActivity gives the started intent or null, so a click that started nothing
        // fails here with a NullPointerException.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cydatix.monanngon.nauanngon", store.getDataString());
        assertFalse(required.isAdded());

        // Turning the device recreates the screen: one prompt again, whole and working.
        ActivityController<MainFoodActivity> turned =
                Robolectric.buildActivity(MainFoodActivity.class, main.getIntent()).setup();
        idleFor(100);
        turned.recreate();
        idleFor(100);
        // Copied so that removeIf works on a list the test owns, leaving only the UpdateDialog
        // fragments.
        List<Fragment> prompts = new ArrayList<>(turned.get().getSupportFragmentManager().getFragments());
        prompts.removeIf(f -> !(f instanceof UpdateDialog));
        // A count of 2 would mean recreation stacked a second prompt on top of the restored one.
        assertEquals(1, prompts.size());
        UpdateDialog again = (UpdateDialog) prompts.get(0);
        assertFalse(again.isCancelable());
        assertEquals("1.3.7", ((TextView) again.getView().findViewById(R.id.tvNewVersion)).getText().toString());
        again.getView().findViewById(R.id.btnUpdate).performClick();
        idleFor(100);
        // turned.get() now returns the rebuilt activity, so the store intent is looked for on that
        // instance.
        assertEquals(Intent.ACTION_VIEW, shadowOf(turned.get()).getNextStartedActivity().getAction());

        // Any other NEED_REQUIRE_UPDATE leaves it cancelable.
        assertTrue(launchWith("{\"VERSION\":\"200\",\"NEED_REQUIRE_UPDATE\":\"0\"}").isCancelable());

        // Not above the installed versionCode (136), or not a number: no prompt.
        assertNull(launchWith("{\"VERSION\":\"136\",\"NEED_REQUIRE_UPDATE\":\"1\"}"));
        // "1.3.7" is not a plain number, so it is treated as no newer version.
        assertNull(launchWith("{\"VERSION\":\"1.3.7\",\"NEED_REQUIRE_UPDATE\":\"1\"}"));
    }
}
