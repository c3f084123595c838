/*
 * Shows a list through a NewAdapter that initData creates with no arguments and attaches to
 * rcvContent; the other lifecycle hooks do nothing.
 */
package com.cydatix.monanngon.nauanngon.ui.home.view;

import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment;
import com.cydatix.monanngon.nauanngon.databinding.FragmentNewBinding;
import com.cydatix.monanngon.nauanngon.ui.home.adapter.NewAdapter;

public class NewFoodFragment
        extends BaseFoodFragment<FragmentNewBinding> {
    private NewAdapter newAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_new;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // No list or context is passed in, unlike the adapters of the other home pages.
        newAdapter = new NewAdapter();
        getBinding().rcvContent.setAdapter(newAdapter);
    }

    @Override
    public void inject() {

    }

    @Override
    public void setClickListener() {

    }

    @Override
    public void setObserver() {

    }
}
