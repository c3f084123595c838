/*
 * Holds the views of the favourites and recent-posts layout: an ad container, back and delete-all
 * buttons, three LinearLayout sections, the list and its title. Each is found once by id and read
 * as a final field.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout activity_love_food, one field per view id the code reads.
 */
public class ActivityLoveFoodBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnDeleteAll;

  /**
   * The three LinearLayouts are plain views, so a screen can switch them with toGone and toVisible
   * from ViewExtensions.
   */
  @NonNull
  public final LinearLayout layoutLove;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final LinearLayout layoutRecent;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView tvTitle;

  protected ActivityLoveFoodBinding(@NonNull View root,
      @NonNull FrameLayout adViewContainer,
      @NonNull TextView btnBack,
      @NonNull TextView btnDeleteAll,
      @NonNull LinearLayout layoutLove,
      @NonNull LinearLayout layoutNoData,
      @NonNull LinearLayout layoutRecent,
      @NonNull RecyclerView rcvContent,
      @NonNull TextView tvTitle) {
    super(root);
    this.adViewContainer = adViewContainer;
    this.btnBack = btnBack;
    this.btnDeleteAll = btnDeleteAll;
    this.layoutLove = layoutLove;
    this.layoutNoData = layoutNoData;
    this.layoutRecent = layoutRecent;
    this.rcvContent = rcvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLoveFoodBinding bind(@NonNull View root) {
    // Looks up all eight views under root by id and passes them in the constructor's order. Adding
    // a view means adding a field, a constructor parameter and a lookup here in the same position.
    return new ActivityLoveFoodBinding(root,
        root.findViewById(R.id.adViewContainer),
        root.findViewById(R.id.btnBack),
        root.findViewById(R.id.btnDeleteAll),
        root.findViewById(R.id.layoutLove),
        root.findViewById(R.id.layoutNoData),
        root.findViewById(R.id.layoutRecent),
        root.findViewById(R.id.rcvContent),
        root.findViewById(R.id.tvTitle));
  }
}
