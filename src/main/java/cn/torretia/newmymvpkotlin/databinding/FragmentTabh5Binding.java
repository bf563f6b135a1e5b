/*
 * Binds the fragment_tabh5 layout, whose root element is itself a WebView, so no child lookups
 * take place. inflate creates the view and passes it to bind, which only checks for null and
 * casts.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torretia.newmymvpkotlin.R;

public final class FragmentTabh5Binding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  private FragmentTabh5Binding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabh5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabh5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_tabh5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabh5Binding bind(@NonNull View rootView) {
    // An explicit null check: with no child lookups, nothing else would touch rootView before the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the layout's root is not a WebView.
    return new FragmentTabh5Binding((WebView) rootView);
  }
}
