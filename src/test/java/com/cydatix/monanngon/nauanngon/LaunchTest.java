/*
 * Starts the app from its launcher splash screen and checks the hand-off to home and the first-run
 * post import. AsyncTask work is captured in a list instead of running. This lets the test see the
 * home content hidden while the import is pending, then run the tasks by hand. It then checks the
 * database, the now-visible content and the tab titles.
 */
package com.cydatix.monanngon.nauanngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cydatix.monanngon.nauanngon.ui.splash.view.SplashFoodActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestSupport {

    @Test
    public void launcherOpensHomeWithFourTabsAndImportsPostsInTheBackground() throws Exception {
        // Background tasks wait here until the test runs them.
        List<Runnable> background = new ArrayList<>();
        // Robolectric's paused AsyncTask shadow hands each task to this executor, which only
        // stores it.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        SplashFoodActivity splash = Robolectric.buildActivity(SplashFoodActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Two seconds of looper time let the splash screen move on to the home screen.
        idleFor(2000);
        MainFoodActivity main = follow(splash, MainFoodActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.layoutContent).getVisibility());

        // The import writes every bundled post in its background step, before the main thread
        // takes it up again.
        int bundled = new Gson().fromJson(new FileReader("src/main/assets/post.json"), JsonArray.class).size();
        assertTrue(bundled > 0);
        // Loops over a copy, so a task that queues more work into the list does not disturb the
        // iteration.
        for (Runnable task : new ArrayList<>(background)) {
            task.run();
        }
        assertEquals(bundled, FoodApplication.getAppDatabase().foodDao().findAllFood().size());
        // The step after the background work runs on the main looper, which must be idled before
        // the content shows.
        idleFor(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutContent).getVisibility());

        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(Arrays.asList("Khám phá", "Gợi ý", "Chuyên mục", "Cá nhân"), texts(tabs));
    }
}
