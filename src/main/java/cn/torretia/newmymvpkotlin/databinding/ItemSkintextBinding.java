/*
 * Binds the item_skintext layout, a ConstraintLayout root with one text view and two image views.
 * inflate produces the tree and always passes it through bind. bind resolves the three children in
 * order and constructs the binding only if every lookup succeeds. Otherwise it reports the first
 * missing ID through a NullPointerException.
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

public final class ItemSkintextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so callers get TextView methods only unless they cast to a narrower
   * type.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final ImageView imTvPosition;

  /**
   * Held as an ImageView, matching the type used in the lookup below.
   */
  @NonNull
  public final ImageView tvItemDelete;

  private ItemSkintextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editText,
      @NonNull ImageView imTvPosition, @NonNull ImageView tvItemDelete) {
    this.rootView = rootView;
    this.editText = editText;
    this.imTvPosition = imTvPosition;
    this.tvItemDelete = tvItemDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkintextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkintextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; attaching is done separately,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_skintext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkintextBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is editText, im_tv_position, tvItemDelete. For example, if only tvItemDelete is
    // absent, the first two succeed and the error names tvItemDelete.
    missingId: {
      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.im_tv_position;
      ImageView imTvPosition = ViewBindings.findChildViewById(rootView, id);
      if (imTvPosition == null) {
        break missingId;
      }

      id = R.id.tvItemDelete;
      ImageView tvItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDelete == null) {
        break missingId;
      }

      // Reached only when all three children exist; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemSkintextBinding((ConstraintLayout) rootView, editText, imTvPosition,
          tvItemDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
