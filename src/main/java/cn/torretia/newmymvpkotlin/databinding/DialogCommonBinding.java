/*
 * Wraps the dialog_common layout, whose RelativeLayout root holds two Buttons, two TextViews, two
 * ImageViews and two LinearLayouts that this class exposes. inflate builds the tree and hands its
 * root to bind. bind resolves all eight children by ID in a fixed order and constructs the binding
 * only if each one exists; otherwise it throws. After that, callers use the final public fields
 * directly and never look views up again.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Uses the same eight R.id constants as DialogDriftBottleBinding, which adds only tv_copy. A
 * layout that satisfies that class therefore has every child this one needs.
 */
public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMyCancel;

  @NonNull
  public final Button btnMySure;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imageviewTitleImage;

  @NonNull
  public final ImageView imgMyCancel;

  @NonNull
  public final LinearLayout llLeftBtn;

  @NonNull
  public final LinearLayout llMyDialogContent;

  private DialogCommonBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMyCancel,
      @NonNull Button btnMySure, @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull ImageView imageviewTitleImage, @NonNull ImageView imgMyCancel,
      @NonNull LinearLayout llLeftBtn, @NonNull LinearLayout llMyDialogContent) {
    this.rootView = rootView;
    this.btnMyCancel = btnMyCancel;
    this.btnMySure = btnMySure;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.imageviewTitleImage = imageviewTitleImage;
    this.imgMyCancel = imgMyCancel;
    this.llLeftBtn = llLeftBtn;
    this.llMyDialogContent = llMyDialogContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree, equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the dialog_common root itself, which
    // is what bind must receive. The parent, if any, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    // Attaching happens only here, and only when asked. On this path a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Suppose both btn_my_cancel and ll_left_btn are absent. The block exits here with id still
      // R.id.btn_my_cancel, and the remaining seven lookups never run.
      id = R.id.btn_my_cancel;
      Button btnMyCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCancel == null) {
        break missingId;
      }

      id = R.id.btn_my_sure;
      Button btnMySure = ViewBindings.findChildViewById(rootView, id);
      if (btnMySure == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.imageview_title_image;
      ImageView imageviewTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTitleImage == null) {
        break missingId;
      }

      id = R.id.img_my_cancel;
      ImageView imgMyCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgMyCancel == null) {
        break missingId;
      }

      id = R.id.ll_left_btn;
      LinearLayout llLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBtn == null) {
        break missingId;
      }

      id = R.id.ll_my_dialog_content;
      LinearLayout llMyDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (llMyDialogContent == null) {
        break missingId;
      }

      // All eight views were found, so the private constructor receives no null. The cast requires
      // the root to be a RelativeLayout.
      return new DialogCommonBinding((RelativeLayout) rootView, btnMyCancel, btnMySure,
          dialogContent, dialogTitle, imageviewTitleImage, imgMyCancel, llLeftBtn,
          llMyDialogContent);
    }
    // Example message: "Missing required view with ID:
    // cn.torretia.newmymvpkotlin:id/btn_my_sure".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result and every @NonNull field
    // valid.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
