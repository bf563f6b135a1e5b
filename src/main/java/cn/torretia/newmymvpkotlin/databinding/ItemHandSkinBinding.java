/*
 * Binds the item_hand_skin layout: two ImageViews under a ConstraintLayout root, typically
 * inflated once per list item. inflate creates the tree and passes it to bind. bind finds both
 * children and builds the binding, or throws, naming the first missing one.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemHandSkinBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind's cast fails for any root of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemHandSkin;

  @NonNull
  public final ImageView ivItemVip;

  private ItemHandSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemHandSkin, @NonNull ImageView ivItemVip) {
    this.rootView = rootView;
    this.ivItemHandSkin = ivItemHandSkin;
    this.ivItemVip = ivItemVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_hand_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandSkinBinding bind(@NonNull View rootView) {
    int id;
    // The image view is checked before the VIP marker, so it is the one reported when both are
    // absent.
    missingId: {
      id = R.id.ivItemHandSkin;
      ImageView ivItemHandSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHandSkin == null) {
        break missingId;
      }

      id = R.id.ivItemVip;
      ImageView ivItemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVip == null) {
        break missingId;
      }

      // Runs only after both lookups have returned views.
      return new ItemHandSkinBinding((ConstraintLayout) rootView, ivItemHandSkin, ivItemVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
