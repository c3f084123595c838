/*
 * Exercises the search screen. It covers the tag list, which first shows the bundled tags and then
 * keywords fetched from the backend. It also covers the debounced search of the typed text and the
 * recent-search history kept in preferences under "RECENT_SEARCH". The first test holds the
 * backend's lock to see the screen before the keyword answer arrives, then fetches the same list
 * itself to know the expected replacement. The second seeds ten history entries and shows how new
 * and repeated searches reorder and trim them, and that deleting hides the history block.
 */
package com.cydatix.monanngon.nauanngon;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatix.monanngon.nauanngon.common.foodutil.PreferenceUtil;
import com.cydatix.monanngon.nauanngon.ui.search.view.SearchFoodActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchTest extends AppTestSupport {

    @Test
    public void tagsThenKeywordsAndPhraseSearchListsPhraseThenWordMatchesOnce() throws Exception {
        MainFoodActivity main = launch(null);
        main.findViewById(R.id.btnSearch).performClick();
        SearchFoodActivity search;
        // The stub answers under its own lock (synchronized handle): holding it keeps the keywords back.
        synchronized (backend) {
            search = follow(main, SearchFoodActivity.class);
            JsonObject tagJson = new Gson().fromJson(new FileReader("src/main/assets/tag.json"), JsonObject.class);
            // Compares the shown tags as JSON with the "tags" array of tag.json, so order and
            // content must match exactly.
            assertEquals(tagJson.get("tags"), new Gson().toJsonTree(texts(search.findViewById(R.id.rclTag))));
            // With no history stored, the recent block starts hidden.
            assertEquals(View.GONE, search.findViewById(R.id.layoutRecent).getVisibility());
        }
        // The expected keywords are fetched from the backend's keyword endpoint once the lock is
        // released.
        URL keyword = new URL(System.getProperty("food.api.url") + "keyword");
        String keywords = new Gson().fromJson(new InputStreamReader(keyword.openStream(), StandardCharsets.UTF_8),
                List.class).toString();
        // List.toString gives the "[a, b]" form that the shown texts' toString also gives, so the
        // two strings can be compared.
        waitUntil(() -> texts(search.findViewById(R.id.rclTag)).toString().equals(keywords));

        EditText field = search.findViewById(R.id.edtSearch);
        // Typing starts the search, and results appear only after the debounce, hence the wait.
        field.setText("gà nướng");
        waitUntil(() -> search.findViewById(R.id.rcvContent).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.layoutSuggestion).getVisibility());
        // The whole phrase, then "gà" (also inside "ngày"), then "nướng", each post once, in id order.
        assertEquals(Arrays.asList("Gà nướng sả", "Gà kho gừng", "Gà chiên nước mắm", "Gà hấp lá chanh",
                "Ăn rau xanh mỗi ngày", "Gỏi gà bắp cải", "Lẩu gà lá é", "Cháo gà", "Xôi gà", "Cơm gà xối mỡ", "Súp gà ngô non", "Bánh chuối nướng",
                "Sườn nướng mật ong", "Cá nướng giấy bạc", "Chả nướng lá lốt", "Cơm tấm sườn nướng"),
                titles(search.findViewById(R.id.rcvContent)));

        // Emptying the field brings the suggestions back, and the finished search is now in the
        // history.
        field.setText("");
        waitUntil(() -> search.findViewById(R.id.layoutSuggestion).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.rcvContent).getVisibility());
        assertEquals(Arrays.asList("gà nướng"), texts(search.findViewById(R.id.rclRecentSearch)));
    }

    @Test
    public void historyIsNewestFirstCappedAtTenRepeatMovesUpAndClears() {
        List<String> stored = new ArrayList<>();
        // e1 is stored oldest and e10 newest, so the screen is expected to list them in reverse.
        for (int i = 1; i <= 10; i++) {
            stored.add("e" + i);
        }
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication())
                .setValue("RECENT_SEARCH", new Gson().toJson(stored));
        MainFoodActivity main = launch(null);
        main.findViewById(R.id.btnSearch).performClick();
        SearchFoodActivity search = follow(main, SearchFoodActivity.class);
        RecyclerView recent = search.findViewById(R.id.rclRecentSearch);
        EditText field = search.findViewById(R.id.edtSearch);
        assertEquals("[e10, e9, e8, e7, e6, e5, e4, e3, e2, e1]", texts(recent).toString());

        RecyclerView tags = search.findViewById(R.id.rclTag);
        String tag = ((TextView) tags.getChildAt(0)).getText().toString();
        tags.getChildAt(0).performClick();
        assertEquals(tag, field.getText().toString());
        // The tag's search goes to the front, and with a cap of ten, e1 drops off the end.
        searchThenEmpty(search, field);
        assertEquals("[" + tag + ", e10, e9, e8, e7, e6, e5, e4, e3, e2]", texts(recent).toString());

        // Position 5 of the shown history [tag, e10, e9, e8, e7, e6, ...] is e6.
        recent.getChildAt(5).performClick();
        assertEquals("e6", field.getText().toString());
        searchThenEmpty(search, field);
        // A repeat moves e6 to the front without a duplicate, and the list keeps ten entries.
        assertEquals("[e6, " + tag + ", e10, e9, e8, e7, e5, e4, e3, e2]", texts(recent).toString());

        search.findViewById(R.id.btnDeleteHistory).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.layoutRecent).getVisibility());
    }

    /** Waits for the debounced search of the field's text, then empties the field. */
    private static void searchThenEmpty(SearchFoodActivity search, EditText field) {
        waitUntil(() -> search.findViewById(R.id.rcvContent).getVisibility() == View.VISIBLE);
        field.setText("");
        waitUntil(() -> search.findViewById(R.id.layoutSuggestion).getVisibility() == View.VISIBLE);
    }

    /** The titles of the shown results, in adapter order. */
    private static List<String> titles(RecyclerView list) {
        // Sized by adapter count, and each child writes at its own adapter position. Order
        // therefore holds even if children are laid out out of order, while rows not laid out stay
        // null.
        String[] titles = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.tvName);
            titles[list.getChildAdapterPosition(child)] = name.getText().toString();
        }
        return Arrays.asList(titles);
    }
}
