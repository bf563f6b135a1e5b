/*
 * Binds the layout_margin_top_span layout, whose root is a single plain View with no children.
 * bind does no ID lookup or cast. It stores the same view as both the root and viewTopSpan, so any
 * view type is accepted.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torretia.newmymvpkotlin.R;

public final class LayoutMarginTopSpanBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final View viewTopSpan;

  private LayoutMarginTopSpanBinding(@NonNull View rootView, @NonNull View viewTopSpan) {
    this.rootView = rootView;
    this.viewTopSpan = viewTopSpan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarginTopSpanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarginTopSpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_margin_top_span, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarginTopSpanBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass straight into the constructor, since nothing here
    // dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the root, so getRoot() and viewTopSpan return one shared View.
    return new LayoutMarginTopSpanBinding(rootView, rootView);
  }
}
