/*
 * Shows the personal tab's sign-in state. initData restores a saved profile from preferences, and
 * a LoginSuccess event on the EventBus updates the view after a new sign-in. Registration in
 * onCreate and removal in onDestroy bound when events can arrive. showUser hides the sign-in
 * button and shows the name, and nothing here shows the button again.
 */
package com.cydatix.monanngon.nauanngon.ui.home.view;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.cydatix.monanngon.nauanngon.MainFoodActivity;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.common.foodutil.PreferenceUtil;
import com.cydatix.monanngon.nauanngon.databinding.FragmentMyAreaBinding;
import com.cydatix.monanngon.nauanngon.event.LoginSuccess;
import com.cydatix.monanngon.nauanngon.model.FbUser;
import com.cydatix.monanngon.nauanngon.ui.info.InformationFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.love.view.LoveFoodActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The "Cá nhân" tab. It signs in through MainFoodActivity.login and then shows the user's name in
 * place of the sign-in button; it also opens the favourites and information screens.
 */
public class MyAreaFoodFragment extends BaseFoodFragment<FragmentMyAreaBinding> {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_area;
    }

    @Override
    public void inject() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // MainFoodActivity stores the raw profile JSON under "fbUser" after a sign-in.
        String fbUser = PreferenceUtil.getInstance(mActivity).getValue("fbUser", "");
        // The empty default means no profile has been saved; any other value is parsed by Gson
        // into an FbUser.
        if (!fbUser.isEmpty()) {
            showUser(new Gson().fromJson(fbUser, FbUser.class));
        }
    }

    @Override
    public void setClickListener() {
        // The cast requires the host activity to be MainFoodActivity.
        getBinding().btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back as a LoginSuccess event.
                ((MainFoodActivity) mActivity).login();
            }
        });
        getBinding().btnLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoveFoodActivity.openScreen(mActivity);
            }
        });
        getBinding().btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationFoodActivity.openScreen(mActivity);
            }
        });
    }

    @Override
    public void setObserver() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration is paired with unregister in onDestroy; without it EventBus would keep
        // a reference to, and post to, a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread, and showUser touches
     * views, so LoginSuccess has to be posted from the main thread.
     */
    @Subscribe
    public void onLoginSuccess(LoginSuccess loginSuccess) {
        showUser(loginSuccess.fbUser);
    }

    private void showUser(FbUser fbUser) {
        // Both callers pass a profile whose name is shown as given; fbUser must not be null.
        getBinding().tvUserName.setText(fbUser.getName());
        getBinding().tvUserName.setVisibility(View.VISIBLE);
        getBinding().btnLogin.setVisibility(View.GONE);
    }
}
