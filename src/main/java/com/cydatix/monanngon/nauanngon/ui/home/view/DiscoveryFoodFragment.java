/*
 * Shows the categories from the asset in shuffled order through DiscoverAdapter and passes it
 * suggestions that MainViewModel fetches over the network. inject has to run before initData,
 * which builds the view model from the injected Retrofit. setObserver then relies on the view
 * model that initData created. Pull-to-refresh reloads and reshuffles the asset list, and a
 * RecentDataChange event rebinds one adapter row.
 */
package com.cydatix.monanngon.nauanngon.ui.home.view;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.crawl.MainActivity;
import com.cydatix.monanngon.nauanngon.databinding.FragmentDiscoveryBinding;
import com.cydatix.monanngon.nauanngon.event.RecentDataChange;
import com.cydatix.monanngon.nauanngon.model.Category;
import com.cydatix.monanngon.nauanngon.network.FoodAPIService;
import com.cydatix.monanngon.nauanngon.ui.home.adapter.DiscoverAdapter;
import com.cydatix.monanngon.nauanngon.ui.home.viewmodel.MainViewModel;
import com.cydatix.monanngon.nauanngon.ui.search.view.SearchFoodActivity;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Retrofit;

public class DiscoveryFoodFragment
        extends BaseFoodFragment<FragmentDiscoveryBinding> {
    private DiscoverAdapter discoverAdapter;
    private ArrayList<Category> allCategory;
    private MainViewModel mainViewModel;
    private ArrayList<Category> listCategoryResult = new ArrayList<>();

    @Inject
    Retrofit retrofit;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // getSuggestion starts the request; its result reaches the adapter through the observer
        // set in setObserver.
        mainViewModel = new MainViewModel(retrofit.create(FoodAPIService.class));
        mainViewModel.getSuggestion();
        createData();
    }

    private void createData() {
        // Each call parses the asset again and replaces the adapter, so every refresh gives a new
        // random order.
        allCategory = new Gson().fromJson(MainActivity.loadJSONFromAsset(mActivity, "categories"), new TypeToken<ArrayList<Category>>() {
        }.getType());
        Collections.shuffle(allCategory);
        discoverAdapter = new DiscoverAdapter(mActivity, allCategory);
        getBinding().rcvContent.setAdapter(discoverAdapter);
        getBinding().rcvContent.setHasFixedSize(true);
        // Keeps up to 10 scrolled-off item views that can be shown again without being rebound.
        getBinding().rcvContent.setItemViewCacheSize(10);
        // Ends the spinner started by a pull-to-refresh once the new adapter is in place.
        getBinding().swipeToRefresh.setRefreshing(false);
    }

    @Override
    public void inject() {
        FoodApplication.get().getApplicationComponent().inject(this);
    }

    @Override
    public void setClickListener() {
        getBinding().btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchFoodActivity.openScreen(mActivity);
            }
        });

        getBinding().swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                createData();
            }
        });
    }

    @Override
    public void setObserver() {
        // The fragment is the lifecycle owner, so suggestion updates stop reaching the adapter
        // once it is destroyed.
        mainViewModel.getReposSuggestion().observe(this, listSuggestion -> {
            discoverAdapter.setListSuggestion(listSuggestion);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events are received even while the
        // view is not on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRecentDataChange(RecentDataChange recentDataChange) {
        // Only the adapter row at position 1 is rebound when recent data changes.
        discoverAdapter.notifyItemChanged(1);
    }
}
