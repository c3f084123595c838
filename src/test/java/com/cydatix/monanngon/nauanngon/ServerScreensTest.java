/*
 * Tests screens that read from or report to the shared stub backend. These are the post detail and
 * its note screen, favourites, the popular list, recommend groups, the suggestion row, a
 * notification start after a restart, and behaviour with the server down. Several tests hold the
 * backend object's lock to keep its handler from answering, so they can observe the screen before
 * the server's answer lands. View counts are read from the backend and raised by posting to its
 * view endpoint, which is how rankings are set up. The last test stops the backend and restarts it
 * in finally, rewriting the URL properties to its new base.
 */
package com.cydatix.monanngon.nauanngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydatix.monanngon.nauanngon.database.FoodDao;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.ui.detail.view.DetailFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.detail.view.NoteActivity;
import com.cydatix.monanngon.nauanngon.ui.home.view.DiscoveryFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.home.view.MyAreaFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.love.view.LoveFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.recommend.view.RecommendActivity;
import com.cydatix.monanngon.nauanngon.ui.recommend.view.RecommendFragment;
import com.cydatix.monanngon.nauanngon.ui.suggestion.view.PopularFoodActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest extends AppTestSupport {

    private static FoodDao dao() {
        return FoodApplication.getAppDatabase().foodDao();
    }

    /**
     * A row of the home discovery list by adapter position: 0 is the shortcut row, 1 recent, 3 the
     * first content row, 12 suggestions.
     */
    private static View discoveryRow(MainFoodActivity main, int position) {
        return row(fragment(main, DiscoveryFoodFragment.class).getView().findViewById(R.id.rcvContent), position);
    }

    /**
     * Takes the next activity started from a screen and builds it with that intent through full
     * setup. It returns the controller so the test can drive the later lifecycle.
     */
    private static <A extends Activity> ActivityController<A> open(Activity from, Class<A> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** Taps the first post of the home screen's first content row; returns the post it opens. */
    private static Post tapFirstPost(MainFoodActivity main) {
        RecyclerView posts = discoveryRow(main, 3).findViewById(R.id.rcvContent);
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peek leaves the intent queued, so a later call can still take it and start the detail
        // screen.
        return (Post) shadowOf(main).peekNextStartedActivity().getSerializableExtra("post");
    }

    private static String shownHtml(Activity detail) {
        WebView web = detail.findViewById(R.id.webView);
        // getLastLoadData stays null until the WebView is given HTML with loadData, so null means
        // nothing is shown yet.
        return shadowOf(web).getLastLoadData() == null ? null : shadowOf(web).getLastLoadData().data;
    }

    /** Reports views of a post to the backend, as other readers of the app would. */
    private static void view(String uuid, int times) throws Exception {
        // Each pass is one POST of {"id": uuid}; a non-200 answer fails the test.
        for (int i = 0; i < times; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("food.api.url") + "view").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"id\":\"" + uuid + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode sends the request and reads the status.
            assertEquals(200, c.getResponseCode());
        }
    }

    @Test
    public void detailShowsCleanedServerCopyKeepsItAsRecentCountsViewsAndTogglesFavourite() {
        MainFoodActivity main = launch(null);
        Post post = tapFirstPost(main);
        // The count is read before opening, so the increase caused by this visit can be measured.
        int views = backend.viewCount(post.getUuid());
        DetailFoodActivity detail = follow(main, DetailFoodActivity.class);
        // The locally stored copy still contains a script tag, which lets the test tell it apart
        // from the cleaned copy shown.
        assertTrue(dao().getPost(String.valueOf(post.getId())).getContent().contains("<script"));

        waitUntil(() -> shownHtml(detail) != null);
        String shown = shownHtml(detail);
        assertTrue(shown.contains(post.getTitle()));
        // No script, iframe or ins tag may reach the WebView.
        assertFalse(shown.contains("<script") || shown.contains("<iframe") || shown.contains("<ins"));
        // The shown HTML is exactly what gets stored as the recent entry.
        assertEquals(shown, dao().getRecentByUUID(post.getUuid()).getContent());
        waitUntil(() -> backend.viewCount(post.getUuid()) == views + 1);

        // Like and unlike swap which of the two buttons is visible, and add or remove the
        // favourite row.
        detail.findViewById(R.id.btnLike).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnUnLike).getVisibility());
        assertNotNull(dao().checkFavorite(post.getUuid()));
        detail.findViewById(R.id.btnUnLike).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnLike).getVisibility());
        assertNull(dao().checkFavorite(post.getUuid()));

        // The next visit shows the stored copy before the server answers (its handler holds this lock).
        synchronized (backend) {
            tapFirstPost(main);
            assertEquals(shown, shownHtml(follow(main, DetailFoodActivity.class)));
        }
        // The second visit counts one more view once the lock is released.
        waitUntil(() -> backend.viewCount(post.getUuid()) == views + 2);
    }

    @Test
    public void noteIsSavedWithSaveAndOnLeavingAndShownAgain() {
        MainFoodActivity main = launch(null);
        Post post = tapFirstPost(main);
        DetailFoodActivity detail = follow(main, DetailFoodActivity.class);
        detail.findViewById(R.id.btnNote).performClick();
        // open rather than follow, so the note screen's controller can later be paused, stopped
        // and destroyed.
        ActivityController<NoteActivity> note = open(detail, NoteActivity.class);
        EditText field = note.get().findViewById(R.id.edtNote);
        assertEquals("", field.getText().toString());

        field.setText("Ít muối");
        note.get().findViewById(R.id.btnSave).performClick();
        // An explicit save shows a toast and writes the note to the post row at once.
        assertEquals("Đã lưu ghi chú", ShadowToast.getTextOfLatestToast());
        assertEquals("Ít muối", dao().getPost(String.valueOf(post.getId())).getNote());
        note.get().findViewById(R.id.btnBack).performClick();
        assertTrue(note.get().isFinishing());
        // The screen is taken through the end of its life so the second visit starts with a fresh
        // one.
        note.pause().stop().destroy();

        detail.findViewById(R.id.btnNote).performClick();
        note = open(detail, NoteActivity.class);
        field = note.get().findViewById(R.id.edtNote);
        assertEquals("Ít muối", field.getText().toString());
        field.setText("Ít muối, thêm tiêu");
        // Counting toasts around destroy shows that leaving saves once, with a toast, without any
        // button press.
        int toasts = ShadowToast.shownToastCount();
        note.pause().stop().destroy();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Ít muối, thêm tiêu", dao().getPost(String.valueOf(post.getId())).getNote());
    }

    @Test
    public void favouritesNewestFirstEmptyStateAndUnlike() {
        MainFoodActivity main = launch(null);
        fragment(main, MyAreaFoodFragment.class).getView().findViewById(R.id.btnLove).performClick();
        LoveFoodActivity empty = follow(main, LoveFoodActivity.class);
        // With no favourites, the empty layout shows and the list is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layoutNoData).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rcvContent).getVisibility());

        RecyclerView posts = discoveryRow(main, 3).findViewById(R.id.rcvContent);
        View first = posts.findViewHolderForAdapterPosition(0).itemView;
        View second = posts.findViewHolderForAdapterPosition(1).itemView;
        // Both posts are liked from the home row itself, first and then second.
        first.findViewById(R.id.btnLike).performClick();
        second.findViewById(R.id.btnLike).performClick();

        discoveryRow(main, 0).findViewById(R.id.btnFavorite).performClick();
        LoveFoodActivity love = follow(main, LoveFoodActivity.class);
        assertEquals(View.GONE, love.findViewById(R.id.layoutNoData).getVisibility());
        RecyclerView list = love.findViewById(R.id.rcvContent);
        idleFor(100);
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = row(list, 0);
        // The later like comes first in the favourites list.
        assertEquals(text(second, R.id.tvName), text(newest, R.id.tvName));
        assertEquals(text(first, R.id.tvName), text(row(list, 1), R.id.tvName));

        // Unliking from the favourites list removes that row from the database, leaving only the
        // first post.
        newest.findViewById(R.id.btnUnLike).performClick();
        assertEquals(1, dao().findAllFavorite().size());
        assertEquals(text(first, R.id.tvName), dao().findAllFavorite().get(0).getTitle());
    }

    @Test
    public void popularRanksByCountedViewsAndPullReloads() throws Exception {
        MainFoodActivity main = launch(null);
        List<Post> unviewed = new ArrayList<>();
        int most = 0;
        // Finds the highest current count and the posts nobody has viewed, so the two chosen posts
        // can be pushed above every other.
        for (Post p : dao().findAllFood()) {
            most = Math.max(most, backend.viewCount(p.getUuid()));
            if (backend.viewCount(p.getUuid()) == 0) {
                unviewed.add(p);
            }
        }
        Post a = unviewed.get(0);
        Post b = unviewed.get(1);
        // For example, with most = 4, a gets 6 views and b gets 5. That puts a first and b second,
        // above any other post.
        view(a.getUuid(), most + 2);
        view(b.getUuid(), most + 1);

        discoveryRow(main, 0).findViewById(R.id.btnMostView).performClick();
        PopularFoodActivity popular = follow(main, PopularFoodActivity.class);
        RecyclerView list = popular.findViewById(R.id.rcvContent);
        SwipeRefreshLayout swipe = popular.findViewById(R.id.swipeToRefresh);
        // The list gets its adapter only once the server answers.
        waitUntil(() -> list.getAdapter() != null);
        assertFalse(swipe.isRefreshing());
        idleFor(100);
        assertEquals(a.getTitle(), text(row(list, 0), R.id.tvName));
        assertEquals((most + 2) + " lượt xem", text(row(list, 0), R.id.tvViewCount));
        assertEquals(b.getTitle(), text(row(list, 1), R.id.tvName));
        assertEquals((most + 1) + " lượt xem", text(row(list, 1), R.id.tvViewCount));

        // b reaches most + 3, one more than a's most + 2, so after the reload b must rank first.
        view(b.getUuid(), 2);
        // The adapter reference is kept because a reload installs a new adapter, which is what the
        // wait detects.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        // The listener is called by reflection, since the pull gesture's animation never ends
        // without drawing.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitUntil(() -> list.getAdapter() != shown);
        assertFalse(swipe.isRefreshing());
        idleFor(100);
        assertEquals(b.getTitle(), text(row(list, 0), R.id.tvName));
        assertEquals((most + 3) + " lượt xem", text(row(list, 0), R.id.tvViewCount));
    }

    @Test
    public void recommendTabAndScreenShowServerGroupsAndSuggestionRowShowsServerPicks() {
        MainFoodActivity main = launch(null);
        RecommendActivity.openScreen(main);
        RecommendActivity screen = follow(main, RecommendActivity.class);
        List<String> titles = new ArrayList<>();
        for (Post p : dao().findAllFood()) {
            titles.add(p.getTitle());
        }
        List<String> soup = new ArrayList<>();
        for (Post p : dao().getPostByCategoryId("4")) {
            soup.add(p.getTitle());
        }
        // The same checks run on the recommend tab's fragment and on the standalone recommend
        // screen.
        for (View root : new View[]{fragment(main, RecommendFragment.class).getView(), screen.getWindow().getDecorView()}) {
            RecyclerView groups = root.findViewById(R.id.rcvContent);
            waitUntil(() -> groups.getAdapter() != null);
            // 21 groups are expected, the first titled "Món canh" and listing category 4's posts
            // in database order.
            assertEquals(21, groups.getAdapter().getItemCount());
            View first = row(groups, 0);
            assertEquals("Món canh", text(first, R.id.tvCategoryName));
            RecyclerView posts = first.findViewById(R.id.rcvContent);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < posts.getAdapter().getItemCount(); i++) {
                shown.add(text(row(posts, i), R.id.tvName));
            }
            assertEquals(soup, shown);
        }

        // The suggestion row is filled only after the backend answers, so the test waits for its
        // five children.
        waitUntil(() -> ((RecyclerView) discoveryRow(main, 12).findViewById(R.id.rcvContent)).getChildCount() == 5);
        View suggestion = discoveryRow(main, 12);
        assertEquals(main.getString(R.string.suggestion_title), text(suggestion, R.id.tvCategoryName));
        RecyclerView picks = suggestion.findViewById(R.id.rcvContent);
        for (int i = 0; i < 5; i++) {
            // Each pick must be one of the imported posts; which five is not fixed.
            assertTrue(titles.contains(text(picks.getChildAt(i), R.id.tvName)));
        }
    }

    @Test
    public void afterARestartANotificationOpensItsPostAndFavouritesAndRecentPostsRemain() {
        // A first run imports the posts; a post is read and liked.
        MainFoodActivity first = launch(null);
        Post post = tapFirstPost(first);
        DetailFoodActivity read = follow(first, DetailFoodActivity.class);
        waitUntil(() -> dao().getRecentByUUID(post.getUuid()) != null);
        read.findViewById(R.id.btnLike).performClick();

        // The app starts anew, as a new process does, over the same database file.
        FoodApplication.getAppDatabase().close();
        FoodApplication.get().onCreate();
        // Launched with "5", home goes straight on to post 5's detail, and the backend is expected
        // to record that notification open.
        MainFoodActivity main = launch("5");
        DetailFoodActivity detail = follow(main, DetailFoodActivity.class);
        assertEquals(dao().getPost("5").getTitle(), text(detail.findViewById(R.id.mainFrame), R.id.tvTitle));
        waitUntil(() -> backend.notificationOpens().contains("5"));

        // Recent and favourite rows written before the restart must still be there.
        View recent = discoveryRow(main, 1);
        assertEquals(View.VISIBLE, recent.findViewById(R.id.layoutRoot).getVisibility());
        assertTrue(texts(recent).contains(post.getTitle()));
        discoveryRow(main, 0).findViewById(R.id.btnFavorite).performClick();
        RecyclerView love = follow(main, LoveFoodActivity.class).findViewById(R.id.rcvContent);
        assertEquals(post.getTitle(), text(row(love, 0), R.id.tvName));
    }

    @Test
    public void screensStayAsTheyAreWithTheServerDown() throws Exception {
        // Stopping the shared backend makes every server request fail; the finally block restarts
        // it.
        backend.stop();
        try {
            MainFoodActivity main = launch(null);
            tapFirstPost(main);
            DetailFoodActivity detail = follow(main, DetailFoodActivity.class);
            discoveryRow(main, 0).findViewById(R.id.btnMostView).performClick();
            PopularFoodActivity popular = follow(main, PopularFoodActivity.class);
            // No event marks that nothing happened, so the test lets 1.5 seconds pass.
            long end = System.currentTimeMillis() + 1500;
            waitUntil(() -> System.currentTimeMillis() > end);

            // With no server answer, the detail shows no HTML and the like button is visible. The
            // popular list has no adapter and keeps refreshing, the recommend list has no adapter,
            // and the suggestion row is empty.
            assertNull(shownHtml(detail));
            assertEquals(View.VISIBLE, detail.findViewById(R.id.btnLike).getVisibility());
            assertNull(((RecyclerView) popular.findViewById(R.id.rcvContent)).getAdapter());
            assertTrue(((SwipeRefreshLayout) popular.findViewById(R.id.swipeToRefresh)).isRefreshing());
            assertNull(((RecyclerView) fragment(main, RecommendFragment.class).getView().findViewById(R.id.rcvContent)).getAdapter());
            assertEquals(0, ((RecyclerView) discoveryRow(main, 12).findViewById(R.id.rcvContent)).getAdapter().getItemCount());
        } finally {
            String old = System.getProperty("food.api.url");
            // The restarted stub may listen on another base URL, so each property has the old base
            // replaced with the new one for later tests.
            String base = backend.start();
            for (String key : new String[]{"food.api.url", "food.recommend.url", "crawl.source.url", "crawl.upload.url"}) {
                System.setProperty(key, System.getProperty(key).replace(old, base));
            }
        }
    }
}
