/*
 * Gives typed access to fragment_discovery's btnSearch TextView, rcvContent RecyclerView and
 * swipeToRefresh layout, each found once under the root passed to bind and kept in a final field.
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
 * Binding for layout fragment_discovery, one field per view id the code reads.
 */
public class FragmentDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  protected FragmentDiscoveryBinding(@NonNull View root,
      @NonNull TextView btnSearch,
      @NonNull RecyclerView rcvContent,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    super(root);
    this.btnSearch = btnSearch;
    this.rcvContent = rcvContent;
    this.swipeToRefresh = swipeToRefresh;
  }

  @NonNull
  public static FragmentDiscoveryBinding bind(@NonNull View root) {
    // Each lookup's type is inferred from the matching constructor parameter, so a layout view of
    // another class throws ClassCastException during bind; a missing id gives null instead.
    return new FragmentDiscoveryBinding(root,
        root.findViewById(R.id.btnSearch),
        root.findViewById(R.id.rcvContent),
        root.findViewById(R.id.swipeToRefresh));
  }
}
