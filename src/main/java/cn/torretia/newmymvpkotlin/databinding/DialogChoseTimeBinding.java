/*
 * Builds a typed view holder for the dialog_chose_time layout. An inflate overload creates the
 * view tree and passes its root to bind. bind finds the two TextViews, the RelativeLayout and the
 * WheelView by ID, and only then calls the private constructor.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

import com.contrarywind.view.WheelView;

/**
 * Instances come only out of bind, so every field points into one inflated tree and none holds
 * null.
 */
public final class DialogChoseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actTvCancel;

  @NonNull
  public final TextView actTvConfirm;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as the com.contrarywind WheelView, so the view with ID wheelview must be that class, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final WheelView wheelview;

  private DialogChoseTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView actTvCancel,
      @NonNull TextView actTvConfirm, @NonNull RelativeLayout rlTop, @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.actTvCancel = actTvCancel;
    this.actTvConfirm = actTvConfirm;
    this.rlTop = rlTop;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent. A
    // given parent only supplies LayoutParams, and the explicit attach below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.act_tv_cancel;
      TextView actTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (actTvCancel == null) {
        break missingId;
      }

      id = R.id.act_tv_confirm;
      TextView actTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actTvConfirm == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.wheelview;
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the cast then requires the layout
      // root to be a LinearLayout.
      return new DialogChoseTimeBinding((LinearLayout) rootView, actTvCancel, actTvConfirm, rlTop,
          wheelview);
    }
    // getResourceName gives "package:type/entry", for example
    // "cn.torretia.newmymvpkotlin:id/wheelview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
