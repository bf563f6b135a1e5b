/*
 * Binds the customer-service page layout to typed fields: a LinearLayout root with an ImageView, a
 * ProgressBar and a WebView. inflate inflates without attaching, adds the root to the parent when
 * requested, then calls bind. bind resolves the children by id in field order and either builds
 * the binding or throws naming the first id not found. The pbNumber and wvAgreement ids are also
 * used by the agreement layout; each lookup is limited to this root's descendants, so the shared
 * names do not collide.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityServiceQqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBreak;

  @NonNull
  public final ProgressBar pbNumber;

  @NonNull
  public final WebView wvAgreement;

  private ActivityServiceQqBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBreak, @NonNull ProgressBar pbNumber, @NonNull WebView wvAgreement) {
    this.rootView = rootView;
    this.ivBreak = ivBreak;
    this.pbNumber = pbNumber;
    this.wvAgreement = wvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceQqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even though the root is not attached here.
    View root = inflater.inflate(R.layout.activity_service_qq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceQqBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was not found. For example, if the WebView is absent,
    // ivBreak and pbNumber are found and the error names R.id.wvAgreement.
    missingId: {
      id = R.id.ivBreak;
      ImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
      if (ivBreak == null) {
        break missingId;
      }

      id = R.id.pbNumber;
      ProgressBar pbNumber = ViewBindings.findChildViewById(rootView, id);
      if (pbNumber == null) {
        break missingId;
      }

      id = R.id.wvAgreement;
      WebView wvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (wvAgreement == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ActivityServiceQqBinding((LinearLayout) rootView, ivBreak, pbNumber, wvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
