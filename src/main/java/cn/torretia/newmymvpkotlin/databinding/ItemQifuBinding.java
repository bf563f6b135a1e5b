/*
 * Binds the item_qifu layout, a LinearLayout root holding a CheckBox and a TextView. inflate
 * creates the views from the resource and passes the root to bind, which is also the entry point
 * for an already inflated view. Both children are required. The first one not found aborts with a
 * NullPointerException built from its resource name, so no binding is ever returned with a missing
 * view.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemQifuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so callers can read and set its checked state without casting.
   */
  @NonNull
  public final CheckBox cbItemDelete;

  @NonNull
  public final TextView tvItemQiFuContent;

  private ItemQifuBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbItemDelete,
      @NonNull TextView tvItemQiFuContent) {
    this.rootView = rootView;
    this.cbItemDelete = cbItemDelete;
    this.tvItemQiFuContent = tvItemQiFuContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQifuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the new root is not yet in parent; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_qifu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQifuBinding bind(@NonNull View rootView) {
    int id;
    // cbItemDelete is looked up before tvItemQiFuContent, so when both are absent only the first
    // appears in the error.
    missingId: {
      id = R.id.cbItemDelete;
      CheckBox cbItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbItemDelete == null) {
        break missingId;
      }

      id = R.id.tvItemQiFuContent;
      TextView tvItemQiFuContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQiFuContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemQifuBinding((LinearLayout) rootView, cbItemDelete, tvItemQiFuContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
