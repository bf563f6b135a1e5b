/*
 * Wraps the views of the activity_hand_skin layout so callers reach its two RecyclerViews and its
 * ImageView through typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind. bind finds each required child under the root and throws if any is absent; otherwise it
 * builds the binding with every field filled. So a binding, once returned, never holds a null
 * view, and getRoot hands back the same root that bind received.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityHandSkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHandSkinList;

  @NonNull
  public final RecyclerView rvTextList;

  @NonNull
  public final ImageView tvAddData;

  private ActivityHandSkinBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHandSkinList, @NonNull RecyclerView rvTextList,
      @NonNull ImageView tvAddData) {
    this.rootView = rootView;
    this.rvHandSkinList = rvHandSkinList;
    this.rvTextList = rvTextList;
    this.tvAddData = tvAddData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the explicit addView below, so attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_hand_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandSkinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names the first
      // one checked, rvHandSkinList before rvTextList before tvAddData.
      id = R.id.rvHandSkinList;
      RecyclerView rvHandSkinList = ViewBindings.findChildViewById(rootView, id);
      if (rvHandSkinList == null) {
        break missingId;
      }

      id = R.id.rvTextList;
      RecyclerView rvTextList = ViewBindings.findChildViewById(rootView, id);
      if (rvTextList == null) {
        break missingId;
      }

      id = R.id.tvAddData;
      ImageView tvAddData = ViewBindings.findChildViewById(rootView, id);
      if (tvAddData == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type ends
      // in a ClassCastException here instead of the missing-view error.
      return new ActivityHandSkinBinding((LinearLayout) rootView, rvHandSkinList, rvTextList,
          tvAddData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
