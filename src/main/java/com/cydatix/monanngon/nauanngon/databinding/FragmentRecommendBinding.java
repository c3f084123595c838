/*
 * Gives typed access to fragment_recommend's btnBack TextView, rcvContent RecyclerView and
 * swipeToRefresh layout; bind finds each once below the given root and the constructor keeps them
 * in final fields.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout fragment_recommend, one field per view id the code reads.
 */
public class FragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  protected FragmentRecommendBinding(@NonNull View root,
      @NonNull TextView btnBack,
      @NonNull RecyclerView rcvContent,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    super(root);
    this.btnBack = btnBack;
    this.rcvContent = rcvContent;
    this.swipeToRefresh = swipeToRefresh;
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View root) {
    // findViewById takes its type from the parameter it fills, so a view of another class fails
    // here with ClassCastException; a missing id yields null rather than an error.
    return new FragmentRecommendBinding(root,
        root.findViewById(R.id.btnBack),
        root.findViewById(R.id.rcvContent),
        root.findViewById(R.id.swipeToRefresh));
  }
}
