/*
 * Binds the item_sound_tab layout, a LinearLayout root with a single required text view. inflate
 * creates the tree from the resource and hands the root to bind. bind is also used for views
 * inflated elsewhere. If the text view cannot be found by ID, bind throws a NullPointerException
 * carrying its resource name instead of returning a binding.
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

public final class ItemSoundTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHomeText;

  private ItemSoundTabBinding(@NonNull LinearLayout rootView, @NonNull TextView itemHomeText) {
    this.rootView = rootView;
    this.itemHomeText = itemHomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; with attachToParent true, it must be
    // non-null so the addView call below can run.
    View root = inflater.inflate(R.layout.item_sound_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundTabBinding bind(@NonNull View rootView) {
    int id;
    // With one child there is only one ID that can be reported, so any failure here names
    // itemHomeText.
    missingId: {
      id = R.id.itemHomeText;
      TextView itemHomeText = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemSoundTabBinding((LinearLayout) rootView, itemHomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
