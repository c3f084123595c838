/*
 * Holds the two FrameLayout containers of the detail layout. A BaseFoodActivity typed with this
 * binding returns it from getBinding, and the screen reaches the containers through it.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout activity_detail, one field per view id the code reads.
 */
public class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout mainFrame;

  protected ActivityDetailBinding(@NonNull View root,
      @NonNull FrameLayout adViewContainer,
      @NonNull FrameLayout mainFrame) {
    super(root);
    this.adViewContainer = adViewContainer;
    this.mainFrame = mainFrame;
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View root) {
    // Finds both containers under root by id, in the constructor's order.
    return new ActivityDetailBinding(root,
        root.findViewById(R.id.adViewContainer),
        root.findViewById(R.id.mainFrame));
  }
}
