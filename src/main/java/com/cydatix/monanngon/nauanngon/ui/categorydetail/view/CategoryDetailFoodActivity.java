/*
 * Shows the posts of one category. openScreen puts the category's id and name into the intent only
 * once the full-screen ad has closed. getDataFromIntent reads the two values back into fields, and
 * doAfterOnCreate uses them for the title and for the database query that fills the list.
 * doAfterOnCreate therefore relies on getDataFromIntent having filled both fields first.
 */
package com.cydatix.monanngon.nauanngon.ui.categorydetail.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodActivity;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.ActivityCategoryDetailBinding;
import com.cydatix.monanngon.nauanngon.lisener.FoodCloseAds;
import com.cydatix.monanngon.nauanngon.model.Category;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.ui.home.adapter.NewAdapter;

import java.util.ArrayList;

/**
 * Lists the posts of one category from the database. A tap on a post opens it through NewAdapter.
 * Opening and leaving this screen both go through a full-screen ad first.
 */
public class CategoryDetailFoodActivity extends BaseFoodActivity<ActivityCategoryDetailBinding> {
    private String categoryId;
    private String categoryName;
    private NewAdapter newAdapter;
    /**
     * The same list object is handed to NewAdapter, so adding to it and then notifying refreshes
     * the rows; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<Post> posts = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_category_detail;
    }

    @Override
    public BaseFoodFragment initFragment() {
        // No fragment is hosted, since the list lives in this activity's own layout.
        return null;
    }

    @Override
    public int getFrame() {
        return R.id.mainFrame;
    }

    @Override
    public void getDataFromIntent() {
        // The keys "id" and "name" must match the ones openScreen writes.
        categoryId = getIntent().getStringExtra("id");
        categoryName = getIntent().getStringExtra("name");
    }

    @Override
    public void doAfterOnCreate() {
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button goes through the override below, so it shows the ad before
                // leaving, like the system back key.
                onBackPressed();
            }
        });
        getBinding().tvTitle.setText(categoryName);
        newAdapter = new NewAdapter(this, posts);
        getBinding().rcvContent.setAdapter(newAdapter);
        // The rows come in after the adapter is attached, so the notify on the next line is what
        // makes them appear.
        posts.addAll(FoodApplication.getAppDatabase().foodDao().getPostByCategoryId(categoryId));
        newAdapter.notifyDataSetChanged();
    }

    /**
     * The intent is built and started inside the callback, so the screen opens only when the ad
     * flow reports closed; both arguments are captured until then.
     */
    public static void openScreen(final Context context, final Category category) {
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {
                Intent intent = new Intent(context, CategoryDetailFoodActivity.class);
                intent.putExtra("id", category.getId());
                intent.putExtra("name", category.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {
                // The qualified super call runs the inherited back handling, not this override;
                // calling onBackPressed() here would start the ad again.
                CategoryDetailFoodActivity.super.onBackPressed();
            }
        });
    }
}
