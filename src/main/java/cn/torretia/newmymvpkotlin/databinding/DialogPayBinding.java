/*
 * Binds the views of layout dialog_pay to typed fields, so callers don't need to call findViewById
 * themselves. An instance comes from inflate, which inflates the layout and passes its root to
 * bind, or from calling bind directly on a view that is already inflated. bind looks up six
 * required children and builds the object only when every one is found. The fields are final and
 * set once in the private constructor, so an instance never holds a null view.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Java 版 ViewBinding
 */
public final class DialogPayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final RadioButton cbAlibaba;

  @NonNull
  public final RadioButton cbWeixin;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvPayPrice;

  /**
   * Private so that bind is the only way to build an instance, and only after each view has passed
   * its null check.
   */
  private DialogPayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPayNow,
      @NonNull RadioButton cbAlibaba, @NonNull RadioButton cbWeixin,
      @NonNull TextView dialogTitle, @NonNull RadioGroup radioGroup,
      @NonNull TextView tvPayPrice) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.cbAlibaba = cbAlibaba;
    this.cbWeixin = cbWeixin;
    this.dialogTitle = dialogTitle;
    this.radioGroup = radioGroup;
    this.tvPayPrice = tvPayPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_* attributes get no container to be
    // applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind needs the layout root. Passing the parent still lets
    // its layout params apply to the root.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break leaves the labelled block with id still holding the ID that failed, so the code
    // after the block can name it. Reaching the return means all six lookups succeeded.
    missingId: {
      id = R.id.btn_pay_now;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.cb_alibaba;
      RadioButton cbAlibaba = ViewBindings.findChildViewById(rootView, id);
      if (cbAlibaba == null) {
        break missingId;
      }

      id = R.id.cb_weixin;
      RadioButton cbWeixin = ViewBindings.findChildViewById(rootView, id);
      if (cbWeixin == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      return new DialogPayBinding((RelativeLayout) rootView, btnPayNow, cbAlibaba, cbWeixin,
          dialogTitle, radioGroup, tvPayPrice);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a missing
    // cb_weixin gives a message ending in id/cb_weixin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
