/*
 * Hosts the four-page home pager with custom tab views and, on first use, imports the posts from
 * the "post" asset into the local database. A loading layout stays up until that import is done.
 * initData sets up the pager, then the tabs, then the import, then the login callback. Tab
 * selection changes go to the ViewPagerAdapter so it can style the selected and unselected tabs.
 * Two EventBus events let other screens switch pages: ClickRecommend to page 1 and
 * ClickAllCategory to page 2.
 */
package com.cydatix.monanngon.nauanngon.ui.home.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.crawl.MainActivity;
import com.cydatix.monanngon.nauanngon.databinding.FragmentHomeBinding;
import com.cydatix.monanngon.nauanngon.event.ClickAllCategory;
import com.cydatix.monanngon.nauanngon.event.ClickRecommend;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.ui.home.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFoodFragment extends BaseFoodFragment<FragmentHomeBinding> {
    private ViewPagerAdapter viewPagerAdapter;
    private ArrayList<Post> allPost;
    /**
     * Created in initData and handed to the login manager; the registered callbacks only write log
     * lines.
     */
    private CallbackManager callbackManager;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        viewPagerAdapter = new ViewPagerAdapter(mActivity.getSupportFragmentManager(), mActivity);
        getBinding().viewPager.setAdapter(viewPagerAdapter);
        // With four pages, a limit of 3 keeps every page alive whichever one is shown, so
        // switching tabs does not recreate them.
        getBinding().viewPager.setOffscreenPageLimit(3);
        // Must run before setupTabIcons: it creates the tabs from the adapter, and setupTabIcons
        // fetches them with getTabAt(0) to getTabAt(3).
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
        setupTabIcons();
        addPostDB();
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.e("login", "ok");
            }

            @Override
            public void onCancel() {
                Log.e("login", "ok");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.e("login", "ok");
            }
        });
    }

    @Override
    public void inject() {

    }

    private void addPostDB() {
        // This count query runs on the thread that calls initData, unlike the import below.
        List<Post> listPostDB = FoodApplication.getAppDatabase().foodDao().findAllFood();
        Log.e("count", "" + listPostDB.size());
        // the bundled posts are imported only when the database does not hold them yet
        if (listPostDB != null && listPostDB.size() >= 14800) {
            getBinding().layoutContent.setVisibility(View.VISIBLE);
            getBinding().layoutLoading.setVisibility(View.GONE);
        } else {
            // layoutLoading stays visible and layoutContent hidden until onPostExecute, so nothing
            // is shown while the table is rebuilt.
            AsyncTask<Void, Void, Void> addPostData = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    // The asset parsing and the database writes run in the background, off the
                    // main thread.
                    allPost = new Gson().fromJson(MainActivity.loadJSONFromAsset(mActivity, "post"), new TypeToken<ArrayList<Post>>() {
                    }.getType());
                    Log.e("count", "" + allPost.size());
                    // Deleting first means rows from an earlier, incomplete import are not kept
                    // alongside the newly inserted posts.
                    FoodApplication.getAppDatabase().foodDao().deleteAllFood();
                    FoodApplication.getAppDatabase().foodDao().insertAllFood(allPost);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // onPostExecute runs on the main thread, so the views can be switched here.
                    getBinding().layoutContent.setVisibility(View.VISIBLE);
                    getBinding().layoutLoading.setVisibility(View.GONE);
                }
            };
            addPostData.execute();
        }
    }

    private void setupTabIcons() {
        // Each tab gets its own inflated copy of custom_tab_viewpager, which is filled with an
        // icon and a label below.
        View tabOne = LayoutInflater.from(mActivity).inflate(R.layout.custom_tab_viewpager, null);
        View tabTwo = LayoutInflater.from(mActivity).inflate(R.layout.custom_tab_viewpager, null);
        View tabThree = LayoutInflater.from(mActivity).inflate(R.layout.custom_tab_viewpager, null);
        View tabFour = LayoutInflater.from(mActivity).inflate(R.layout.custom_tab_viewpager, null);
        ImageView imgIconTabOne = tabOne.findViewById(R.id.imgIconTab);
        ImageView imgIconTabTwo = tabTwo.findViewById(R.id.imgIconTab);
        ImageView imgIconTabThree = tabThree.findViewById(R.id.imgIconTab);
        ImageView imgIconTabFour = tabFour.findViewById(R.id.imgIconTab);
        TextView tvIconTabOne = tabOne.findViewById(R.id.tvIconTab);
        TextView tvIconTabTwo = tabTwo.findViewById(R.id.tvIconTab);
        TextView tvIconTabThree = tabThree.findViewById(R.id.tvIconTab);
        TextView tvIconTabFour = tabFour.findViewById(R.id.tvIconTab);
        imgIconTabOne.setImageResource(R.drawable.home_change_icon_control);
        imgIconTabTwo.setImageResource(R.drawable.new_change_icon_control);
        imgIconTabThree.setImageResource(R.drawable.menu_change_icon_control);
        imgIconTabFour.setImageResource(R.drawable.profile_change_icon_control);
        tvIconTabOne.setText("Khám phá");
        // Only the first tab starts out colored and selected; later changes are styled by the
        // adapter through onTabSelectedListener.
        tvIconTabOne.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvIconTabTwo.setText("Gợi ý");
        tvIconTabThree.setText("Chuyên mục");
        tvIconTabFour.setText("Cá nhân");
        tabOne.setSelected(true);
        getBinding().tabLayout.getTabAt(0).setCustomView(tabOne);
        getBinding().tabLayout.getTabAt(1).setCustomView(tabTwo);
        getBinding().tabLayout.getTabAt(2).setCustomView(tabThree);
        getBinding().tabLayout.getTabAt(3).setCustomView(tabFour);
        // The listener is added after the first tab's initial state is set by hand above, and that
        // state is not passed to the adapter.
        getBinding().tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    @Override
    public void setClickListener() {

    }

    @Override
    public void setObserver() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onClickAllCategory(ClickAllCategory clickAllCategory) {
        // Index 2 is the third tab, labeled "Chuyên mục" in setupTabIcons.
        getBinding().viewPager.setCurrentItem(2);
    }

    @Subscribe
    public void onClickRecommend(ClickRecommend clickRecommend) {
        // Index 1 is the second tab, labeled "Gợi ý" in setupTabIcons.
        getBinding().viewPager.setCurrentItem(1);
    }

    /**
     * Created with the fragment, so it already exists when setupTabIcons attaches it; it uses
     * viewPagerAdapter, which initData sets first.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            viewPagerAdapter.setOnSelectView(getBinding().tabLayout, position);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            viewPagerAdapter.setUnSelectView(getBinding().tabLayout, position);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


}
