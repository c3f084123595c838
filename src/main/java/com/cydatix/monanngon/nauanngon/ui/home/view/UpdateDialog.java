/*
 * Full-screen dialog that shows an update's version name and description with two buttons: one
 * runs the caller's ClickButton callback and closes, the other just closes. newInstance stores the
 * three values in plain fields, and onCreateView reads them through setLabel. The dialog therefore
 * has to be made through newInstance rather than the bare constructor.
 */
package com.cydatix.monanngon.nauanngon.ui.home.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.base.BaseFoodDialogFragment;
import com.cydatix.monanngon.nauanngon.databinding.DialogUpdateBinding;

public class UpdateDialog
        extends BaseFoodDialogFragment {
    private DialogUpdateBinding binding;
    private String versionName;
    private String updateContent;
    /**
     * Set only by newInstance and not kept in arguments, so it is null on an instance the system
     * recreates.
     */
    private ClickButton clickButton;

    public static UpdateDialog newInstance(String updateContent, String versionName, ClickButton clickButton) {
        UpdateDialog updateDialog = new UpdateDialog();
        updateDialog.versionName = versionName;
        updateDialog.updateContent = updateContent;
        updateDialog.clickButton = clickButton ;
        return updateDialog;
    }

    /**
     * An instance that the system recreates, after a rotation say, has lost what newInstance gave
     * it, its click callback with it, so it closes. The home screen checks the version again on
     * each start and shows a new one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (clickButton == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setLabel writes into this binding, so it runs right after inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_update, container, false);
        setLabel();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Done in onStart, once the dialog window exists; the transparent background drops the
            // default dialog frame so only the inflated layout shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void setLabel() {
        binding.tvUpdateContent.setText(updateContent);
        binding.tvNewVersion.setText(versionName);
        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissal, and dismissAllowingStateLoss also closes the
                // dialog after the state has been saved, where a plain dismiss would throw.
                clickButton.onClickButton();
                dismissAllowingStateLoss();
            }
        });
        binding.btnLate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Called only when btnUpdate is tapped, never from btnLate.
     */
    public interface ClickButton {
        void onClickButton();
    }
}
