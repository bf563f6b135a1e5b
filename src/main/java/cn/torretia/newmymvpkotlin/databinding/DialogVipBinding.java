/*
 * Binds layout dialog_vip, rooted in a RelativeLayout, to two TextView fields. inflate inflates
 * the layout and calls bind, and bind may also wrap an already inflated view. bind requires both
 * children, and if either is absent it throws a NullPointerException naming the first missing one.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Java 版 ViewBinding
 */
public final class DialogVipBinding implements ViewBinding {
  /**
   * Returned by getRoot. Typed RelativeLayout because bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvToVipBreak;

  @NonNull
  public final TextView tvToVipOk;

  /**
   * Private: instances come only from bind, after both lookups succeed.
   */
  private DialogVipBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvToVipBreak,
      @NonNull TextView tvToVipOk) {
    this.rootView = rootView;
    this.tvToVipBreak = tvToVipBreak;
    this.tvToVipOk = tvToVipOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root instead of the parent, and
    // parent.addView handles attachment when asked.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // tvToVipBreak is checked before tvToVipOk, so when both are missing the message names
    // tvToVipBreak.
    missingId: {
      id = R.id.tvToVipBreak;
      TextView tvToVipBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvToVipBreak == null) {
        break missingId;
      }

      id = R.id.tvToVipOk;
      TextView tvToVipOk = ViewBindings.findChildViewById(rootView, id);
      if (tvToVipOk == null) {
        break missingId;
      }

      return new DialogVipBinding((RelativeLayout) rootView, tvToVipBreak, tvToVipOk);
    }
    // getResourceName gives the package:type/name form, such as one ending in id/tvToVipOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
