/*
 * Holds the back button, the rate button and the version-name text of the information layout.
 * These views are found once and then read as final fields.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout activity_infomation, one field per view id the code reads.
 */
public class ActivityInfomationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView tvVersionName;

  protected ActivityInfomationBinding(@NonNull View root,
      @NonNull TextView btnBack,
      @NonNull TextView btnRate,
      @NonNull TextView tvVersionName) {
    super(root);
    this.btnBack = btnBack;
    this.btnRate = btnRate;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ActivityInfomationBinding bind(@NonNull View root) {
    // Looks up the three views under root by id. findViewById gives null for any id the layout
    // does not contain.
    return new ActivityInfomationBinding(root,
        root.findViewById(R.id.btnBack),
        root.findViewById(R.id.btnRate),
        root.findViewById(R.id.tvVersionName));
  }
}
