/*
 * Gives typed access to fragment_home's layoutContent and layoutLoading containers, its TabLayout
 * and its ViewPager; bind finds each once under the given root and stores them in final fields.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout fragment_home, one field per view id the code reads.
 */
public class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentHomeBinding(@NonNull View root,
      @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout layoutLoading,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    super(root);
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View root) {
    // The order of these lookups must follow the constructor's parameters; each result is cast to
    // that parameter's type, so a view of another class throws ClassCastException and an absent id
    // passes null.
    return new FragmentHomeBinding(root,
        root.findViewById(R.id.layoutContent),
        root.findViewById(R.id.layoutLoading),
        root.findViewById(R.id.tabLayout),
        root.findViewById(R.id.viewPager));
  }
}
