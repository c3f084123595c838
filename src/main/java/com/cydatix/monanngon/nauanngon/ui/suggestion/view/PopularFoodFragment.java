/*
 * Loads the popular-food list through a MainViewModel built on the injected Retrofit and shows it
 * in a list. initData turns on the refresh spinner and makes the first request, and
 * pull-to-refresh repeats it. setObserver clears the spinner and swaps in a new PopularAdapter for
 * each published list. The back button forwards to the host activity's back handling.
 */
package com.cydatix.monanngon.nauanngon.ui.suggestion.view;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.FragmentPopularBinding;
import com.cydatix.monanngon.nauanngon.lisener.FoodDataChange;
import com.cydatix.monanngon.nauanngon.model.Popular;
import com.cydatix.monanngon.nauanngon.network.FoodAPIService;
import com.cydatix.monanngon.nauanngon.ui.home.viewmodel.MainViewModel;
import com.cydatix.monanngon.nauanngon.ui.suggestion.adapter.PopularAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class PopularFoodFragment extends BaseFoodFragment<FragmentPopularBinding> {

    @Inject
    Retrofit retrofit;

    private ArrayList<Popular> foods = new ArrayList<>();
    private MainViewModel mainViewModel;
    private PopularAdapter popularAdapter;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mainViewModel = new MainViewModel(retrofit.create(FoodAPIService.class));
        mainViewModel.getPopular();
        // The spinner is turned on by hand to show progress for this first load, because the
        // listener below only reacts to user swipes.
        getBinding().swipeToRefresh.setRefreshing(true);
        getBinding().swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mainViewModel.getPopular();
            }
        });

    }

    @Override
    public void inject() {
        FoodApplication.get().getApplicationComponent().inject(this);
    }

    @Override
    public void setClickListener() {
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });

    }

    @Override
    public void setObserver() {
        // Relies on mainViewModel from initData, so it must be called after initData. Each emitted
        // list replaces the adapter rather than updating the old one.
        mainViewModel.getReposPopular().observe(this, listPopular -> {
            getBinding().swipeToRefresh.setRefreshing(false);
            // The data-change callback is empty, so the isEmpty flag is ignored on this screen.
            popularAdapter = new PopularAdapter(mActivity, listPopular, new FoodDataChange() {
                @Override
                public void onDataChange(boolean isEmpty) {
                }
            });
            getBinding().rcvContent.setAdapter(popularAdapter);
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_popular;
    }

}
