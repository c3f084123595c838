/*
 * Hosts the search screen: the base activity inflates activity_search and puts a
 * SearchFoodFragment into mainFrame, while opening and closing the screen both wait for a
 * full-screen ad to be closed before navigating.
 */
package com.cydatix.monanngon.nauanngon.ui.search.view;

import android.content.Context;
import android.content.Intent;

import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodActivity;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.ActivitySearchBinding;
import com.cydatix.monanngon.nauanngon.lisener.FoodCloseAds;

public class SearchFoodActivity extends BaseFoodActivity<ActivitySearchBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    public BaseFoodFragment initFragment() {
        return new SearchFoodFragment();
    }

    @Override
    public int getFrame() {
        return R.id.mainFrame;
    }

    @Override
    public void getDataFromIntent() {

    }

    /**
     * No intent extras are passed, matching the empty getDataFromIntent; the launch happens in the
     * onCloseAds callback rather than directly, so it depends on showFullAds calling back.
     */
    public static void openScreen(Context context) {
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {
                Intent intent = new Intent(context, SearchFoodActivity.class);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public void onBackPressed() {
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {
                // Qualified with the activity name because a plain super inside the anonymous
                // listener would bind to FoodCloseAds; the default back behaviour runs only once
                // the ad has closed.
                SearchFoodActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void doAfterOnCreate() {

    }
}
