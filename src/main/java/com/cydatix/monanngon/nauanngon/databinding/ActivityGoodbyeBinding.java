package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_goodbye; the code reads none of its views.
 */
public class ActivityGoodbyeBinding extends ViewDataBinding {
  protected ActivityGoodbyeBinding(@NonNull View root) {
    super(root);
  }

  @NonNull
  public static ActivityGoodbyeBinding bind(@NonNull View root) {
    return new ActivityGoodbyeBinding(root);
  }
}
