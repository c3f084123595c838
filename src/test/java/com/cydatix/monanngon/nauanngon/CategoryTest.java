/*
 * Checks the category tab and the category detail screen end to end, against the bundled
 * categories.json and the local database. The first test checks the row count including one ad
 * row, checks that the grid and list buttons switch the span count between 2 and 1, and checks
 * that the choice survives a relaunch. The second taps a category tile and checks that the detail
 * screen shows exactly that category's posts and opens one of them.
 */
package com.cydatix.monanngon.nauanngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cydatix.monanngon.nauanngon.model.Category;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.ui.categorydetail.view.CategoryDetailFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.detail.view.DetailFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.home.view.CategoryFoodFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends AppTestSupport {

    /** Opens the category tab the way a person does and returns its fragment's view. */
    private static View categoryTab(MainFoodActivity main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Idling lets the selected tab's fragment attach and lay out before it is looked up.
        idleFor(100);
        return fragment(main, CategoryFoodFragment.class).getView();
    }

    private static int spans(View tab) {
        RecyclerView list = tab.findViewById(R.id.rcvContent);
        // A span count of 2 is the grid view and 1 is the list view.
        return ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount();
    }

    @Test
    public void categoryTabListsCategoriesAndKeepsGridOrListAcrossRelaunch() throws Exception {
        // The path is relative to the working directory, which must be the module root.
        Category[] bundled = new Gson().fromJson(new FileReader("src/main/assets/categories.json"), Category[].class);
        View tab = categoryTab(launch(null));
        RecyclerView list = tab.findViewById(R.id.rcvContent);
        // An ad row follows the first 20 of the bundled 21 categories, and none follows the last.
        assertEquals(bundled.length + 1, list.getAdapter().getItemCount());
        // For example, 21 bundled categories give 22 rows: positions 0 to 19 and 21 are type 0,
        // and only position 20 is type 1.
        for (int i = 0; i < bundled.length + 1; i++) {
            assertEquals(i == 20 ? 1 : 0, list.getAdapter().getItemViewType(i));
        }
        assertTrue(texts(list).contains(bundled[0].getName()));
        // A tile shows its post count in the form "(N công thức)".
        assertTrue(texts(list).contains("(" + bundled[0].getPostCount() + " công thức)"));
        list.scrollToPosition(20);
        idleFor(100);
        // The ad row's only visible text is its label.
        assertEquals(Arrays.asList("Quảng cáo"), texts(list.findViewHolderForAdapterPosition(20).itemView));

        assertEquals(2, spans(tab));
        // Choosing list drops to one span and shows the grid button so the user can switch back.
        tab.findViewById(R.id.btnViewTypeList).performClick();
        assertEquals(1, spans(tab));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.btnViewTypeGrid).getVisibility());

        // A fresh launch still shows one span, and the list button is hidden because list is
        // already active.
        View again = categoryTab(launch(null));
        assertEquals(1, spans(again));
        assertEquals(View.GONE, again.findViewById(R.id.btnViewTypeList).getVisibility());
        again.findViewById(R.id.btnViewTypeGrid).performClick();
        // Switching back to grid is kept across a relaunch as well.
        assertEquals(2, spans(categoryTab(launch(null))));
    }

    @Test
    public void categoryDetailListsOnlyThatCategoryAndOpensAPost() {
        MainFoodActivity main = launch(null);
        RecyclerView list = categoryTab(main).findViewById(R.id.rcvContent);
        // Position 1 is a category tile, since the ad row sits at 20; it is already laid out near
        // the top of the list.
        View tile = list.findViewHolderForAdapterPosition(1).itemView;
        String name = ((TextView) tile.findViewById(R.id.tvName)).getText().toString();
        tile.performClick();

        CategoryDetailFoodActivity detail = follow(main, CategoryDetailFoodActivity.class);
        assertEquals(name, ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        // The id comes from the intent that the tile tap built.
        String id = detail.getIntent().getStringExtra("id");
        List<String> expected = new ArrayList<>();
        // The expected titles come from filtering every post, independent of the screen's own
        // category query.
        for (Post p : FoodApplication.getAppDatabase().foodDao().findAllFood()) {
            if (id.equals(p.getCategory_id())) {
                expected.add(p.getTitle());
            }
        }
        RecyclerView posts = detail.findViewById(R.id.rcvContent);
        // Idling lets the detail list lay out its rows before they are counted and read.
        idleFor(100);
        // The count must match and each expected title must appear, so the screen shows no missing
        // and no extra posts.
        assertEquals(expected.size(), posts.getAdapter().getItemCount());
        List<String> shown = texts(posts);
        for (String title : expected) {
            assertTrue(title, shown.contains(title));
        }

        // Tapping the first row opens DetailFoodActivity with the Post serialized under "post".
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetailFoodActivity post = follow(detail, DetailFoodActivity.class);
        Post opened = (Post) post.getIntent().getSerializableExtra("post");
        assertNotNull(opened);
        assertEquals(id, opened.getCategory_id());
        assertTrue(expected.contains(opened.getTitle()));
    }
}
