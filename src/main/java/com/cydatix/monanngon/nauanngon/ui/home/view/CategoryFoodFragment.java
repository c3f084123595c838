/*
 * Shows the category list from the "categories" asset in a staggered grid, with an ad placeholder
 * item after each run of 20 categories. initData builds that list and picks one or two columns
 * from the saved "VIEW_TYPE" preference. It also wires two toggle buttons that change the column
 * count and save the choice back. Only one toggle is visible at a time: the one that leads to the
 * other layout. setClickListener opens the search screen.
 */
package com.cydatix.monanngon.nauanngon.ui.home.view;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.common.foodutil.PreferenceUtil;
import com.cydatix.monanngon.nauanngon.crawl.MainActivity;
import com.cydatix.monanngon.nauanngon.databinding.FragmentCategoryBinding;
import com.cydatix.monanngon.nauanngon.model.Category;
import com.cydatix.monanngon.nauanngon.ui.home.adapter.CategoryAdapter;
import com.cydatix.monanngon.nauanngon.ui.search.view.SearchFoodActivity;

import java.util.ArrayList;

public class CategoryFoodFragment
        extends BaseFoodFragment<FragmentCategoryBinding> {
    /**
     * Created in initData and notified by both toggle listeners after each column change.
     */
    private CategoryAdapter categoryAdapter;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_category;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // With no saved choice this is grid; any stored value other than "GRID_TYPE" gives the
        // one-column list.
        String viewType = PreferenceUtil.getInstance(mActivity).getValue("VIEW_TYPE", "GRID_TYPE");
        ArrayList<Category> allCategory = new Gson().fromJson(MainActivity.loadJSONFromAsset(mActivity,"categories"), new TypeToken<ArrayList<Category>>() {
        }.getType());
        // Categories plus placeholders; the adapter and both toggle listeners share this one list,
        // so its size is the range they rebind.
        ArrayList<Category> newCategories = new ArrayList<>();
        int counter = 0;
        for (int i = 0; i < allCategory.size(); i++) {
            newCategories.add(allCategory.get(i));
            counter++;
            // an ad placeholder follows every 20 categories
            if (counter >= 20) {
                // With 45 categories, placeholders follow the 20th and the 40th, giving 47 items;
                // the last 5 get none because the counter only reaches 5.
                Category category = new Category();
                category.isAds = true;
                newCategories.add(category);
                counter = 0;
            }
        }
        categoryAdapter = new CategoryAdapter(newCategories, mActivity);
        getBinding().rcvContent.setAdapter(categoryAdapter);
        getBinding().rcvContent.setHasFixedSize(true);
        if (viewType.equals("GRID_TYPE")) {
            // The cast relies on the layout giving rcvContent a StaggeredGridLayoutManager; the
            // span count is the only thing the two view types change.
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getBinding().rcvContent.getLayoutManager();
            layoutManager.setSpanCount(2);
            getBinding().btnViewTypeList.setVisibility(View.VISIBLE);
            getBinding().btnViewTypeGrid.setVisibility(View.GONE);
        } else {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getBinding().rcvContent.getLayoutManager();
            layoutManager.setSpanCount(1);
            getBinding().btnViewTypeList.setVisibility(View.GONE);
            getBinding().btnViewTypeGrid.setVisibility(View.VISIBLE);
        }
        // Rebinds every item so the cells are laid out again for the chosen column count.
        categoryAdapter.notifyItemRangeChanged(0, newCategories.size());
        getBinding().btnViewTypeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exception while switching is only printed, so a failed switch leaves the
                // screen as it is rather than crashing.
                try {
                    getBinding().btnViewTypeList.setVisibility(View.GONE);
                    getBinding().btnViewTypeGrid.setVisibility(View.VISIBLE);
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getBinding().rcvContent.getLayoutManager();
                    layoutManager.setSpanCount(1);
                    categoryAdapter.notifyItemRangeChanged(0, newCategories.size());
                    // Saved after the layout change, so the next initData opens straight in the
                    // list layout.
                    PreferenceUtil.getInstance(mActivity).setValue("VIEW_TYPE", "LIST_TYPE");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        getBinding().btnViewTypeGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getBinding().btnViewTypeList.setVisibility(View.VISIBLE);
                    getBinding().btnViewTypeGrid.setVisibility(View.GONE);
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getBinding().rcvContent.getLayoutManager();
                    layoutManager.setSpanCount(2);
                    categoryAdapter.notifyItemRangeChanged(0, newCategories.size());
                    PreferenceUtil.getInstance(mActivity).setValue("VIEW_TYPE", "GRID_TYPE");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void inject() {

    }

    @Override
    public void setClickListener() {
        getBinding().btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchFoodActivity.openScreen(mActivity);
            }
        });
    }

    @Override
    public void setObserver() {

    }
}
