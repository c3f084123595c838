/*
 * Renders a recipe post's HTML body in a WebView and lets the user mark it as a favorite or open a
 * note for it. On start it shows any cached copy from the recent table, then fetches the post by
 * uuid through MainViewModel. The observer cleans the returned HTML, shows it, stores it back as a
 * recent entry and broadcasts RecentDataChange over EventBus. The like and unlike buttons swap
 * visibility and insert or delete a Favorite row, each followed by LoveDataChange. mainViewModel
 * is created in initData, so initData has to run before setObserver subscribes to it.
 */
package com.cydatix.monanngon.nauanngon.ui.detail.view;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.FragmentDetailBinding;
import com.cydatix.monanngon.nauanngon.event.LoveDataChange;
import com.cydatix.monanngon.nauanngon.event.RecentDataChange;
import com.cydatix.monanngon.nauanngon.model.Favorite;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.model.Recent;
import com.cydatix.monanngon.nauanngon.network.FoodAPIService;
import com.cydatix.monanngon.nauanngon.ui.home.viewmodel.MainViewModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import retrofit2.Retrofit;

public class DetailFoodFragment extends BaseFoodFragment<FragmentDetailBinding> {

    /**
     * Set by the hosting activity through setData and read by every method here, so it must be
     * non-null before initData.
     */
    private Post post;
    private MainViewModel mainViewModel;

    /**
     * Written by DetailFoodFragment_MembersInjector during inject(). It is package-visible so the
     * injector can assign it, and it must be set before initData builds the API service.
     */
    @Inject
    Retrofit retrofit;

    public void setData(Post post) {
        this.post = post;
    }

    /**
     * Favorite state and any cached content come from the local database first, then the network
     * fetch starts, so a cached copy appears before the fresh response replaces it.
     */
    @Override
    public void initData() {
        checkFavorite();
        getBinding().tvTitle.setText(post.getTitle());
        getPostFromDatabase();
        // A new view model for each fragment instance, built on the Retrofit-generated
        // FoodAPIService. Results arrive through getRepos(), which setObserver observes.
        mainViewModel = new MainViewModel(retrofit.create(FoodAPIService.class));
        mainViewModel.getPostByID(post.getUuid());
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }



            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            // Links inside the loaded content are not followed.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }


        });
        // Sent with the same uuid as getPostByID; nothing here observes its result.
        mainViewModel.viewPost(post.getUuid());
    }

    @Override
    public void initView() {

    }

    @Override
    public void inject() {
        // Fills the retrofit field from the application's Dagger component.
        FoodApplication.get().getApplicationComponent().inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_detail;
    }

    @Override
    public void setClickListener() {
        getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

        getBinding().btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().btnLike.setVisibility(View.GONE);
                getBinding().btnUnLike.setVisibility(View.VISIBLE);
                // The post is copied into a Favorite by serializing it to JSON and reading it
                // back, so only fields whose JSON names match carry over.
                Favorite favorite = new Gson().fromJson(new Gson().toJson(post), Favorite.class);
                FoodApplication.get().getDatabase().foodDao().insertFavorite(favorite);
                // The event carries no data, so listeners have to re-read the database to see the
                // change.
                EventBus.getDefault().post(new LoveDataChange());
            }
        });

        getBinding().btnUnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().btnLike.setVisibility(View.VISIBLE);
                getBinding().btnUnLike.setVisibility(View.GONE);

                // The Favorite is built the same way as in the like handler, from the same post.
                Favorite favorite = new Gson().fromJson(new Gson().toJson(post), Favorite.class);
                FoodApplication.get().getDatabase().foodDao().deleteFavorite(favorite);
                EventBus.getDefault().post(new LoveDataChange());
            }
        });

        getBinding().btnNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening notes goes through NoteActivity.openScreen and therefore through its ad
                // step as well.
                NoteActivity.openScreen(mActivity, post);
            }
        });
    }

    @Override
    public void setObserver() {
        // Runs for each emitted response while this fragment is active, and expects
        // response.getData() and its content to be non-null.
        mainViewModel.getRepos().observe(this, response -> {
            Document doc = Jsoup.parse(response.getData().getContent());
            // Embedded frames, scripts and ins elements are removed, so the WebView shows only the
            // article markup.
            doc.select("iframe").remove();
            doc.select("script").remove();
            doc.select("ins").remove();
            // Images are sized to the WebView width and lose any fixed height, so their height
            // follows the new width instead of staying fixed.
            doc.select("img").attr("width", "100%").removeAttr("height");
            String data;
            // Backslashes are always stripped. '#' is written as %23, because loadData treats a
            // raw '#' as the start of a URL fragment and would drop the text after it.
            if (doc.outerHtml().contains("#")) {
                // The Java literal "\\\\" is the regex for one backslash. The second step turns,
                // for example, "color:#fff" into "color:%23fff".
                data = doc.outerHtml().replaceAll("\\\\", "").replaceAll("#", "%23");
            } else {
                data = doc.outerHtml().replaceAll("\\\\", "");
            }
            getBinding().webView.loadData(data, "text/html; charset=utf-8", "UTF-8");
            // The cleaned HTML, with %23 already applied, is what gets stored, so
            // getPostFromDatabase can pass it straight to loadData on a later visit.
            post.setContent(data);
            // The post is converted to a Recent by the same JSON round trip and inserted, and
            // RecentDataChange then tells listeners to reload.
            Recent recent = new Gson().fromJson(new Gson().toJson(post), Recent.class);
            FoodApplication.get().getDatabase().foodDao().insertRecent(recent);
            EventBus.getDefault().post(new RecentDataChange());
            // Handler() binds to the main thread's looper here. The progress bar is hidden one
            // second after loadData, not when the page finishes, because onPageFinished is empty.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().progressBar.setVisibility(View.GONE);
                }
            }, 1000);
        });
    }

    /**
     * Any non-null row for this uuid counts as a favorite. Afterwards exactly one of the like and
     * unlike buttons is visible.
     */
    private void checkFavorite() {
        if (FoodApplication.get().getDatabase().foodDao().checkFavorite(post.getUuid()) != null) {
            getBinding().btnLike.setVisibility(View.GONE);
            getBinding().btnUnLike.setVisibility(View.VISIBLE);
        } else {
            getBinding().btnLike.setVisibility(View.VISIBLE);
            getBinding().btnUnLike.setVisibility(View.GONE);
        }
    }

    /**
     * If a cached copy exists it is shown at once and the spinner hides after 500 ms. Otherwise
     * the spinner stays until the network response handler hides it.
     */
    private void getPostFromDatabase() {
        Post fromDB = FoodApplication.get().getDatabase().foodDao().getRecentByUUID(post.getUuid());
        if (fromDB != null) {
            getBinding().webView.loadData(fromDB.getContent(), "text/html; charset=utf-8", "UTF-8");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().progressBar.setVisibility(View.GONE);
                }
            }, 500);
        }

    }

    private void showSnackBar() {
        Snackbar mySnackbar = Snackbar.make(getBinding().webView, "Có lỗi đã xảy ra", 1000);

        mySnackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
            }

            @Override
            public void onShown(Snackbar transientBottomBar) {
                super.onShown(transientBottomBar);
            }
        });

    }

}
