/*
 * Shows one recipe post in a full-screen activity whose fragment does the rendering, and adds an
 * adaptive banner ad under it. The post arrives as a serializable intent extra, is read in
 * getDataFromIntent and handed to a new DetailFoodFragment in initFragment. Entering through
 * openScreen and leaving through back both wait for a full-screen ad callback before the
 * navigation runs. The banner is created once, after the container's first layout pass, and the
 * same adView field is then paused, resumed and destroyed with the activity lifecycle.
 */
package com.cydatix.monanngon.nauanngon.ui.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodActivity;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.ActivityDetailBinding;
import com.cydatix.monanngon.nauanngon.lisener.FoodCloseAds;
import com.cydatix.monanngon.nauanngon.model.Post;

public class DetailFoodActivity extends BaseFoodActivity<ActivityDetailBinding> {
    /**
     * Assigned only in getDataFromIntent, and initFragment copies it into the fragment, so
     * getDataFromIntent must run first or the fragment receives null.
     */
    private Post post;
    /**
     * Stays null until the first layout pass calls loadBanner, which is why each lifecycle
     * override checks for null before touching it.
     */
    private PublisherAdView adView;
    /**
     * Guards the layout listener, which is never removed and fires on every layout pass, so the
     * banner is built and loaded only once.
     */
    private boolean initialLayoutComplete = false;

    @Override
    public void getDataFromIntent() {
        post = (Post) getIntent().getSerializableExtra("post");
    }

    @Override
    public void doAfterOnCreate() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The status bar colour is only applied from API 23 (M) up; older devices keep whatever
        // the theme sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
        }
        // The completion callback is empty, so nothing waits on initialization, and the banner
        // request can go out before it has finished.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // A builder with no options set, so the default request configuration is applied.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());

        // Since we're loading the banner based on the adContainerView size, we need to
        // wait until this view is laid out before we can get the width.
        getBinding().adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!initialLayoutComplete) {
                            initialLayoutComplete = true;
                            // The width of the ad view is now ready, so we can
                            // setup the
                            // banner ad correctly.
                            loadBanner(getAdSize());
                        }
                    }
                });

    }

    /**
     * Puts a new PublisherAdView of the given size into the container and starts loading it.
     * removeAllViews keeps a second call from stacking banners. The ad size is set before loadAd,
     * as the ads library requires.
     */
    private void loadBanner(AdSize adSize) {
        adView = new PublisherAdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        getBinding().adViewContainer.removeAllViews();
        getBinding().adViewContainer.addView(adView);
        adView.setAdSizes(adSize);
        PublisherAdRequest adRequest =
                new PublisherAdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp and asks for an adaptive banner of that width
     * in the current orientation. For example, a 1080 px container at density 2.75 gives 1080 /
     * 2.75 = 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        // Get current device width to set the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = getBinding().adViewContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    @Override
    public BaseFoodFragment initFragment() {
        DetailFoodFragment fragment = new DetailFoodFragment();
        // The post is handed over with setData before the fragment is returned, so the fragment's
        // initData can read it.
        fragment.setData(post);
        return fragment;
    }

    /**
     * The intent is built and sent only inside onCloseAds, so the detail screen opens after the
     * full-screen ad step ends. The post travels under the key "post", which getDataFromIntent
     * reads back.
     */
    public static void openScreen(Context context, Post post) {
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {
                Intent intent = new Intent(context, DetailFoodActivity.class);
                intent.putExtra("post", post);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getFrame() {
        return R.id.mainFrame;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_detail;
    }

    @Override
    public void onBackPressed() {

        // The default back behaviour runs only inside onCloseAds, so the activity stays open until
        // that callback fires.
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {
                DetailFoodActivity.super.onBackPressed();
            }
        });
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, matching the
        // activity's own lifecycle order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the ad view before the activity is torn down. The field is still null if the
        // first layout never happened.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
