/*
 * Binds the withdraw dialog layout to typed fields: a LinearLayout root with four TextViews for
 * back, content, title and confirm. inflate inflates without attaching, adds the root to a parent
 * only when asked, and then calls bind. bind checks tvBreak, tvContent, tvDialogTitle and tvOk in
 * that order, returning a fully filled binding or throwing on the first absent id. Field names are
 * the layout ids.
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

public final class DialogWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBreak;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOk;

  private DialogWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBreak, @NonNull TextView tvContent, @NonNull TextView tvDialogTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvBreak = tvBreak;
    this.tvContent = tvContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, still provides the root's layout parameters even though attaching is
    // done separately.
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // The break carries id out of the block. For example, with the first three views present and
    // tvOk missing, id is R.id.tvOk and the exception names it after three successful lookups.
    missingId: {
      id = R.id.tvBreak;
      TextView tvBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvBreak == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogWithdrawBinding((LinearLayout) rootView, tvBreak, tvContent, tvDialogTitle, tvOk);
    }
    // getResourceName gives the readable resource name for the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
