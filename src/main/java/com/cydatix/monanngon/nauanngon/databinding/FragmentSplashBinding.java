package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_splash; the code reads none of its views.
 */
public class FragmentSplashBinding extends ViewDataBinding {
  protected FragmentSplashBinding(@NonNull View root) {
    super(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View root) {
    return new FragmentSplashBinding(root);
  }
}
