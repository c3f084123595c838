/*
 * Shared base for Robolectric tests. Class setup starts one StubBackend for each test class and
 * routes the four address properties to it. launch builds the splash, advances looper time past
 * its delay, follows the started intent to MainFoodActivity and waits for the home content;
 * follow, fragment, row and texts then inspect screens. Time moves in two ways: idleFor advances
 * the paused main looper's clock, while waitUntil also sleeps in real time so background threads
 * can finish.
 */
package com.cydatix.monanngon.nauanngon;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatix.monanngon.nauanngon.ui.splash.view.SplashFoodActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.backend.StubBackend;

/**
 * Starts the stub backend, points the app's address settings at it, and drives the app the way a
 * person does: from the launcher, waiting on the main looper for background work.
 */
public abstract class AppTestSupport {
    /**
     * The backend is static, so all tests in a class share it; it is started before the first test
     * and stopped after the last.
     */
    protected static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new StubBackend();
        String base = backend.start();
        // System properties are process-wide, so they stay set after this class until the next
        // startBackend overwrites them.
        System.setProperty("food.api.url", base);
        // The suffix is appended with no separator, so the path depends on how base ends.
        System.setProperty("food.recommend.url", base + "recommend");
        System.setProperty("crawl.source.url", base);
        System.setProperty("crawl.upload.url", base);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper, with real time for background threads, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Real time is capped at 15 s, because background threads do not follow the looper's
        // simulated clock.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each pass runs the main-thread tasks that are due, including those posted by
            // background threads since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The 20 ms pause gives background threads real time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idleFor(long millis) {
        // This advances the simulated clock and runs every task that falls due within it; for
        // example, the splash's 1500 ms postDelayed fires inside idleFor(2000).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Builds and shows the next activity, in start order, that the given one started. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Activity from, Class<A> expected) {
        // The intent is consumed here, so each started activity can be followed only once, in
        // start order.
        Intent next = shadowOf(from).getNextStartedActivity();
        // With no started activity, the message reads "got null" instead of failing on
        // getComponent.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Launches from the launcher activity (optionally with a notification's "id") to the home screen. */
    public static MainFoodActivity launch(String notificationId) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (notificationId != null) {
            intent.putExtra("id", notificationId);
        }
        ActivityController<SplashFoodActivity> splash =
                Robolectric.buildActivity(SplashFoodActivity.class, intent).setup();
        // 2000 ms covers the splash fragment's 1500 ms delay before it starts MainFoodActivity.
        idleFor(2000);
        MainFoodActivity main = follow(splash.get(), MainFoodActivity.class);
        // The home content becoming visible marks its loading as done, which needs real-time
        // waiting.
        waitUntil(() -> main.findViewById(R.id.layoutContent).getVisibility() == View.VISIBLE);
        return main;
    }

    /** The shown fragment of the given type. */
    public static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // The first fragment of the type wins if several are attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scrolls the list to the row and returns its bound view. */
    public static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets layout run; findViewHolderForAdapterPosition returns null
        // for a row that has not been laid out.
        list.scrollToPosition(position);
        idleFor(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        // An invisible or gone view is skipped with all its children, so hidden labels never
        // count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and the texts come depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
