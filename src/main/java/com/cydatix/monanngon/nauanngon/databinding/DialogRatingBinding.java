/*
 * Gives typed access to the four TextViews of the dialog_rating layout, found once under the root
 * handed to bind and kept in final fields.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout dialog_rating, one field per view id the code reads.
 */
public class DialogRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLate;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView tvRateContent;

  @NonNull
  public final TextView tvTitle;

  protected DialogRatingBinding(@NonNull View root,
      @NonNull TextView btnLate,
      @NonNull TextView btnRate,
      @NonNull TextView tvRateContent,
      @NonNull TextView tvTitle) {
    super(root);
    this.btnLate = btnLate;
    this.btnRate = btnRate;
    this.tvRateContent = tvRateContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View root) {
    // All four arguments are TextViews passed by position, so their order must follow the
    // constructor's; a swap compiles silently and binds the wrong view, and a missing id yields
    // null.
    return new DialogRatingBinding(root,
        root.findViewById(R.id.btnLate),
        root.findViewById(R.id.btnRate),
        root.findViewById(R.id.tvRateContent),
        root.findViewById(R.id.tvTitle));
  }
}
