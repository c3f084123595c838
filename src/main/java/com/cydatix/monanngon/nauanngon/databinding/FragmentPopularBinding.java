/*
 * Gives typed access to fragment_popular's btnBack TextView, rcvContent RecyclerView and
 * swipeToRefresh layout, each looked up once under the root handed to bind and stored in a final
 * field.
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
 * Binding for layout fragment_popular, one field per view id the code reads.
 */
public class FragmentPopularBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  protected FragmentPopularBinding(@NonNull View root,
      @NonNull TextView btnBack,
      @NonNull RecyclerView rcvContent,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    super(root);
    this.btnBack = btnBack;
    this.rcvContent = rcvContent;
    this.swipeToRefresh = swipeToRefresh;
  }

  @NonNull
  public static FragmentPopularBinding bind(@NonNull View root) {
    // Each result is cast to its constructor parameter's type, so a layout view of a different
    // class throws ClassCastException during bind, and an absent id gives null.
    return new FragmentPopularBinding(root,
        root.findViewById(R.id.btnBack),
        root.findViewById(R.id.rcvContent),
        root.findViewById(R.id.swipeToRefresh));
  }
}
