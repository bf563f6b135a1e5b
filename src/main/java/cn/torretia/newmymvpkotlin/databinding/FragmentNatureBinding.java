/*
 * Binds the fragment_nature layout by resolving two children, a RecyclerView and a LinearLayout,
 * under a LinearLayout root. inflate creates the tree and delegates to bind. bind either returns a
 * fully populated binding or throws, naming the first child id it could not find.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class FragmentNatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fnRv;

  @NonNull
  public final LinearLayout llBanner;

  private FragmentNatureBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fnRv,
      @NonNull LinearLayout llBanner) {
    this.rootView = rootView;
    this.fnRv = fnRv;
    this.llBanner = llBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the caller must
    // supply a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNatureBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id is reported. If both children are missing, fn_rv is the one
    // named in the error.
    missingId: {
      id = R.id.fn_rv;
      RecyclerView fnRv = ViewBindings.findChildViewById(rootView, id);
      if (fnRv == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other type
      // throws a ClassCastException here.
      return new FragmentNatureBinding((LinearLayout) rootView, fnRv, llBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
