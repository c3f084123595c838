package com.cydatix.monanngon.nauanngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.ui.bye.GoodByeFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.detail.view.DetailFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.love.view.LoveFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.suggestion.view.PopularFoodActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestSupport {

    private static InterstitialAd ad() {
        return FoodApplication.get().mInterstitialAd;
    }

    /** Wraps the app's ad listener: records whether `done` holds as the ad opens and once it has closed. */
    private static List<Boolean> watchAd(BooleanSupplier done) throws Exception {
        Field field = InterstitialAd.class.getDeclaredField("adListener");
        field.setAccessible(true);
        AdListener app = (AdListener) field.get(ad());
        List<Boolean> seen = new ArrayList<>();
        ad().setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                seen.add(done.getAsBoolean());
                app.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                app.onAdClosed();
                seen.add(done.getAsBoolean());
            }
        });
        return seen;
    }

    private static boolean hasBanner(Activity activity) {
        idleFor(100);
        ViewGroup container = activity.findViewById(R.id.adViewContainer);
        return container.getChildCount() == 1 && container.getChildAt(0) instanceof PublisherAdView;
    }

    @Test
    public void interstitialPacesScreensAndClosesTheAppFromHome() throws Exception {
        MainFoodActivity main = launch(null);
        Post post = FoodApplication.getAppDatabase().foodDao().findAllFood().get(0);

        // Before the 79 s countdown ends no ad is loaded: a screen opens at once.
        assertFalse(ad().isLoaded());
        PopularFoodActivity.openScreen(main);
        ActivityController<PopularFoodActivity> popular =
                Robolectric.buildActivity(PopularFoodActivity.class, shadowOf(main).getNextStartedActivity()).setup();

        // Left before the countdown ends, the load is skipped; coming back starts a new countdown.
        popular.pause();
        idleFor(79000);
        assertFalse(ad().isLoaded());
        popular.resume();
        idleFor(78000);
        assertFalse(ad().isLoaded());
        idleFor(1500);
        assertTrue(ad().isLoaded());

        // Leaving a screen with an ad loaded shows it and goes back only once it has closed.
        List<Boolean> finished = watchAd(() -> popular.get().isFinishing());
        popular.get().onBackPressed();
        assertEquals(Arrays.asList(false, true), finished);
        assertFalse(ad().isLoaded());

        // The close starts the next countdown; opening a post then waits for the ad too.
        idleFor(79100);
        assertTrue(ad().isLoaded());
        List<Boolean> started = watchAd(() -> shadowOf(main).peekNextStartedActivity() != null);
        DetailFoodActivity.openScreen(main, post);
        assertEquals(Arrays.asList(false, true), started);
        assertEquals(post.getUuid(), ((Post) shadowOf(main).getNextStartedActivity().getSerializableExtra("post")).getUuid());

        // Back on the home screen with an ad loaded: the ad, then the goodbye screen, which closes the app.
        idleFor(79100);
        started = watchAd(() -> shadowOf(main).peekNextStartedActivity() != null);
        main.onBackPressed();
        assertEquals(Arrays.asList(false, true), started);
        assertFalse(main.isFinishing());
        GoodByeFoodActivity bye = follow(main, GoodByeFoodActivity.class);
        idleFor(1000);
        assertFalse(bye.isFinishing());
        idleFor(600);
        assertTrue(bye.isFinishing());

        // With no ad loaded, back just leaves the home screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bannersOnDetailAndPopularAndOnFavouritesOnlyWithItems() {
        MainFoodActivity main = launch(null);
        Post post = FoodApplication.getAppDatabase().foodDao().findAllFood().get(0);

        LoveFoodActivity.openScreen(main);
        LoveFoodActivity empty = follow(main, LoveFoodActivity.class);
        assertFalse(hasBanner(empty));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layoutNoData).getVisibility());

        DetailFoodActivity.openScreen(main, post);
        DetailFoodActivity detail = follow(main, DetailFoodActivity.class);
        assertTrue(hasBanner(detail));
        detail.findViewById(R.id.btnLike).performClick();

        PopularFoodActivity.openScreen(main);
        assertTrue(hasBanner(follow(main, PopularFoodActivity.class)));

        LoveFoodActivity.openScreen(main);
        assertTrue(hasBanner(follow(main, LoveFoodActivity.class)));
    }
}
