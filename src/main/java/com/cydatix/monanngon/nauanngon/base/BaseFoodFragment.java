package com.cydatix.monanngon.nauanngon.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of every fragment. Once its view exists it runs inject, initView, initData,
 * setClickListener and setObserver, in that order.
 */
public abstract class BaseFoodFragment<T extends ViewDataBinding> extends Fragment {
    protected AppCompatActivity mActivity;
    private T binding;

    public abstract int getLayoutRes();

    public abstract void inject();

    public abstract void initView();

    public abstract void initData();

    public abstract void setClickListener();

    public abstract void setObserver();

    public T getBinding() {
        return binding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // inject fills the fields initData uses, and initData makes what setObserver observes.
        inject();
        initView();
        initData();
        setClickListener();
        setObserver();
    }
}
