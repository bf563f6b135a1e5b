/*
 * Wraps the fragment_woodenfish layout, which includes two instances of the project's XBanner view
 * along with layouts, a CheckBox, ImageViews and TextViews. inflate creates the tree and delegates
 * to bind. bind finds all ten children in a fixed order and returns a binding whose fields are all
 * non-null. If any child is missing, it throws a NullPointerException carrying that child's
 * resource name.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.view.XBanner;

public final class FragmentWoodenfishBinding implements ViewBinding {
  /**
   * getRoot exposes this as a LinearLayout; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout field named addView; unlike the parent.addView call below, it is a view, not
   * a method.
   */
  @NonNull
  public final RelativeLayout addView;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final XBanner banner2;

  @NonNull
  public final CheckBox isHomeAutoRotation;

  @NonNull
  public final ImageView ivHomeMuYu;

  @NonNull
  public final ImageView ivHomeSkin;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvHomeAllNumber;

  @NonNull
  public final TextView tvHomeNumber;

  @NonNull
  public final TextView tvHomeReset;

  private FragmentWoodenfishBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addView, @NonNull XBanner banner, @NonNull XBanner banner2,
      @NonNull CheckBox isHomeAutoRotation, @NonNull ImageView ivHomeMuYu,
      @NonNull ImageView ivHomeSkin, @NonNull LinearLayout llBg,
      @NonNull TextView tvHomeAllNumber, @NonNull TextView tvHomeNumber,
      @NonNull TextView tvHomeReset) {
    this.rootView = rootView;
    this.addView = addView;
    this.banner = banner;
    this.banner2 = banner2;
    this.isHomeAutoRotation = isHomeAutoRotation;
    this.ivHomeMuYu = ivHomeMuYu;
    this.ivHomeSkin = ivHomeSkin;
    this.llBg = llBg;
    this.tvHomeAllNumber = tvHomeAllNumber;
    this.tvHomeNumber = tvHomeNumber;
    this.tvHomeReset = tvHomeReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWoodenfishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWoodenfishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout parameters during inflation. The explicit addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_woodenfish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWoodenfishBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so a failed lookup leaves id set to the view that
    // was not found when control reaches the error path.
    missingId: {
      id = R.id.addView;
      RelativeLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.banner;
      // Both banner and banner2 must resolve to XBanner; they are separate ids, and each is
      // checked separately.
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner2;
      XBanner banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.isHomeAutoRotation;
      CheckBox isHomeAutoRotation = ViewBindings.findChildViewById(rootView, id);
      if (isHomeAutoRotation == null) {
        break missingId;
      }

      id = R.id.ivHomeMuYu;
      ImageView ivHomeMuYu = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMuYu == null) {
        break missingId;
      }

      id = R.id.ivHomeSkin;
      ImageView ivHomeSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSkin == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tvHomeAllNumber;
      TextView tvHomeAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAllNumber == null) {
        break missingId;
      }

      id = R.id.tvHomeNumber;
      TextView tvHomeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNumber == null) {
        break missingId;
      }

      id = R.id.tvHomeReset;
      TextView tvHomeReset = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeReset == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so none of the constructor arguments can be
      // null.
      return new FragmentWoodenfishBinding((LinearLayout) rootView, addView, banner, banner2,
          isHomeAutoRotation, ivHomeMuYu, ivHomeSkin, llBg, tvHomeAllNumber, tvHomeNumber,
          tvHomeReset);
    }
    // For example, if only tvHomeReset is missing, nine lookups succeed and the message ends with
    // that view's id/tvHomeReset resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
