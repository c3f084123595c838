/*
 * Keeps app-wide services in one Application instance: the database, the dependency component with
 * the API base address, the FCM token request and topic subscription, the Facebook SDK, and one
 * interstitial ad shared by all screens. The ad is created 100 ms after startup and is loaded only
 * when a 79-second countdown ends while a screen reports itself running. showFullAds shows it if
 * it is loaded, and in either case hands control back through a FoodCloseAds callback. Screens
 * drive the pacing by calling onPause and onResume, and onAdClosed restarts the countdown for the
 * next ad.
 */
package com.cydatix.monanngon.nauanngon;

import android.app.Application;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.cydatix.monanngon.nauanngon.database.AppDatabase;
import com.cydatix.monanngon.nauanngon.di.component.ApplicationComponent;
import com.cydatix.monanngon.nauanngon.di.component.DaggerApplicationComponent;
import com.cydatix.monanngon.nauanngon.di.modules.MyAppModule;
import com.cydatix.monanngon.nauanngon.di.modules.NetworkModule;
import com.cydatix.monanngon.nauanngon.lisener.FoodCloseAds;

/**
 * Application-wide singleton that holds the DI component, the database, the one shared
 * interstitial ad and the countdown that paces its reloads.
 */
public class FoodApplication extends Application {
    /**
     * Set in onCreate, so get() returns null to any code that runs before that point.
     */
    private static FoodApplication instance;
    private ApplicationComponent applicationComponent;//di
    private AppDatabase database;

    /**
     * Null until the delayed setupAdsFull runs, which is why every reader checks it for null
     * first.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Written only by this class's onPause and onResume, which are plain methods here, so screens
     * must call them; onFinish skips loading while it is false.
     */
    public Boolean isActivityRunning = true;
    private CountDownTimer countDownTimer;
    /**
     * Callback from the latest showFullAds call that actually showed an ad; onAdClosed invokes it.
     */
    private FoodCloseAds foodCloseAds;
    /**
     * Set false when a countdown finishes; onResume requires false before it starts another
     * countdown.
     */
    private Boolean isTimerRunning = true;
    private FirebaseRemoteConfig mFirebaseRemoteConfig = null;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initDatabase();
        // The API base address can be overridden through the food.api.url system property;
        // otherwise the built-in default is used.
        applicationComponent = DaggerApplicationComponent.builder().networkModule(new NetworkModule(System.getProperty("food.api.url", "https://food-backend.example/MyFood/public/"))).myAppModule(new MyAppModule(this)).build();

        //get fcm token
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // New FCM registration token is available; the token itself is not logged
                        Log.e("tokennn", "FCM registration token received");
                    }
                });
        //subscribe fcm
        FirebaseMessaging.getInstance().subscribeToTopic("allTopic");
        //setup ads full
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setupAdsFull();
            }
        }, 100);
        //Facebook
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);

    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    private void initDatabase() {
        this.database = AppDatabase.getDatabase(this);
    }

    public static AppDatabase getAppDatabase() {
        return get().getDatabase();
    }

    public static synchronized FoodApplication get() {
        return instance;
    }

    public AppDatabase getDatabase() {
        return this.database;
    }

    public void setUpRemote() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        getData();
    }

    private void getData() {
        // Once fetchAndActivate completes, the fetched values can be read through getString; the
        // listener does nothing with the result, and the 3600 s minimum interval makes repeat
        // fetches within an hour reuse cached values.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {

                    }
                });
    }

    /**
     * Callers get the callback in both branches: at once when no ad is loaded, or from onAdClosed
     * after the shown ad is dismissed.
     */
    public void showFullAds(FoodCloseAds _foodCloseAds) {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            foodCloseAds = _foodCloseAds;
            mInterstitialAd.show();
        } else {
            _foodCloseAds.onCloseAds();
        }
    }

    private void setupAdsFull() {
        Log.e("Ticket", "setup");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        loadAdsWithTimer();
        //Ads ready
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                super.onAdClosed();
                // Restarting the countdown before calling back means the next ad starts loading 79
                // s after this one closes.
                loadAdsWithTimer();
                foodCloseAds.onCloseAds();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("Ticket", "Loaded ad");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    public void loadAdsWithTimer() {
        // Duration and tick interval are both 79000 ms, so the timer serves mainly as a delay
        // before onFinish; each call starts a new timer and replaces the stored reference.
        countDownTimer = new CountDownTimer(79000, 79000) {
            public void onTick(long millisUntilFinished) {
                isTimerRunning = true;
                Log.e("Ticket", "ok");
            }

            public void onFinish() {
                isTimerRunning = false;
                // Loads only while a screen is running and no ad is loaded or loading; for
                // example, if the app was paused when the 79 s ran out, nothing loads here, and
                // onResume later starts a new countdown.
                if (isActivityRunning && mInterstitialAd!=null&&!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    Log.e("Ticket", "Load ad");
                } else {
                    Log.e("Ticket", "Don't Load ad");
                }
            }
        }.start();
    }

    public void onPause() {
        isActivityRunning = false;
    }

    public void onResume() {
        isActivityRunning = true;
        // Starts a new countdown only when one has already finished (countDownTimer set,
        // isTimerRunning false) and no ad is loaded or loading.
        if (countDownTimer != null && !isTimerRunning && mInterstitialAd!=null&&!mInterstitialAd.isLoading()&&!mInterstitialAd.isLoaded()) {
            loadAdsWithTimer();
        }

    }

}
