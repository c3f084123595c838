/*
 * Covers the personal tab of the home screen: Facebook sign-in through an activity result, the
 * user stored in default SharedPreferences under "fbUser", and the information screen with its
 * rating dialog. signIn taps the login button, checks the intent it started, and feeds back a
 * chosen result through Robolectric's shadow activity. This lets cancel, network failure and
 * success be driven in turn. A fresh launch afterwards shows the stored user is read back. The
 * second test follows the tab's buttons and both choices of the rating dialog, including a screen
 * recreated while the dialog is open.
 */
package com.cydatix.monanngon.nauanngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;


import com.cydatix.monanngon.nauanngon.ui.home.view.MyAreaFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.home.view.RatingFoodDialog;
import com.cydatix.monanngon.nauanngon.ui.info.InformationFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.love.view.LoveFoodActivity;
import com.facebook.FacebookActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MyAreaTest extends AppTestSupport {

    /** Opens the "Cá nhân" tab the way a person does and returns its fragment's view. */
    private static View myArea(MainFoodActivity main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Selecting the tab commits the fragment on the looper, so idling lets its view exist
        // before it is read.
        idleFor(100);
        return fragment(main, MyAreaFoodFragment.class).getView();
    }

    /** Taps sign-in and answers the Facebook sign-in screen it starts with the given result. */
    private static void signIn(MainFoodActivity main, View tab, int resultCode, Intent answer) {
        tab.findViewById(R.id.btnLogin).performClick();
        // The request code and the "email" permission are asserted, so a change in how the sign-in
        // is started fails here.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(0xface, asked.requestCode);
        assertTrue(asked.intent.getStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS).contains("email"));
        // Delivers the result as if the sign-in screen had finished with it; the idle lets result
        // handling and any profile request run.
        shadowOf(main).receiveResult(asked.intent, resultCode, answer);
        idleFor(100);
    }

    private static String shownName(View tab) {
        TextView name = tab.findViewById(R.id.tvUserName);
        // Null stands for signed out, since the name view counts only while it is visible.
        return name.getVisibility() == View.VISIBLE ? name.getText().toString() : null;
    }

    @Test
    public void signInShowsTheNameAndKeepsItAcrossRelaunchCancelChangesNothing() throws Exception {
        MainFoodActivity main = launch(null);
        View tab = myArea(main);
        assertNull(shownName(tab));

        signIn(main, tab, Activity.RESULT_CANCELED, null);
        assertNull(shownName(tab));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.btnLogin).getVisibility());
        // Cancel must leave no stored user at all, not an empty one.
        assertNull(PreferenceManager.getDefaultSharedPreferences(main).getString("fbUser", null));

        Intent person = new Intent()
                .putExtra("id", "1001")
                .putExtra("name", "Nguyễn Thị Lan")
                .putExtra("email", "lan@example.com");
        // With no network the profile request fails: still signed out, nothing stored.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The current network info is kept first so it can be restored before the successful
        // attempt.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        signIn(main, tab, Activity.RESULT_OK, person);
        assertNull(shownName(tab));
        assertNull(PreferenceManager.getDefaultSharedPreferences(main).getString("fbUser", null));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Same intent as the failed attempt; only the restored network differs, so success depends
        // on it.
        signIn(main, tab, Activity.RESULT_OK, person);
        assertEquals("Nguyễn Thị Lan", shownName(tab));
        assertEquals(View.GONE, tab.findViewById(R.id.btnLogin).getVisibility());
        // With the "{}" default, a missing key makes getString("id") throw rather than pass.
        JSONObject stored = new JSONObject(
                PreferenceManager.getDefaultSharedPreferences(main).getString("fbUser", "{}"));
        assertEquals("1001", stored.getString("id"));
        assertEquals("Nguyễn Thị Lan", stored.getString("name"));
        assertEquals("lan@example.com", stored.getString("email"));

        // A new launch rebuilds the tab, so the name shown there can only come from the stored
        // preference.
        View again = myArea(launch(null));
        assertEquals("Nguyễn Thị Lan", shownName(again));
        assertEquals(View.GONE, again.findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void tabOpensFavouritesAndInformationWhoseRateAsksForTheStorePage() {
        MainFoodActivity main = launch(null);
        View tab = myArea(main);
        tab.findViewById(R.id.btnLove).performClick();
        follow(main, LoveFoodActivity.class);

        tab.findViewById(R.id.btnInfo).performClick();
        InformationFoodActivity info = follow(main, InformationFoodActivity.class);
        // The version label is checked word for word, so it must change along with the app's
        // version name.
        assertEquals("Phiên bản: 1.3.6",
                ((TextView) info.findViewById(R.id.tvVersionName)).getText().toString());

        // "Later" only closes the dialog.
        info.findViewById(R.id.btnRate).performClick();
        idleFor(100);
        fragment(info, RatingFoodDialog.class).getView().findViewById(R.id.btnLate).performClick();
        idleFor(100);
        // An empty fragment list shows the dialog was dismissed, and no started activity shows
        // nothing else happened.
        assertTrue(info.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(shadowOf(info).getNextStartedActivity());

        info.findViewById(R.id.btnRate).performClick();
        idleFor(100);
        fragment(info, RatingFoodDialog.class).getView().findViewById(R.id.btnRate).performClick();
        idleFor(100);
        Intent store = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        String link = store.getData().toString();
        // Either the store-app link or the web link is accepted, as long as it carries this
        // package name.
        assertTrue(link, link.equals("market://details?id=" + info.getPackageName())
                || link.equals("https://play.google.com/store/apps/details?id=" + info.getPackageName()));
        assertTrue(info.getSupportFragmentManager().getFragments().isEmpty());

        info.findViewById(R.id.btnBack).performClick();
        // Back finishes the screen rather than starting another.
        assertTrue(info.isFinishing());

        // Turned while the prompt shows, the screen drops it: a recreated one has no callback.
        ActivityController<InformationFoodActivity> turned = Robolectric.buildActivity(InformationFoodActivity.class).setup();
        turned.get().findViewById(R.id.btnRate).performClick();
        idleFor(100);
        // recreate runs the full teardown and rebuild that a configuration change does.
        turned.recreate();
        idleFor(100);
        assertTrue(turned.get().getSupportFragmentManager().getFragments().isEmpty());
        // Opening the prompt again on the recreated screen must work, and its rate button still
        // starts the store view.
        turned.get().findViewById(R.id.btnRate).performClick();
        idleFor(100);
        fragment(turned.get(), RatingFoodDialog.class).getView().findViewById(R.id.btnRate).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(turned.get()).getNextStartedActivity().getAction());
    }
}
