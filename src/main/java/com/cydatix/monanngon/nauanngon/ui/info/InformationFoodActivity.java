/*
 * Shows the app information screen, with a back button, a rate button that opens the app's store
 * page through a rating dialog, and a version label. Entering through openScreen and leaving
 * through back both wait for FoodApplication's full-screen ad callback before navigating. onCreate
 * applies window styling before the base class sets up the layout, then wires the two buttons.
 */
package com.cydatix.monanngon.nauanngon.ui.info;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodActivity;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.ActivityInfomationBinding;
import com.cydatix.monanngon.nauanngon.lisener.FoodCloseAds;
import com.cydatix.monanngon.nauanngon.ui.home.view.RatingFoodDialog;

public class InformationFoodActivity extends BaseFoodActivity<ActivityInfomationBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_infomation;
    }

    @Override
    public void doAfterOnCreate() {

    }

    @Override
    public BaseFoodFragment initFragment() {
        // No fragment is supplied; the controls used below come from the binding or from
        // findViewById.
        return null;
    }

    @Override
    public void getDataFromIntent() {

    }

    @Override
    public int getFrame() {
        return R.id.mainFrame;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Lets content draw under the status bar while keeping insets stable; this runs before
        // super.onCreate so the flags are already in place when the base class sets up content.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // setStatusBarColor exists only from Lollipop and the light-status-bar flag only from
        // Marshmallow, hence the two version checks; any exception is printed and the screen
        // carries on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window window = getWindow();
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onCreate(savedInstanceState);

        // Routed through onBackPressed so the on-screen back button also waits for the ad callback
        // below.
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        getBinding().btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RatingFoodDialog.newInstance("", "", new RatingFoodDialog.ClickButton() {
                    @Override
                    public void onClickButton() {
                        // Tries the market: scheme first, which resolves only when a store app can
                        // handle it; ActivityNotFoundException falls back to the web details page
                        // for the same package name.
                        try {
                            InformationFoodActivity.this.startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException exception) {
                            InformationFoodActivity.this.startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    }
                }).show(getSupportFragmentManager(), "");
            }
        });

        try {
            // The version text is a fixed string rather than read from package info, so it has to
            // be edited by hand whenever the app version changes.
            getBinding().tvVersionName.setText("Phiên bản: " + "1.3.6");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openScreen(final Context context) {
        // The activity starts only inside onCloseAds, so nothing opens unless that callback fires;
        // context is final so the anonymous callback can capture it.
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {

                Intent intent = new Intent(context, InformationFoodActivity.class);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {
                // Calls the superclass handler directly, because calling onBackPressed here would
                // re-enter this override and show the ad again.
                InformationFoodActivity.super.onBackPressed();
            }
        });
    }
}
