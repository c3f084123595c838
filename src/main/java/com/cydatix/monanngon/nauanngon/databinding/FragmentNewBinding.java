/*
 * Gives typed access to fragment_new's one RecyclerView, rcvContent, found once under the root
 * passed to bind and kept in a final field.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout fragment_new, one field per view id the code reads.
 */
public class FragmentNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvContent;

  protected FragmentNewBinding(@NonNull View root,
      @NonNull RecyclerView rcvContent) {
    super(root);
    this.rcvContent = rcvContent;
  }

  @NonNull
  public static FragmentNewBinding bind(@NonNull View root) {
    // Throws ClassCastException if the view with this id is not a RecyclerView.
    return new FragmentNewBinding(root,
        root.findViewById(R.id.rcvContent));
  }
}
