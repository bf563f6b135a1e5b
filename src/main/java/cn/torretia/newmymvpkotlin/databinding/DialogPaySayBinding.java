/*
 * Binds the views of layout dialog_pay_say to typed fields, so the six children can be used
 * without findViewById. inflate inflates the layout and hands the root to bind, and bind can also
 * be called on a view inflated elsewhere. bind checks each required child in a fixed order and
 * builds the object only if all are present. The child IDs match those looked up by
 * DialogPayBinding, so both layouts must define the same ID names.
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
public final class DialogPaySayBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It must be a RelativeLayout, because bind casts to that type.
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
   * Only bind calls this, after every view has been found, so each field is non-null for the life
   * of the instance.
   */
  private DialogPaySayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPayNow,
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
  public static DialogPaySayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, even when attaching, so that the returned view is the
    // layout root rather than the parent; the root is then added manually below.
    View root = inflater.inflate(R.layout.dialog_pay_say, parent, false);
    // Requires a non-null parent when true; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Checks run in declaration order, so if both cb_alibaba and tv_pay_price are missing, only
    // cb_alibaba is reported.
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogPaySayBinding((RelativeLayout) rootView, btnPayNow, cbAlibaba, cbWeixin,
          dialogTitle, radioGroup, tvPayPrice);
    }
    // Converts the failed ID to its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
