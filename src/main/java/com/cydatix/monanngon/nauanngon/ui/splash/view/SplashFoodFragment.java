package com.cydatix.monanngon.nauanngon.ui.splash.view;

import android.content.Intent;
import android.os.Handler;

import com.cydatix.monanngon.nauanngon.MainFoodActivity;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.FragmentSplashBinding;

/**
 * Shows the splash for a moment, then opens MainFoodActivity and finishes the host.
 */
public class SplashFoodFragment extends BaseFoodFragment<FragmentSplashBinding> {
    /**
     * Set by SplashFoodActivity from its "id" extra; null when there is none.
     */
    public String id;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_splash;
    }

    @Override
    public void inject() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mActivity, MainFoodActivity.class);
                // Passed on only when present, so MainFoodActivity reads null otherwise.
                if (id != null) {
                    intent.putExtra("id", id);
                }
                mActivity.startActivity(intent);
                mActivity.finish();
            }
        }, 1500);
    }

    @Override
    public void setClickListener() {

    }

    @Override
    public void setObserver() {

    }
}
