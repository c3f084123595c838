/*
 * Gives typed access to activity_main's mainFrame container, looked up once under the root passed
 * to bind and kept in a final field.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout activity_main, one field per view id the code reads.
 */
public class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainFrame;

  protected ActivityMainBinding(@NonNull View root,
      @NonNull FrameLayout mainFrame) {
    super(root);
    this.mainFrame = mainFrame;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View root) {
    // findViewById returns null when no view under root carries this id.
    return new ActivityMainBinding(root,
        root.findViewById(R.id.mainFrame));
  }
}
