package com.cydatix.monanngon.nauanngon.ui.love.view;

import android.content.Context;
import android.content.Intent;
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
import com.cydatix.monanngon.nauanngon.databinding.ActivityLoveFoodBinding;
import com.cydatix.monanngon.nauanngon.lisener.FoodCloseAds;
import com.cydatix.monanngon.nauanngon.lisener.FoodDataChange;
import com.cydatix.monanngon.nauanngon.model.Favorite;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.ui.home.adapter.NewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists favourites in reverse DAO order. A banner loads once, and only if at least one favourite
 * exists.
 */
public class LoveFoodActivity extends BaseFoodActivity<ActivityLoveFoodBinding> {
    private NewAdapter newAdapter;
    private ArrayList<Post> posts = new ArrayList<>();

    @Override
    public void doAfterOnCreate() {
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // An empty list shows the empty-state layout in place of the RecyclerView.
        newAdapter = new NewAdapter(this, posts, new FoodDataChange() {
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
        // Must run after newAdapter is created, because it calls notifyDataSetChanged. It also
        // sets canLoadAds before the layout listener can fire.
        getAndSetData();

        getBinding().tvTitle.setText("Món ăn đã yêu thích");
        getBinding().layoutLove.setVisibility(View.VISIBLE);
        getBinding().layoutRecent.setVisibility(View.GONE);
        getBinding().btnDeleteAll.setVisibility(View.GONE);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().build());
        // Load the banner once the container has been laid out and its width is known.
        getBinding().adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass and the listener is never removed. This
                // flag limits the banner to the first pass.
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true;

                    if (canLoadAds) {
                        loadBanner(getAdSize());
                    }

                }
            }
        });
    }

    private void getAndSetData() {
        // Runs on the calling thread. A null result leaves both the list and canLoadAds unchanged.
        List<Favorite> favorite = FoodApplication.get().getDatabase().foodDao().findAllFavorite();
        if (favorite != null) {
            posts.clear();
            // Favorite items go into an ArrayList<Post>, so Favorite must be a Post subtype.
            posts.addAll(favorite);
            Collections.reverse(posts);
            newAdapter.notifyDataSetChanged();
            try {
                // Ads stay off when there are no favourites.
                if (posts.size() > 0) {
                    canLoadAds = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_love_food;
    }

    @Override
    public BaseFoodFragment initFragment() {
        return null;
    }

    @Override
    public void getDataFromIntent() {

    }

    @Override
    public int getFrame() {
        return R.id.mainFrame;
    }

    /**
     * The Banner ad view to show ads.
     */
    private PublisherAdView adView;
    /**
     * Set only by the layout listener, so the banner is requested at most once from there.
     */
    private boolean initialLayoutComplete = false;

    /**
     * Public because LoveFoodFragment reads it before calling loadBanner.
     */
    public boolean canLoadAds = false;

    /**
     * Loads a banner ad.
     */
    public void loadBanner(AdSize adSize) {
        // Create the banner view.
        adView = new PublisherAdView(this);

        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // This colour shows in the container until an ad fills the view.
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

        // Put the banner into the ad container.
        getBinding().adViewContainer.removeAllViews();
        getBinding().adViewContainer.addView(adView);

        // Sizes must be set before loadAd is called.
        adView.setAdSizes(adSize);

        // Start loading the ad in the background.
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        float density = outMetrics.density;

        // Measured in pixels. It is 0 until the container has been laid out.
        float adWidthPixels = getBinding().adViewContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive banner API takes dp. For example, 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    public static void openScreen(final Context context) {
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {

                Intent intent = new Intent(context, LoveFoodActivity.class);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {
                LoveFoodActivity.super.onBackPressed();
            }
        });
    }

    /**
     * Called when the activity is paused, our lifecycle pause method will
     * call pause() on the Banner ad view.
     */
    @Override
    public void onPause() {
        // The ad is paused before super.onPause, resumed after super.onResume, and destroyed
        // before super.onDestroy.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when resuming the activity after backgrounding it, our lifecycle
     * resume method will call resume() on the Banner ad view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed, our lifecycle destroy method will
     * call destroy() on the Banner ad view.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
