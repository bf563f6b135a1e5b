/*
 * Holds the views of the dialog_ad2 layout: a RelativeLayout root with one ImageView and two
 * TextViews, all required. Inflating goes through bind, which looks up close2, pay_now and
 * tv_confirm in that order and throws a NullPointerException naming the first absent id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class DialogAd2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close2;

  @NonNull
  public final TextView payNow;

  @NonNull
  public final TextView tvConfirm;

  private DialogAd2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView close2,
      @NonNull TextView payNow, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.close2 = close2;
    this.payNow = payNow;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the value passed on; parent only
    // supplies layout params unless attachToParent asks for addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_ad2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAd2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.close2;
      ImageView close2 = ViewBindings.findChildViewById(rootView, id);
      if (close2 == null) {
        break missingId;
      }

      // Ids with underscores map to camel-case fields, so pay_now is stored in payNow and
      // tv_confirm in tvConfirm.
      id = R.id.pay_now;
      TextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout, matching getRoot's
      // return type.
      return new DialogAd2Binding((RelativeLayout) rootView, close2, payNow, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
