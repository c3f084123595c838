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
import com.cydatix.monanngon.nauanngon.databinding.DialogRatingBinding;

/**
 * Full-screen prompt asking for a rating. "Rate" runs the callback and closes the dialog; the
 * other button only closes it. Empty texts keep the layout's own wording.
 */
public class RatingFoodDialog
        extends BaseFoodDialogFragment {
    private DialogRatingBinding binding;
    private String title;
    private String rateContent;
    private ClickButton clickButton;

    /**
     * The values live in plain fields, not fragment arguments, so only an instance built by this
     * method carries them.
     */
    public static RatingFoodDialog newInstance(String rateContent, String title, ClickButton clickButton) {
        RatingFoodDialog ratingDialog = new RatingFoodDialog();
        ratingDialog.title = title;
        ratingDialog.rateContent = rateContent;
        ratingDialog.clickButton = clickButton;
        return ratingDialog;
    }

    /**
     * An instance that the system recreates, after a rotation say, has lost what newInstance gave
     * it, its click callback with it, so it closes. The rate button opens a new one.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rating, container, false);
        setLabel();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // As in UpdateDialog: dialog_rating draws its own frame over a transparent window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void setLabel() {
        if (title != null && !title.isEmpty()) {
            binding.tvTitle.setText(title);
        }
        if (rateContent != null && !rateContent.isEmpty()) {
            binding.tvRateContent.setText(rateContent);
        }
        binding.btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public interface ClickButton {
        void onClickButton();
    }
}
