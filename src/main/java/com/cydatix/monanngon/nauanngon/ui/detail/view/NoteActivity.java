/*
 * Hosts NoteFragment for one post. It receives the post as the "post" serializable extra and
 * passes it on through the fragment's public food field. Opening through openScreen and leaving
 * through back both happen only inside the full-screen ad callback.
 */
package com.cydatix.monanngon.nauanngon.ui.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodActivity;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.ActivityNoteBinding;
import com.cydatix.monanngon.nauanngon.lisener.FoodCloseAds;
import com.cydatix.monanngon.nauanngon.model.Post;

public class NoteActivity extends BaseFoodActivity<ActivityNoteBinding> {

    /**
     * Assigned only in getDataFromIntent; initFragment reads it, so that step must come first or
     * the fragment gets null.
     */
    private Post post;

    @Override
    public void getDataFromIntent() {
        post = (Post) getIntent().getSerializableExtra("post");
    }

    @Override
    public void doAfterOnCreate() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // As on the detail screen, the status bar colour is applied only from API 23 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.colorPrimary));
        }
    }

    @Override
    public BaseFoodFragment initFragment() {
        NoteFragment fragment = new NoteFragment();
        // Set directly on the public field rather than through a setter, and NoteFragment reads it
        // in initData and save.
        fragment.food = post;
        return fragment;
    }

    public static void openScreen(Context context, Post post) {
        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {
                // Built only inside onCloseAds, under the same "post" key that getDataFromIntent
                // reads.
                Intent intent = new Intent(context, NoteActivity.class);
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
        return R.layout.activity_note;
    }

    @Override
    public void onBackPressed() {

        FoodApplication.get().showFullAds(new FoodCloseAds() {
            @Override
            public void onCloseAds() {
                // The default back action runs only once the ad callback fires.
                NoteActivity.super.onBackPressed();
            }
        });
    }
}
