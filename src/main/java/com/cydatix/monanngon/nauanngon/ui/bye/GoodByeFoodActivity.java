package com.cydatix.monanngon.nauanngon.ui.bye;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodActivity;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.ActivityGoodbyeBinding;

/**
 * Says goodbye for a moment, then closes every activity of the app.
 */
public class GoodByeFoodActivity extends BaseFoodActivity<ActivityGoodbyeBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_goodbye;
    }

    @Override
    public BaseFoodFragment initFragment() {
        return null;
    }

    @Override
    public int getFrame() {
        return R.id.mainFrame;
    }

    @Override
    public void getDataFromIntent() {

    }

    @Override
    public void doAfterOnCreate() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishes this screen and the home screen below it, which closes the app.
                finishAffinity();
            }
        }, 1500);
    }

    /**
     * Opens at once: the caller has already shown the full-screen ad.
     */
    public static void openScreen(Context context) {
        Intent intent = new Intent(context, GoodByeFoodActivity.class);
        context.startActivity(intent);
    }
}
