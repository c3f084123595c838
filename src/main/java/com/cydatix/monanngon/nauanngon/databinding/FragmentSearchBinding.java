/*
 * Gives typed access to eight views of fragment_search: two TextViews, an EditText, a
 * LinearLayout, a NestedScrollView and three RecyclerViews. bind looks each up once beneath the
 * given root and the constructor stores them in final fields, so later code reads views without
 * searching the tree again.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout fragment_search, one field per view id the code reads.
 */
public class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDeleteHistory;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout layoutRecent;

  @NonNull
  public final NestedScrollView layoutSuggestion;

  @NonNull
  public final RecyclerView rclRecentSearch;

  @NonNull
  public final RecyclerView rclTag;

  @NonNull
  public final RecyclerView rcvContent;

  protected FragmentSearchBinding(@NonNull View root,
      @NonNull TextView btnBack,
      @NonNull TextView btnDeleteHistory,
      @NonNull EditText edtSearch,
      @NonNull LinearLayout layoutRecent,
      @NonNull NestedScrollView layoutSuggestion,
      @NonNull RecyclerView rclRecentSearch,
      @NonNull RecyclerView rclTag,
      @NonNull RecyclerView rcvContent) {
    super(root);
    this.btnBack = btnBack;
    this.btnDeleteHistory = btnDeleteHistory;
    this.edtSearch = edtSearch;
    this.layoutRecent = layoutRecent;
    this.layoutSuggestion = layoutSuggestion;
    this.rclRecentSearch = rclRecentSearch;
    this.rclTag = rclTag;
    this.rcvContent = rcvContent;
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View root) {
    // These lookups must keep the constructor's parameter order. The two TextViews and the three
    // RecyclerViews can be swapped among themselves without a compile error, yet each field would
    // then point at the wrong view; a view whose class differs from its parameter throws
    // ClassCastException, and an absent id gives null.
    return new FragmentSearchBinding(root,
        root.findViewById(R.id.btnBack),
        root.findViewById(R.id.btnDeleteHistory),
        root.findViewById(R.id.edtSearch),
        root.findViewById(R.id.layoutRecent),
        root.findViewById(R.id.layoutSuggestion),
        root.findViewById(R.id.rclRecentSearch),
        root.findViewById(R.id.rclTag),
        root.findViewById(R.id.rcvContent));
  }
}
