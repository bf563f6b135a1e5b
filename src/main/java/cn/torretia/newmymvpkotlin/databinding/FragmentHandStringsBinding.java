/*
 * Binds layout fragment_hand_strings, rooted in a LinearLayout, to eight typed fields. Two of them
 * are the app's own view classes, XBanner and LoopRotarySwitchView. inflate inflates the layout
 * and passes its root to bind, which looks up each child by ID in declaration order. The binding
 * is built only when all eight are found, and otherwise bind throws a NullPointerException that
 * names the first missing ID. Because the fields are final and set once by the private
 * constructor, they are non-null for as long as the binding exists.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.loop.viw.LoopRotarySwitchView;
import cn.torretia.newmymvpkotlin.myview.view.XBanner;

/**
 * Java 版 ViewBinding
 */
public final class FragmentHandStringsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID banner must be an XBanner, or bind fails with ClassCastException.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final CheckBox isAutoRotation;

  @NonNull
  public final ImageView ivSkin;

  /**
   * A child LinearLayout found by ID llAddView, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout llAddView;

  @NonNull
  public final TextView tvAllNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReset;

  /**
   * The view with ID viewHandStrings must be a LoopRotarySwitchView for bind to succeed.
   */
  @NonNull
  public final LoopRotarySwitchView viewHandStrings;

  /**
   * Private: only bind constructs instances, after all eight lookups return non-null.
   */
  private FragmentHandStringsBinding(@NonNull LinearLayout rootView, @NonNull XBanner banner,
      @NonNull CheckBox isAutoRotation, @NonNull ImageView ivSkin,
      @NonNull LinearLayout llAddView, @NonNull TextView tvAllNumber,
      @NonNull TextView tvNumber, @NonNull TextView tvReset,
      @NonNull LoopRotarySwitchView viewHandStrings) {
    this.rootView = rootView;
    this.banner = banner;
    this.isAutoRotation = isAutoRotation;
    this.ivSkin = ivSkin;
    this.llAddView = llAddView;
    this.tvAllNumber = tvAllNumber;
    this.tvNumber = tvNumber;
    this.tvReset = tvReset;
    this.viewHandStrings = viewHandStrings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandStringsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandStringsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, where true would return the parent;
    // attachment happens below when requested.
    View root = inflater.inflate(R.layout.fragment_hand_strings, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandStringsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The first failed lookup wins. For example, if tvNumber and tvReset are both absent, the
    // break at tvNumber leaves id on tvNumber and tvReset is never checked.
    missingId: {
      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.isAutoRotation;
      CheckBox isAutoRotation = ViewBindings.findChildViewById(rootView, id);
      if (isAutoRotation == null) {
        break missingId;
      }

      id = R.id.ivSkin;
      ImageView ivSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivSkin == null) {
        break missingId;
      }

      id = R.id.llAddView;
      LinearLayout llAddView = ViewBindings.findChildViewById(rootView, id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.tvAllNumber;
      TextView tvAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNumber == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // This is the last lookup, so a missing viewHandStrings is reported only when the seven
      // before it were found.
      id = R.id.viewHandStrings;
      LoopRotarySwitchView viewHandStrings = ViewBindings.findChildViewById(rootView, id);
      if (viewHandStrings == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentHandStringsBinding((LinearLayout) rootView, banner, isAutoRotation, ivSkin,
          llAddView, tvAllNumber, tvNumber, tvReset, viewHandStrings);
    }
    // Gives the package:type/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
