/*
 * Holds typed references to the views of the about-screen layout, whose root is a
 * ConstraintLayout. inflate creates the layout and hands its root to bind, which looks up each
 * required child by id and builds the holder only when all seven are present. getRoot returns the
 * top view for callers to attach.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout beian;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MyTitleLinearLayout llAboutTitle;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPrivateUrl;

  @NonNull
  public final TextView tvServerCode;

  @NonNull
  public final TextView tvUserUrl;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout beian,
      @NonNull ImageView ivLogo, @NonNull MyTitleLinearLayout llAboutTitle,
      @NonNull TextView tvAppName, @NonNull TextView tvPrivateUrl, @NonNull TextView tvServerCode,
      @NonNull TextView tvUserUrl) {
    this.rootView = rootView;
    this.beian = beian;
    this.ivLogo = ivLogo;
    this.llAboutTitle = llAboutTitle;
    this.tvAppName = tvAppName;
    this.tvPrivateUrl = tvPrivateUrl;
    this.tvServerCode = tvServerCode;
    this.tvUserUrl = tvUserUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the root is added by hand below, so bind
    // receives the same view either way. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing and the block exits early,
    // id still identifies that view for the error message.
    missingId: {
      id = R.id.beian;
      LinearLayout beian = ViewBindings.findChildViewById(rootView, id);
      if (beian == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llAboutTitle;
      MyTitleLinearLayout llAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAboutTitle == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvPrivateUrl;
      TextView tvPrivateUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateUrl == null) {
        break missingId;
      }

      id = R.id.tvServerCode;
      TextView tvServerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvServerCode == null) {
        break missingId;
      }

      id = R.id.tvUserUrl;
      TextView tvUserUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUrl == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, beian, ivLogo, llAboutTitle,
          tvAppName, tvPrivateUrl, tvServerCode, tvUserUrl);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tvAppName
    // is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
