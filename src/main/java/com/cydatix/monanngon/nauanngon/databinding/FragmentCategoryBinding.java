/*
 * Gives typed access to fragment_category's three TextViews and its RecyclerView; bind looks each
 * up once under the root and the constructor keeps them in final fields.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout fragment_category, one field per view id the code reads.
 */
public class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView btnViewTypeGrid;

  @NonNull
  public final TextView btnViewTypeList;

  @NonNull
  public final RecyclerView rcvContent;

  protected FragmentCategoryBinding(@NonNull View root,
      @NonNull TextView btnSearch,
      @NonNull TextView btnViewTypeGrid,
      @NonNull TextView btnViewTypeList,
      @NonNull RecyclerView rcvContent) {
    super(root);
    this.btnSearch = btnSearch;
    this.btnViewTypeGrid = btnViewTypeGrid;
    this.btnViewTypeList = btnViewTypeList;
    this.rcvContent = rcvContent;
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View root) {
    // findViewById infers its return type from the parameter it fills, so a view whose class
    // differs from the declared one throws ClassCastException here; the three TextView lookups
    // must stay in constructor order, since swapping them still compiles.
    return new FragmentCategoryBinding(root,
        root.findViewById(R.id.btnSearch),
        root.findViewById(R.id.btnViewTypeGrid),
        root.findViewById(R.id.btnViewTypeList),
        root.findViewById(R.id.rcvContent));
  }
}
