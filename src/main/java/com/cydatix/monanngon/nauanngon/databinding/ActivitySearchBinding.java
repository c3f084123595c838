/*
 * Wraps the activity_search layout's mainFrame container in a typed final field, filled once by
 * bind from the view tree under root.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout activity_search, one field per view id the code reads.
 */
public class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainFrame;

  protected ActivitySearchBinding(@NonNull View root,
      @NonNull FrameLayout mainFrame) {
    super(root);
    this.mainFrame = mainFrame;
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View root) {
    // findViewById yields null when the id is missing from root's subtree.
    return new ActivitySearchBinding(root,
        root.findViewById(R.id.mainFrame));
  }
}
