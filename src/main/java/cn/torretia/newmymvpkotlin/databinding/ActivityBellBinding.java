/*
 * Typed view holder for the bell screen: two images, a RelativeLayout, a custom title bar and a
 * BarrageView under a ConstraintLayout root. inflate builds the view tree, and bind collects the
 * five children by id, producing the holder only when every one is found.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.BarrageView;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

public final class ActivityBellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivShan;

  @NonNull
  public final RelativeLayout llAddTextView;

  @NonNull
  public final MyTitleLinearLayout myTitleLinearLayout;

  @NonNull
  public final BarrageView viewBarrageView;

  private ActivityBellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBell,
      @NonNull ImageView ivShan, @NonNull RelativeLayout llAddTextView,
      @NonNull MyTitleLinearLayout myTitleLinearLayout, @NonNull BarrageView viewBarrageView) {
    this.rootView = rootView;
    this.ivBell = ivBell;
    this.ivShan = ivShan;
    this.llAddTextView = llAddTextView;
    this.myTitleLinearLayout = myTitleLinearLayout;
    this.viewBarrageView = viewBarrageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bell, parent, false);
    // The inflater call above never attaches; this adds the root explicitly, and a null parent
    // here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out to the exception below, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.ivBell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.ivShan;
      ImageView ivShan = ViewBindings.findChildViewById(rootView, id);
      if (ivShan == null) {
        break missingId;
      }

      id = R.id.llAddTextView;
      RelativeLayout llAddTextView = ViewBindings.findChildViewById(rootView, id);
      if (llAddTextView == null) {
        break missingId;
      }

      id = R.id.myTitleLinearLayout;
      MyTitleLinearLayout myTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.viewBarrageView;
      BarrageView viewBarrageView = ViewBindings.findChildViewById(rootView, id);
      if (viewBarrageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityBellBinding((ConstraintLayout) rootView, ivBell, ivShan, llAddTextView,
          myTitleLinearLayout, viewBarrageView);
    }
    // The exception carries the full resource name of the missing view, for example ivShan,
    // instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
