/*
 * Holds activity_splash's mainFrame container as a typed final field, which bind fills by a single
 * lookup under the given root.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout activity_splash, one field per view id the code reads.
 */
public class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainFrame;

  protected ActivitySplashBinding(@NonNull View root,
      @NonNull FrameLayout mainFrame) {
    super(root);
    this.mainFrame = mainFrame;
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View root) {
    // A missing id makes this lookup return null rather than throw.
    return new ActivitySplashBinding(root,
        root.findViewById(R.id.mainFrame));
  }
}
