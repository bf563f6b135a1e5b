/*
 * Binds the item_vip layout: a LinearLayout root with five required children, four text views and
 * one image view. inflate builds the tree and delegates to bind. bind resolves each child by ID in
 * a fixed order and constructs the binding only if every lookup succeeds. The first child that
 * cannot be found aborts the call with a NullPointerException built from that child's resource
 * name.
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

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not an image view, so text and drawables are set through TextView methods.
   */
  @NonNull
  public final TextView icon;

  /**
   * Looked up and typed as an ImageView.
   */
  @NonNull
  public final ImageView llIsPreferential;

  @NonNull
  public final TextView tvDisPrice;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvOrgPrice;

  private ItemVipBinding(@NonNull LinearLayout rootView, @NonNull TextView icon,
      @NonNull ImageView llIsPreferential, @NonNull TextView tvDisPrice,
      @NonNull TextView tvItemTitle, @NonNull TextView tvOrgPrice) {
    this.rootView = rootView;
    this.icon = icon;
    this.llIsPreferential = llIsPreferential;
    this.tvDisPrice = tvDisPrice;
    this.tvItemTitle = tvItemTitle;
    this.tvOrgPrice = tvOrgPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icon, llIsPreferential, tvDisPrice, tvItemTitle, tvOrgPrice. For example, if
    // icon and llIsPreferential are found but tvDisPrice is missing, the block exits with id set
    // to R.id.tvDisPrice, and tvItemTitle and tvOrgPrice are not checked.
    missingId: {
      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llIsPreferential;
      ImageView llIsPreferential = ViewBindings.findChildViewById(rootView, id);
      if (llIsPreferential == null) {
        break missingId;
      }

      id = R.id.tvDisPrice;
      TextView tvDisPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPrice == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvOrgPrice;
      TextView tvOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemVipBinding((LinearLayout) rootView, icon, llIsPreferential, tvDisPrice,
          tvItemTitle, tvOrgPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
