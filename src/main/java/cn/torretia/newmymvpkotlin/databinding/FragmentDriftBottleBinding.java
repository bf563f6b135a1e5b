/*
 * Binds layout fragment_drift_bottle to six typed fields under a RelativeLayout root: a
 * FrameLayout, four ImageViews and a nested RelativeLayout. Callers use inflate, which inflates
 * the layout and delegates to bind, or they call bind on an existing view. bind finds each child
 * by ID and constructs the binding only when all are present, so the final fields are never null.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Java 版 ViewBinding
 */
public final class FragmentDriftBottleBinding implements ViewBinding {
  /**
   * Returned by getRoot. Distinct from rlSea, which is a child RelativeLayout found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout found by ID banner_container; a different type with that ID fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgScoop;

  @NonNull
  public final ImageView imgThrow;

  @NonNull
  public final ImageView imgTo;

  /**
   * A nested RelativeLayout below the root, found by ID rl_sea and not the same view as rootView.
   */
  @NonNull
  public final RelativeLayout rlSea;

  /**
   * Private: bind is the only caller, after all six null checks.
   */
  private FragmentDriftBottleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView imgHeader,
      @NonNull ImageView imgScoop, @NonNull ImageView imgThrow, @NonNull ImageView imgTo,
      @NonNull RelativeLayout rlSea) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.imgHeader = imgHeader;
    this.imgScoop = imgScoop;
    this.imgThrow = imgThrow;
    this.imgTo = imgTo;
    this.rlSea = rlSea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriftBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriftBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the returned view is the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_drift_bottle, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriftBottleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order; the first null breaks out with id still set, so at most one
    // missing ID is reported per call.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_scoop;
      ImageView imgScoop = ViewBindings.findChildViewById(rootView, id);
      if (imgScoop == null) {
        break missingId;
      }

      id = R.id.img_throw;
      ImageView imgThrow = ViewBindings.findChildViewById(rootView, id);
      if (imgThrow == null) {
        break missingId;
      }

      id = R.id.img_to;
      ImageView imgTo = ViewBindings.findChildViewById(rootView, id);
      if (imgTo == null) {
        break missingId;
      }

      // rl_sea is the last lookup, so the message names it only if the other five were found.
      id = R.id.rl_sea;
      RelativeLayout rlSea = ViewBindings.findChildViewById(rootView, id);
      if (rlSea == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root has
      // another type.
      return new FragmentDriftBottleBinding((RelativeLayout) rootView, bannerContainer, imgHeader,
          imgScoop, imgThrow, imgTo, rlSea);
    }
    // Turns the numeric ID into a readable package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
