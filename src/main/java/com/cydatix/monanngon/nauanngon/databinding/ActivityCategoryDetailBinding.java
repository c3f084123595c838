/*
 * Holds the back button, title and RecyclerView of the category detail layout. The views are found
 * once, so a screen reads them as fields instead of looking each one up again.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout activity_category_detail, one field per view id the code reads.
 */
public class ActivityCategoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView tvTitle;

  protected ActivityCategoryDetailBinding(@NonNull View root,
      @NonNull TextView btnBack,
      @NonNull RecyclerView rcvContent,
      @NonNull TextView tvTitle) {
    // super(root) keeps the root view, which getRoot returns.
    super(root);
    this.btnBack = btnBack;
    this.rcvContent = rcvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View root) {
    // Looks up each view under root by its id and passes them in constructor order. findViewById
    // gives null for an id the layout lacks.
    return new ActivityCategoryDetailBinding(root,
        root.findViewById(R.id.btnBack),
        root.findViewById(R.id.rcvContent),
        root.findViewById(R.id.tvTitle));
  }
}
