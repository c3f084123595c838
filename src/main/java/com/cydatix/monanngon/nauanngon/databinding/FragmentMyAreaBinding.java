/*
 * Gives typed access to the four TextViews of fragment_my_area, found once under the root given to
 * bind and kept in final fields.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout fragment_my_area, one field per view id the code reads.
 */
public class FragmentMyAreaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLove;

  @NonNull
  public final TextView tvUserName;

  protected FragmentMyAreaBinding(@NonNull View root,
      @NonNull TextView btnInfo,
      @NonNull TextView btnLogin,
      @NonNull TextView btnLove,
      @NonNull TextView tvUserName) {
    super(root);
    this.btnInfo = btnInfo;
    this.btnLogin = btnLogin;
    this.btnLove = btnLove;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static FragmentMyAreaBinding bind(@NonNull View root) {
    // With four TextView arguments matched by position, reordering these lookups compiles yet
    // binds fields to the wrong views; an id absent from root's subtree gives null.
    return new FragmentMyAreaBinding(root,
        root.findViewById(R.id.btnInfo),
        root.findViewById(R.id.btnLogin),
        root.findViewById(R.id.btnLove),
        root.findViewById(R.id.tvUserName));
  }
}
