/*
 * Lists the user's favorite posts from the local database, in the reverse of the order the DAO
 * returns them. The adapter's data-change callback switches between the list and an empty-state
 * layout. initData builds the adapter before loading data, because getAndSetData notifies it. When
 * the host is LoveFoodActivity and the list is not empty, the fragment also asks the activity to
 * load a banner ad.
 */
package com.cydatix.monanngon.nauanngon.ui.love.view;

import android.view.View;

import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.FragmentLoveBinding;
import com.cydatix.monanngon.nauanngon.lisener.FoodDataChange;
import com.cydatix.monanngon.nauanngon.model.Favorite;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.ui.home.adapter.NewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoveFoodFragment extends BaseFoodFragment<FragmentLoveBinding> {

    private NewAdapter newAdapter;
    /**
     * Filled in place by getAndSetData; this same instance is handed to NewAdapter.
     */
    private ArrayList<Post> posts = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_love;
    }

    @Override
    public void initView() {

    }

    @Override
    public void inject() {

    }

    @Override
    public void initData() {
        // The adapter must exist before getAndSetData runs, because that method calls
        // notifyDataSetChanged on it.
        newAdapter = new NewAdapter(mActivity, posts, new FoodDataChange() {
            @Override
            public void onDataChange(boolean isEmpty) {
                if (isEmpty) {
                    getBinding().layoutNoData.setVisibility(View.VISIBLE);
                    getBinding().rcvContent.setVisibility(View.GONE);
                } else {
                    getBinding().layoutNoData.setVisibility(View.GONE);
                    getBinding().rcvContent.setVisibility(View.VISIBLE);
                }
            }
        });
        getBinding().rcvContent.setAdapter(newAdapter);
        getAndSetData();

        getBinding().tvTitle.setText("Món ăn đã yêu thích");
        getBinding().layoutLove.setVisibility(View.VISIBLE);
        getBinding().layoutRecent.setVisibility(View.GONE);
        getBinding().btnDeleteAll.setVisibility(View.GONE);
    }

    @Override
    public void setObserver() {

    }


    @Override
    public void setClickListener() {
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
    }

    private void getAndSetData() {
        // The DAO query runs synchronously on the calling thread; a null result leaves the current
        // list and adapter untouched.
        List<Favorite> favorite = FoodApplication.get().getDatabase().foodDao().findAllFavorite();
        if (favorite != null) {
            posts.clear();
            posts.addAll(favorite);
            // Reverses the DAO order; for example, favorites returned as A, B, C are shown as C,
            // B, A.
            Collections.reverse(posts);
            newAdapter.notifyDataSetChanged();
            try {
                // Both a non-empty list and the activity's canLoadAds flag are required; if the
                // host is not a LoveFoodActivity, the cast throws and the catch below absorbs it,
                // so the list still shows but without an ad.
                if (posts.size() > 0 && ((LoveFoodActivity) mActivity).canLoadAds) {
                    ((LoveFoodActivity) mActivity).loadBanner(((LoveFoodActivity) mActivity).getAdSize());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
