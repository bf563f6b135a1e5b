/*
 * Binds the item_sleep_common layout, a LinearLayout root with six required children: three text
 * views and three image views. The root itself is also exposed a second time as iscLl. inflate
 * builds the tree and delegates to bind. bind resolves the six children by ID in a fixed order and
 * stops at the first miss with a NullPointerException naming that ID. When all six are found, it
 * reuses the root for the extra field instead of searching for it.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemSleepCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, as in the lookup below, not as an image view.
   */
  @NonNull
  public final TextView imIcBackWhite;

  @NonNull
  public final ImageView imIvIsVip;

  @NonNull
  public final ImageView imIvPlay;

  @NonNull
  public final TextView imTvCurrent;

  @NonNull
  public final TextView imTvDuration;

  @NonNull
  public final ImageView imTvPosition;

  /**
   * The same object as rootView, so getRoot() and iscLl always refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout iscLl;

  private ItemSleepCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imIcBackWhite, @NonNull ImageView imIvIsVip, @NonNull ImageView imIvPlay,
      @NonNull TextView imTvCurrent, @NonNull TextView imTvDuration,
      @NonNull ImageView imTvPosition, @NonNull LinearLayout iscLl) {
    this.rootView = rootView;
    this.imIcBackWhite = imIcBackWhite;
    this.imIvIsVip = imIvIsVip;
    this.imIvPlay = imIvPlay;
    this.imTvCurrent = imTvCurrent;
    this.imTvDuration = imTvDuration;
    this.imTvPosition = imTvPosition;
    this.iscLl = iscLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only sets layout params; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_sleep_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepCommonBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order: im_ic_back_white, im_iv_is_vip, im_iv_play, im_tv_current,
    // im_tv_duration, im_tv_position. For example, if the first three are found but im_tv_current
    // is not, id is left at R.id.im_tv_current, and the last two are never looked up.
    missingId: {
      id = R.id.im_ic_back_white;
      TextView imIcBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (imIcBackWhite == null) {
        break missingId;
      }

      id = R.id.im_iv_is_vip;
      ImageView imIvIsVip = ViewBindings.findChildViewById(rootView, id);
      if (imIvIsVip == null) {
        break missingId;
      }

      id = R.id.im_iv_play;
      ImageView imIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imIvPlay == null) {
        break missingId;
      }

      id = R.id.im_tv_current;
      TextView imTvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (imTvCurrent == null) {
        break missingId;
      }

      id = R.id.im_tv_duration;
      TextView imTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (imTvDuration == null) {
        break missingId;
      }

      id = R.id.im_tv_position;
      ImageView imTvPosition = ViewBindings.findChildViewById(rootView, id);
      if (imTvPosition == null) {
        break missingId;
      }

      // No lookup is needed because iscLl is the root view itself. The cast matches the one used
      // for rootView, so both fields hold the same reference.
      LinearLayout iscLl = (LinearLayout) rootView;

      // Reached only when all six children are present; a root that is not a LinearLayout fails
      // the cast above with ClassCastException.
      return new ItemSleepCommonBinding((LinearLayout) rootView, imIcBackWhite, imIvIsVip, imIvPlay,
          imTvCurrent, imTvDuration, imTvPosition, iscLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
