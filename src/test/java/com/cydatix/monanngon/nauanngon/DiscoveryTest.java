/*
 * Checks the home screen's discovery list, a RecyclerView of fixed rows read by adapter position.
 * Row 0 holds shortcut buttons, row 1 the recently read posts, row 2 the category strip and row 12
 * the suggestion row. Each position in CONTENT_ROWS shows one category. Expected names and counts
 * come from the bundled categories.json and from the app database, the same data the rows display.
 * One test also drives a pull-to-refresh through the SwipeRefreshLayout listener and expects the
 * content rows to change order.
 */
package com.cydatix.monanngon.nauanngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cydatix.monanngon.nauanngon.database.FoodDao;
import com.cydatix.monanngon.nauanngon.model.Category;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.ui.detail.view.DetailFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.home.view.DiscoveryFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.love.view.LoveFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.suggestion.view.PopularFoodActivity;
import com.google.gson.Gson;

import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import me.crosswall.lib.coverflow.core.PagerContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest extends AppTestSupport {
    /**
     * Adapter positions of the rows that each show one category's posts; rowNames reads the titles
     * at these positions in this order.
     */
    private static final int[] CONTENT_ROWS = {3, 4, 5, 7, 8, 9, 11, 13, 14, 15, 16};

    /**
     * The outer list of the discovery fragment, whose rows the helpers below read by position.
     */
    private static RecyclerView discovery(MainFoodActivity main) {
        return fragment(main, DiscoveryFoodFragment.class).getView().findViewById(R.id.rcvContent);
    }

    /**
     * Number of posts in a row's own inner list.
     */
    private static int innerCount(View row) {
        return ((RecyclerView) row.findViewById(R.id.rcvContent)).getAdapter().getItemCount();
    }

    /**
     * Row titles in CONTENT_ROWS order, compared before and after a refresh.
     */
    private static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int p : CONTENT_ROWS) {
            names.add(text(row(list, p), R.id.tvCategoryName));
        }
        return names;
    }

    @Test
    public void contentRowsShowTheirCategoryPostsAndCountLabelsAndRefreshReshuffles() throws Exception {
        MainFoodActivity main = launch(null);
        RecyclerView list = discovery(main);
        FoodDao dao = FoodApplication.getAppDatabase().foodDao();
        // The asset is read straight from the source tree, so this relative path depends on the
        // module directory the tests run in.
        Category[] categories = new Gson().fromJson(new FileReader("src/main/assets/categories.json"), Category[].class);

        HashSet<String> seen = new HashSet<>();
        for (int p : CONTENT_ROWS) {
            View row = row(list, p);
            Category shown = null;
            for (Category c : categories) {
                // The row is matched back to a category by its displayed name.
                if (c.getName().equals(text(row, R.id.tvCategoryName))) {
                    shown = c;
                }
            }
            assertNotNull("row " + p, shown);
            // HashSet.add returns false on a repeat, so this fails if two rows show the same
            // category.
            assertTrue(seen.add(shown.getId()));
            String id = shown.getId();
            // The unit word in the count label depends on the category id. Id 17 expects "(n mẹo)"
            // and id 20 "(n bài)". Ids 4, 6, 8, 12 and 14 expect "công thức", and any other id
            // "món".
            String unit = id.equals("17") ? "mẹo" : id.equals("20") ? "bài"
                    : Arrays.asList("4", "6", "8", "12", "14").contains(id) ? "công thức" : "món";
            assertEquals("(" + shown.getPostCount() + " " + unit + ")", text(row, R.id.tvCategoryCountPost));
            // every post of that category, and (row 5's short list included) no more
            assertEquals(dao.getPostByCategoryId(id).size(), innerCount(row));
        }
        // the category strip lists every category; the suggestion row shows five of the backend's ten
        assertEquals(categories.length, innerCount(row(list, 2)));
        // The suggestion row fills from the backend later, so the test polls until it holds five
        // posts.
        waitUntil(() -> innerCount(row(list, 12)) == 5);

        List<String> before = rowNames(list);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeToRefresh);
        // A pull gesture sets the spinner going, but the library calls the listener only when its
        // view animation ends, which never runs without drawing here: call it as that end does.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idleFor(100);
        // A different order of row names is the sign that the refresh reshuffled the categories.
        assertNotEquals(before, rowNames(list));
        // The spinner set going before the listener call must be stopped by the refresh itself.
        assertTrue(!swipe.isRefreshing());
    }

    @Test
    public void recentRowHiddenUntilAPostIsRead() {
        MainFoodActivity main = launch(null);
        RecyclerView list = discovery(main);
        // Before any post is read, the recent row's root view is GONE.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.layoutRoot).getVisibility());

        RecyclerView posts = row(list, 3).findViewById(R.id.rcvContent);
        // Opening the first post of the first content row is what records a read.
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetailFoodActivity detail = follow(main, DetailFoodActivity.class);
        Post read = (Post) detail.getIntent().getSerializableExtra("post");
        // The recent entry is written asynchronously, so the test waits for exactly one row in the
        // recent table.
        waitUntil(() -> FoodApplication.getAppDatabase().foodDao().findAllRecent().size() == 1);

        View recent = row(list, 1);
        assertEquals(View.VISIBLE, recent.findViewById(R.id.layoutRoot).getVisibility());
        // The recent row shows its posts in a coverflow pager, and one read post gives one page.
        ViewPager pager = ((PagerContainer) recent.findViewById(R.id.pager_container)).getViewPager();
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(texts(pager).contains(read.getTitle()));
    }

    @Test
    public void shortcutsOpenPopularFavouritesRecommendAndSeeAllOpensCategoryTab() {
        MainFoodActivity main = launch(null);
        RecyclerView list = discovery(main);
        ViewPager tabs = main.findViewById(R.id.viewPager);

        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // activity its own click started.
        row(list, 0).findViewById(R.id.btnMostView).performClick();
        assertEquals(PopularFoodActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(list, 0).findViewById(R.id.btnFavorite).performClick();
        assertEquals(LoveFoodActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Recommend switches the home ViewPager to tab 1 instead of starting an activity.
        row(list, 0).findViewById(R.id.btnRecommend).performClick();
        assertEquals(1, tabs.getCurrentItem());

        // The tab is reset to 0 so each see-all click is shown to move it to tab 2 on its own.
        tabs.setCurrentItem(0);
        row(list, 2).findViewById(R.id.btnSeeAll).performClick();
        assertEquals(2, tabs.getCurrentItem());
        tabs.setCurrentItem(0);
        // Both see-all buttons, the strip's and the one in row 18, lead to the categories tab at
        // index 2.
        row(list, 18).findViewById(R.id.btnSeeAllCat).performClick();
        assertEquals(2, tabs.getCurrentItem());
    }
}
