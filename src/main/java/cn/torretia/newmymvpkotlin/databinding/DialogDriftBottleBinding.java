/*
 * Binds the dialog_drift_bottle layout: a RelativeLayout root with two Buttons, three TextViews,
 * two ImageViews and two LinearLayouts. Control flows from either inflate overload into bind. bind
 * searches for the nine children one after another, stops at the first absent one, and throws with
 * that ID's resource name. When all are present, it passes them to the private constructor, and
 * the binding then serves them through public fields and getRoot.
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
 * Apart from tvCopy, the field names, types and IDs match DialogCommonBinding exactly. Changing
 * one of those IDs in a layout means checking both bindings.
 */
public final class DialogDriftBottleBinding implements ViewBinding {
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

  /**
   * The one view beyond DialogCommonBinding's set. A layout that has the other eight children but
   * lacks tv_copy still fails bind.
   */
  @NonNull
  public final TextView tvCopy;

  private DialogDriftBottleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMyCancel,
      @NonNull Button btnMySure, @NonNull TextView dialogContent, @NonNull TextView dialogTitle,
      @NonNull ImageView imageviewTitleImage, @NonNull ImageView imgMyCancel,
      @NonNull LinearLayout llLeftBtn, @NonNull LinearLayout llMyDialogContent,
      @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.btnMyCancel = btnMyCancel;
    this.btnMySure = btnMySure;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.imageviewTitleImage = imageviewTitleImage;
    this.imgMyCancel = imgMyCancel;
    this.llLeftBtn = llLeftBtn;
    this.llMyDialogContent = llMyDialogContent;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriftBottleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriftBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the dialog_drift_bottle root and not the parent.
    // That root is what bind expects, and the parent contributes only LayoutParams.
    View root = inflater.inflate(R.layout.dialog_drift_bottle, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so attachToParent true with a null parent fails here
      // before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriftBottleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, one per child. If btn_my_sure were the only absent view, id
      // would hold R.id.btn_my_sure at the break after one successful lookup.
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

      // tv_copy is checked last. A layout missing only this view still costs eight successful
      // lookups before the exception.
      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; a different root type fails only after
      // all nine lookups succeed.
      return new DialogDriftBottleBinding((RelativeLayout) rootView, btnMyCancel, btnMySure,
          dialogContent, dialogTitle, imageviewTitleImage, imgMyCancel, llLeftBtn, llMyDialogContent,
          tvCopy);
    }
    // The message names the first missing ID in lookup order, for example
    // "cn.torretia.newmymvpkotlin:id/tv_copy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
