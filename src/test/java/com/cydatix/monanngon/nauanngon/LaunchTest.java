package com.cydatix.monanngon.nauanngon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.FileReader;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestSupport {

    @Test
    public void launcherOpensHomeWithFourTabsAndImportsPosts() throws Exception {
        MainFoodActivity main = launch(null);

        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        List<String> tabTexts = texts(tabs);
        assertEquals(Arrays.asList("Khám phá", "Gợi ý", "Chuyên mục", "Cá nhân"), tabTexts);
        int imported = FoodApplication.getAppDatabase().foodDao().findAllFood().size();
        assertTrue(imported > 0);
        int bundled = new Gson().fromJson(new FileReader("src/main/assets/post.json"), JsonArray.class).size();
        assertEquals(bundled, imported);
    }
}
