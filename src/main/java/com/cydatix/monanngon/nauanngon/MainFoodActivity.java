/*
 * Hosts the home fragment and handles the work tied to the main screen: opening a recipe named by
 * a notification, Facebook login, showing the shared interstitial before leaving, and an update
 * prompt driven by Remote Config. doFirstMethod starts the config fetch and injects retrofit.
 * doAfterOnCreate reads the notification id captured by getDataFromIntent and registers the login
 * callback, and onActivityResult must forward results to that callback for login to finish. A
 * successful login fetches the profile, broadcasts it on EventBus and stores its JSON in
 * preferences.
 */
package com.cydatix.monanngon.nauanngon;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.cydatix.monanngon.nauanngon.base.BaseFoodActivity;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.common.foodutil.PreferenceUtil;
import com.cydatix.monanngon.nauanngon.databinding.ActivityMainBinding;
import com.cydatix.monanngon.nauanngon.event.LoginSuccess;
import com.cydatix.monanngon.nauanngon.lisener.FoodCloseAds;
import com.cydatix.monanngon.nauanngon.model.FbUser;
import com.cydatix.monanngon.nauanngon.network.FoodAPIService;
import com.cydatix.monanngon.nauanngon.ui.bye.GoodByeFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.detail.view.DetailFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.home.view.HomeFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.home.view.UpdateDialog;
import com.cydatix.monanngon.nauanngon.ui.home.viewmodel.MainViewModel;

import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class MainFoodActivity extends BaseFoodActivity<ActivityMainBinding> {
    /**
     * Recipe id from the launching intent's "id" extra; null or empty means a normal launch.
     */
    private String idFromNoti;
    private MainViewModel mainViewModel;
    private CallbackManager callbackManager;
    private static final String EMAIL = "email";
    /**
     * Set only by the injection in doFirstMethod, whose catch swallows any failure; the
     * notification path in doAfterOnCreate needs it non-null.
     */
    @Inject
    Retrofit retrofit;

    private FirebaseRemoteConfig mFirebaseRemoteConfig = null;
    /**
     * These four fields hold their defaults until the Remote Config fetch completes, when getData
     * replaces each with the value of the matching key.
     */
    private String versionCode = null;
    private String versionName = "";
    private String isRequireUpdate = "0";
    private String updateMessage = "Chúng tôi đang có một bản cập nhật mới cho ứng dụng. Bạn có thể tải về để trải nghiệm những tính năng mới nhất và ổn định nhất nhé. Cảm ơn bạn!";

    @Override
    public void getDataFromIntent() {
        idFromNoti = getIntent().getStringExtra("id");

    }

    @Override
    public void doAfterOnCreate() {
        //Nếu mở từ thông báo
        if (idFromNoti != null && !idFromNoti.isEmpty()) {
            //load dữ liệu và mở màn hình chi tiết
            DetailFoodActivity.openScreen(this, FoodApplication.get().getDatabase().foodDao().getPost(idFromNoti));
            // The detail screen opens first with the locally stored post; the view model then asks
            // the API about the same id through a service built from the injected retrofit.
            mainViewModel = new MainViewModel(retrofit.create(FoodAPIService.class));
            mainViewModel.openFromNotification(idFromNoti);

        }
        //FB
        callbackManager = CallbackManager.Factory.create();
        // The callback has to be registered before login() is used, and callbackManager must be
        // set before onActivityResult runs, because both use it without a null check.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.e("login", "ok");
                        // After login, a Graph "me" request with the fields set below fetches the
                        // profile asynchronously.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(
                                            JSONObject object,
                                            GraphResponse response) {
                                        // A failed request gives no object: the person stays signed out.
                                        if (object == null) {
                                            return;
                                        }
                                        Log.e("result", object.toString());
                                        // Gson maps the JSON keys onto FbUser, and the same raw
                                        // JSON is also saved under the "fbUser" preference.
                                        FbUser fbUser = new Gson().fromJson(object.toString(), FbUser.class);
                                        // Listeners subscribed on the default EventBus receive the
                                        // parsed user.
                                        EventBus.getDefault().post(new LoginSuccess(fbUser));
                                        PreferenceUtil.getInstance(MainFoodActivity.this).setValue("fbUser",object.toString());

                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,email,picture");
                        request.setParameters(parameters);
                        request.executeAsync();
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
    public int getFrame() {
        return R.id.mainFrame;
    }

    @Override
    public BaseFoodFragment initFragment() {
        return new HomeFoodFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // With a loaded ad, back shows the ad and opens the goodbye screen only after the ad
        // closes, instead of the default back action.
        if (FoodApplication.get().mInterstitialAd != null && FoodApplication.get().mInterstitialAd.isLoaded()) {
            FoodApplication.get().showFullAds(new FoodCloseAds() {
                @Override
                public void onCloseAds() {
                    GoodByeFoodActivity.openScreen(MainFoodActivity.this);
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void doFirstMethod() {
        super.doFirstMethod();
        // The remote fetch starts before injection; its callback uses only config values and the
        // package manager, not retrofit.
        setUpRemote();
        try {
            FoodApplication.get().getApplicationComponent().inject(this);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes the login activity's result into the Facebook callback registered in
        // doAfterOnCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void login() {
        // Results arrive through onActivityResult and from there reach the callback registered in
        // doAfterOnCreate.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends", "user_birthday", "email"));
    }

    private void setUpRemote() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        // A zero minimum interval lets every fetch reach the server, so each start of this
        // activity sees the latest version values; FoodApplication.setUpRemote configures the same
        // default instance with 3600 s.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        getData();
    }

    private void getData() {
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // Runs on completion whether or not the fetch succeeded, reading whatever
                        // values are active at that moment.
                        versionCode = mFirebaseRemoteConfig.getString("VERSION");
                        isRequireUpdate = mFirebaseRemoteConfig.getString("NEED_REQUIRE_UPDATE");
                        updateMessage = mFirebaseRemoteConfig.getString("UPDATE_MESSAGE");
                        versionName = mFirebaseRemoteConfig.getString("VERSION_NAME");
                        //Compare to update
                        try {
                            int versionNow = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                            // For example, remote VERSION "12" against installed code 10 shows the
                            // dialog, while an equal or lower value shows nothing; a non-numeric
                            // value makes parseInt throw into the catch below, so no dialog
                            // appears.
                            if (Integer.parseInt(versionCode) > versionNow) {
                                // Create and show your dialog
                                UpdateDialog updateDialog = UpdateDialog.newInstance(updateMessage, versionName, new UpdateDialog.ClickButton() {
                                    @Override
                                    public void onClickButton() {
                                        try {
                                            // The market scheme needs a store app; without one,
                                            // startActivity throws and the catch opens the web
                                            // store page instead.
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                        } catch (Exception e) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                        }
                                    }
                                });
                                // "1" makes the dialog non-cancelable, so back or an outside tap
                                // cannot dismiss it; any other value leaves it cancelable.
                                if (isRequireUpdate.equals("1")) {
                                    updateDialog.setCancelable(false);
                                }
                                updateDialog.show(getSupportFragmentManager(), "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
