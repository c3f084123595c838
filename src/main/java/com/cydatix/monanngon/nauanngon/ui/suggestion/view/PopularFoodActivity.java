/*
 * Hosts the popular-food screen along with an adaptive banner ad. The base activity places a
 * PopularFoodFragment into mainFrame. doAfterOnCreate then initializes the Mobile Ads SDK and
 * waits for the first layout of adViewContainer. Next, getAdSize turns the container width into a
 * dp width, and loadBanner builds the banner and loads it there. The banner is paused, resumed and
 * destroyed along with the activity, and entering or leaving the screen waits for a full-screen ad
 * to close.
 */
package com.cydatix.monanngon.nauanngon.ui.suggestion.view;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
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
import com.cydatix.monanngon.nauanngon.databinding.ActivityPopularBinding;
import com.cydatix.monanngon.nauanngon.lisener.FoodCloseAds;

public class PopularFoodActivity extends BaseFoodActivity<ActivityPopularBinding> {
  /**
   * Stays null until the first layout pass builds the banner, which is why the lifecycle overrides
   * check it before use.
   */
  private PublisherAdView adView;
    /**
     * Guards the layout listener: global layout callbacks fire on every layout pass, and this flag
     * limits banner loading to the first one.
     */
    private boolean initialLayoutComplete = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_popular;
    }

    @Override
    public BaseFoodFragment initFragment() {
        return new PopularFoodFragment();
    }

    @Override
    public int getFrame() {
        return R.id.mainFrame;
    }

    @Override
    public void getDataFromIntent() {

    }

    public static void openScreen(Context context) {
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {
                Intent intent = new Intent(context, PopularFoodActivity.class);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public void onBackPressed() {
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {
                PopularFoodActivity.super.onBackPressed();
            }
        });
    }
    @Override
    public void doAfterOnCreate() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // An empty builder yields a default request configuration, which is applied before
        // loadBanner makes any ad request.
        RequestConfiguration configuration = new RequestConfiguration.Builder().build();
        MobileAds.setRequestConfiguration(configuration);


        // Waiting for layout lets getAdSize read the container's measured width instead of 0. The
        // listener stays registered but does nothing after its first call.
        getBinding().adViewContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!initialLayoutComplete) {
                            initialLayoutComplete = true;
                            loadBanner(getAdSize());
                        }
                    }
                });
    }

    private void loadBanner(AdSize adSize) {
        adView = new PublisherAdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setBackgroundColor(this.getResources().getColor(android.R.color.holo_blue_light));
        // Clearing the container first leaves the new banner as its only child.
        getBinding().adViewContainer.removeAllViews();
        getBinding().adViewContainer.addView(adView);
        adView.setAdSizes(adSize);

        // Create an ad request.
        PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();


        // Start loading the ad.
        adView.loadAd(publisherAdRequest);

    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width in physical pixels; it is 0 while the container has not been measured.
        float adWidthPixels = getBinding().adViewContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units; for example, 1080 px at density 3.0 gives
        // 360 dp. The cast drops any fraction.
        int adWidth = (int) (adWidthPixels / density);

        // Returns an adaptive banner size for the current orientation, with a width of adWidth dp
        // and a height chosen by the SDK.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    @Override
    public void onPause() {
        // The null checks cover the time before the first layout, when no banner exists yet.
        // Pausing happens before the superclass call and resuming after it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity's own teardown runs.
            adView.destroy();
        }
        super.onDestroy();
    }
}
