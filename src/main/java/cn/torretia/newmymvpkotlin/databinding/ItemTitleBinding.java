/*
 * Binds the item_title layout, a LinearLayout root with one required text view. inflate creates
 * the views and passes the root to bind. bind finds the child by ID or throws a
 * NullPointerException whose message carries the child's resource name. A successful result keeps
 * both views in final fields.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, matching the type used for its lookup in bind.
   */
  @NonNull
  public final TextView itIcBackWhite;

  private ItemTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView itIcBackWhite) {
    this.rootView = rootView;
    this.itIcBackWhite = itIcBackWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup happens, so a failure always reports it_ic_back_white.
    missingId: {
      id = R.id.it_ic_back_white;
      TextView itIcBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (itIcBackWhite == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTitleBinding((LinearLayout) rootView, itIcBackWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
