package com.cydatix.monanngon.nauanngon.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatix.monanngon.nauanngon.FoodApplication;

/**
 * Base of every screen. onCreate runs doFirstMethod, sets the layout through its binding, reads the
 * intent, puts the fragment from initFragment (if any) into getFrame, then runs doAfterOnCreate.
 */
public abstract class BaseFoodActivity<T extends ViewDataBinding> extends AppCompatActivity {
    private T binding;

    public abstract int getLayoutRes();

    public abstract int getFrame();

    /**
     * Returns null when the screen has no fragment.
     */
    public abstract BaseFoodFragment initFragment();

    public abstract void getDataFromIntent();

    public abstract void doAfterOnCreate();

    public void doFirstMethod() {

    }

    public T getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doFirstMethod();
        binding = DataBindingUtil.setContentView(this, getLayoutRes());
        // initFragment may use what getDataFromIntent stored, so the intent is read first.
        getDataFromIntent();
        BaseFoodFragment fragment = initFragment();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(getFrame(), fragment).commit();
        }
        doAfterOnCreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // FoodApplication has no pause or resume of its own, so every screen reports them.
        FoodApplication.get().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FoodApplication.get().onResume();
    }
}
