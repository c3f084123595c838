/*
 * Hosts the splash screen: reads an optional string extra named "id" from the launching intent and
 * passes it to the SplashFoodFragment that the base activity places into mainFrame.
 */
package com.cydatix.monanngon.nauanngon.ui.splash.view;

import android.content.Context;
import android.os.Bundle;

import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodActivity;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.ActivitySplashBinding;

public class SplashFoodActivity extends BaseFoodActivity<ActivitySplashBinding> {
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void getDataFromIntent() {
        // getStringExtra returns null when the extra is absent, so id may be null, and the
        // fragment then receives null.
        id = getIntent().getStringExtra("id");


    }

    @Override
    public BaseFoodFragment initFragment() {
        // Sets the fragment's id field directly. It holds the intent value only if
        // getDataFromIntent has already run when this method is called.
        SplashFoodFragment fragment = new SplashFoodFragment();
            fragment.id=id;
           return fragment;

    }

    @Override
    public int getFrame() {
        return R.id.mainFrame;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void openScreen(Context context){

    }

    @Override
    public void doAfterOnCreate() {

    }
}
