/*
 * Loads recommendation data through a MainViewModel built on the injected Retrofit and shows it in
 * a list. initData creates the view model and makes the first request, and pull-to-refresh repeats
 * that request. setObserver rebuilds the adapter from each response the view model publishes. The
 * back button hands off to the host activity's back handling, which waits for an ad first.
 */
package com.cydatix.monanngon.nauanngon.ui.recommend.view;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.FragmentRecommendBinding;
import com.cydatix.monanngon.nauanngon.model.RecommendResponse;
import com.cydatix.monanngon.nauanngon.network.FoodAPIService;
import com.cydatix.monanngon.nauanngon.ui.home.viewmodel.MainViewModel;
import com.cydatix.monanngon.nauanngon.ui.recommend.adapter.RecommendAdapter;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class RecommendFragment extends BaseFoodFragment<FragmentRecommendBinding> {
    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * inject() has run, and initData calls create on it.
     */
    @Inject
    Retrofit retrofit;
    private RecommendResponse recommendResponse;
    private RecommendAdapter recommendAdapter;
    private MainViewModel mainViewModel;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The view model is created here rather than injected, so setObserver, which dereferences
        // it, must run after initData.
        mainViewModel = new MainViewModel(retrofit.create(FoodAPIService.class));
        mainViewModel.getRecommend();

        getBinding().swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mainViewModel.getRecommend();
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
        mainViewModel.getReposRecommend().observe(this, response -> {
            // Each response stops the refresh spinner and replaces the adapter with a new one
            // built from the whole response, instead of updating the old list.
            getBinding().swipeToRefresh.setRefreshing(false);
            recommendAdapter = new RecommendAdapter(mActivity, response);
            getBinding().rcvContent.setAdapter(recommendAdapter);
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_recommend;
    }

}
