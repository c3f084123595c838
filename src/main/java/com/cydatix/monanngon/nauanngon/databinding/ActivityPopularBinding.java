/*
 * Gives typed access to the two FrameLayouts of activity_popular, adViewContainer and mainFrame,
 * each found once under the root passed to bind.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout activity_popular, one field per view id the code reads.
 */
public class ActivityPopularBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout mainFrame;

  protected ActivityPopularBinding(@NonNull View root,
      @NonNull FrameLayout adViewContainer,
      @NonNull FrameLayout mainFrame) {
    super(root);
    this.adViewContainer = adViewContainer;
    this.mainFrame = mainFrame;
  }

  @NonNull
  public static ActivityPopularBinding bind(@NonNull View root) {
    // Lookups are passed by position and both are FrameLayouts, so swapping them would still
    // compile but bind each field to the other view.
    return new ActivityPopularBinding(root,
        root.findViewById(R.id.adViewContainer),
        root.findViewById(R.id.mainFrame));
  }
}
