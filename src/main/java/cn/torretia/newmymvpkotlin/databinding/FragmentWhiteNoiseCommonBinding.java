/*
 * Binds the fragment_white_noise_common layout: an ImageView and a RecyclerView under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind returns a binding with
 * both fields set, or throws, naming the first child it could not find.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class FragmentWhiteNoiseCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fmIvImg;

  @NonNull
  public final RecyclerView fmRv;

  private FragmentWhiteNoiseCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fmIvImg, @NonNull RecyclerView fmRv) {
    this.rootView = rootView;
    this.fmIvImg = fmIvImg;
    this.fmRv = fmRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhiteNoiseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhiteNoiseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root joins parent only through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_white_noise_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhiteNoiseCommonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order fm_iv_img then fm_rv. With both missing, the error names fm_iv_img,
    // because id is not updated after the first break.
    missingId: {
      id = R.id.fm_iv_img;
      ImageView fmIvImg = ViewBindings.findChildViewById(rootView, id);
      if (fmIvImg == null) {
        break missingId;
      }

      id = R.id.fm_rv;
      RecyclerView fmRv = ViewBindings.findChildViewById(rootView, id);
      if (fmRv == null) {
        break missingId;
      }

      // Both children were found at this point; the cast to LinearLayout throws if the root is of
      // another type.
      return new FragmentWhiteNoiseCommonBinding((LinearLayout) rootView, fmIvImg, fmRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
