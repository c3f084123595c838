/*
 * Gives typed access to the four TextViews of the dialog_update layout; bind finds each once under
 * the given root and the constructor stores them in final fields.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout dialog_update, one field per view id the code reads.
 */
public class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLate;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvUpdateContent;

  protected DialogUpdateBinding(@NonNull View root,
      @NonNull TextView btnLate,
      @NonNull TextView btnUpdate,
      @NonNull TextView tvNewVersion,
      @NonNull TextView tvUpdateContent) {
    super(root);
    this.btnLate = btnLate;
    this.btnUpdate = btnUpdate;
    this.tvNewVersion = tvNewVersion;
    this.tvUpdateContent = tvUpdateContent;
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View root) {
    // Every argument is a TextView matched to the constructor by position alone, so reordering
    // these lookups compiles yet binds fields to the wrong views; an absent id gives null.
    return new DialogUpdateBinding(root,
        root.findViewById(R.id.btnLate),
        root.findViewById(R.id.btnUpdate),
        root.findViewById(R.id.tvNewVersion),
        root.findViewById(R.id.tvUpdateContent));
  }
}
