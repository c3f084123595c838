/*
 * Gives typed access to fragment_note's three TextViews and its EditText, each found once under
 * the root passed to bind and held in final fields.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout fragment_note, one field per view id the code reads.
 */
public class FragmentNoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final TextView tvTitle;

  protected FragmentNoteBinding(@NonNull View root,
      @NonNull TextView btnBack,
      @NonNull TextView btnSave,
      @NonNull EditText edtNote,
      @NonNull TextView tvTitle) {
    super(root);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.edtNote = edtNote;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View root) {
    // Lookups follow the constructor's parameter order; swapping the TextView ones still compiles
    // but misbinds them, while the EditText lookup throws ClassCastException if that id names
    // another kind of view.
    return new FragmentNoteBinding(root,
        root.findViewById(R.id.btnBack),
        root.findViewById(R.id.btnSave),
        root.findViewById(R.id.edtNote),
        root.findViewById(R.id.tvTitle));
  }
}
