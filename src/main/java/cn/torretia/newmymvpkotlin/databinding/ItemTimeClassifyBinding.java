/*
 * Binds the item_time_classify layout, whose root is itself a RadioButton with no children to look
 * up. Both inflate overloads end in bind, which only checks for null and casts. The result exposes
 * one view under two names: the root and timeRb.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torretia.newmymvpkotlin.R;

public final class ItemTimeClassifyBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton timeRb;

  private ItemTimeClassifyBinding(@NonNull RadioButton rootView, @NonNull RadioButton timeRb) {
    this.rootView = rootView;
    this.timeRb = timeRb;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeClassifyBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null without error and no lookup touches rootView, so
    // without this check a null would produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // timeRb is the root itself, not a child, so timeRb and getRoot() return the same RadioButton.
    RadioButton timeRb = (RadioButton) rootView;

    return new ItemTimeClassifyBinding((RadioButton) rootView, timeRb);
  }
}
