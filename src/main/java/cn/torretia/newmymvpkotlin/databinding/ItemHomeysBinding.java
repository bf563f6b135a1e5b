/*
 * Binds the item_homeys layout: a ConstraintLayout root holding an image and a text view, both
 * required. inflate builds the tree from the resource and delegates to bind. bind looks up each
 * child by ID, fails fast on the first one it cannot find, and otherwise stores all views in the
 * final fields for the binding's lifetime.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemHomeysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemYsVip;

  @NonNull
  public final TextView tvYsName;

  private ItemHomeysBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemYsVip,
      @NonNull TextView tvYsName) {
    this.rootView = rootView;
    this.ivItemYsVip = ivItemYsVip;
    this.tvYsName = tvYsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached during inflation, so it only shapes layout params. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_homeys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeysBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both children are missing, the error names ivItemYsVip,
    // the first one checked.
    missingId: {
      id = R.id.ivItemYsVip;
      ImageView ivItemYsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemYsVip == null) {
        break missingId;
      }

      id = R.id.tvYsName;
      TextView tvYsName = ViewBindings.findChildViewById(rootView, id);
      if (tvYsName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails at this cast.
      return new ItemHomeysBinding((ConstraintLayout) rootView, ivItemYsVip, tvYsName);
    }
    // The error text is the fixed prefix followed by the full resource name of the ID held when
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
