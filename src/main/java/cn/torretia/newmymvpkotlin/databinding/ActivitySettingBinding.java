/*
 * Holds typed references to the views of the activity_setting layout, so callers use fields
 * instead of repeated id lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated tree straight to bind.
 * bind looks up ten required child views in a fixed order and builds an instance only when every
 * one is present; otherwise it throws a NullPointerException naming the first absent id. The
 * fields are final and set once in the private constructor, so an instance keeps referring to the
 * one tree it was bound to.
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
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final MyTitleLinearLayout llAboutTitle;

  @NonNull
  public final LinearLayout primary;

  @NonNull
  public final LinearLayout set1;

  @NonNull
  public final LinearLayout set2;

  @NonNull
  public final LinearLayout set3;

  @NonNull
  public final LinearLayout set4;

  @NonNull
  public final LinearLayout set5;

  /**
   * Bound as a TextView while set1 to set5 are LinearLayouts; if the layout gives set6 another
   * view class, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView set6;

  @NonNull
  public final LinearLayout third;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull MyTitleLinearLayout llAboutTitle, @NonNull LinearLayout primary,
      @NonNull LinearLayout set1, @NonNull LinearLayout set2, @NonNull LinearLayout set3,
      @NonNull LinearLayout set4, @NonNull LinearLayout set5, @NonNull TextView set6,
      @NonNull LinearLayout third) {
    this.rootView = rootView;
    this.line = line;
    this.llAboutTitle = llAboutTitle;
    this.primary = primary;
    this.set1 = set1;
    this.set2 = set2;
    this.set3 = set3;
    this.set4 = set4;
    this.set5 = set5;
    this.set6 = set6;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps the inflated root, not the parent, as the
    // value handed to bind; parent still supplies layout params, and attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAboutTitle;
      MyTitleLinearLayout llAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAboutTitle == null) {
        break missingId;
      }

      id = R.id.primary;
      LinearLayout primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.set1;
      LinearLayout set1 = ViewBindings.findChildViewById(rootView, id);
      if (set1 == null) {
        break missingId;
      }

      id = R.id.set2;
      LinearLayout set2 = ViewBindings.findChildViewById(rootView, id);
      if (set2 == null) {
        break missingId;
      }

      id = R.id.set3;
      LinearLayout set3 = ViewBindings.findChildViewById(rootView, id);
      if (set3 == null) {
        break missingId;
      }

      id = R.id.set4;
      LinearLayout set4 = ViewBindings.findChildViewById(rootView, id);
      if (set4 == null) {
        break missingId;
      }

      id = R.id.set5;
      LinearLayout set5 = ViewBindings.findChildViewById(rootView, id);
      if (set5 == null) {
        break missingId;
      }

      id = R.id.set6;
      TextView set6 = ViewBindings.findChildViewById(rootView, id);
      if (set6 == null) {
        break missingId;
      }

      id = R.id.third;
      LinearLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, line, llAboutTitle, primary, set1,
          set2, set3, set4, set5, set6, third);
    }
    // id still holds the last id tried, which is the first one not found, so the message names
    // exactly one view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
