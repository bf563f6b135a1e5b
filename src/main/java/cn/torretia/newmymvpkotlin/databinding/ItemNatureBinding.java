/*
 * Binds the item_nature layout, whose root is a RelativeLayout with four required children: two
 * images, a nested LinearLayout and a text view. Inflation and direct binding both end in bind.
 * bind checks the children one by one in a fixed order and builds the binding only when all four
 * are found. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemNatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inIvImg;

  @NonNull
  public final ImageView inIvVip;

  /**
   * Exposed as a container in its own right, so callers can change its children or visibility as a
   * group.
   */
  @NonNull
  public final LinearLayout inLl;

  @NonNull
  public final TextView inTvName;

  private ItemNatureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView inIvImg,
      @NonNull ImageView inIvVip, @NonNull LinearLayout inLl, @NonNull TextView inTvName) {
    this.rootView = rootView;
    this.inIvImg = inIvImg;
    this.inIvVip = inIvVip;
    this.inLl = inLl;
    this.inTvName = inTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only provides layout params; any attaching
    // happens just below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNatureBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that child. For example, if in_iv_img is
    // found but in_iv_vip is not, the loop leaves with id equal to R.id.in_iv_vip, and the message
    // names that resource; in_ll and in_tv_name are never checked.
    missingId: {
      id = R.id.in_iv_img;
      ImageView inIvImg = ViewBindings.findChildViewById(rootView, id);
      if (inIvImg == null) {
        break missingId;
      }

      id = R.id.in_iv_vip;
      ImageView inIvVip = ViewBindings.findChildViewById(rootView, id);
      if (inIvVip == null) {
        break missingId;
      }

      id = R.id.in_ll;
      LinearLayout inLl = ViewBindings.findChildViewById(rootView, id);
      if (inLl == null) {
        break missingId;
      }

      id = R.id.in_tv_name;
      TextView inTvName = ViewBindings.findChildViewById(rootView, id);
      if (inTvName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemNatureBinding((RelativeLayout) rootView, inIvImg, inIvVip, inLl, inTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
