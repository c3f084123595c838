/*
 * Gives typed access to the seven views of fragment_detail that the code reads: five TextViews, a
 * ProgressBar and a WebView. bind looks each up once beneath the given root, and the constructor
 * copies them into final fields.
 */
package com.cydatix.monanngon.nauanngon.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydatix.monanngon.nauanngon.R;

/**
 * Binding for layout fragment_detail, one field per view id the code reads.
 */
public class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnLike;

  @NonNull
  public final TextView btnNote;

  @NonNull
  public final TextView btnUnLike;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  protected FragmentDetailBinding(@NonNull View root,
      @NonNull TextView btnBack,
      @NonNull TextView btnLike,
      @NonNull TextView btnNote,
      @NonNull TextView btnUnLike,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    super(root);
    this.btnBack = btnBack;
    this.btnLike = btnLike;
    this.btnNote = btnNote;
    this.btnUnLike = btnUnLike;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View root) {
    // Arguments match the constructor only by position; the five TextView lookups can be reordered
    // without a compile error yet bind the wrong views. A view whose real class differs from the
    // parameter's type throws ClassCastException here, and an absent id yields null.
    return new FragmentDetailBinding(root,
        root.findViewById(R.id.btnBack),
        root.findViewById(R.id.btnLike),
        root.findViewById(R.id.btnNote),
        root.findViewById(R.id.btnUnLike),
        root.findViewById(R.id.progressBar),
        root.findViewById(R.id.tvTitle),
        root.findViewById(R.id.webView));
  }
}
