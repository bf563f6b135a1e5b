/*
 * Binds the activity_relax layout, a LinearLayout holding a RecyclerView and a project view pager,
 * to two final fields. bind looks both up by id and throws a NullPointerException naming the first
 * one absent; the inflate overloads create the tree and then reach the same bind.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.custom.NoSlideViewPager;

public final class ActivityRelaxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fwnRvTitle;

  @NonNull
  public final NoSlideViewPager fwnVp;

  private ActivityRelaxBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fwnRvTitle,
      @NonNull NoSlideViewPager fwnVp) {
    this.rootView = rootView;
    this.fwnRvTitle = fwnRvTitle;
    this.fwnVp = fwnVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_relax, parent, false);
    // With attachToParent true the parent must be non-null, since the root is added to it here
    // after an unattached inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelaxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The underscored resource ids map to camelCase fields: fwn_rv_title becomes fwnRvTitle and
      // fwn_vp becomes fwnVp. If both are missing, only fwn_rv_title appears in the message,
      // because it is checked first.
      id = R.id.fwn_rv_title;
      RecyclerView fwnRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fwnRvTitle == null) {
        break missingId;
      }

      id = R.id.fwn_vp;
      NoSlideViewPager fwnVp = ViewBindings.findChildViewById(rootView, id);
      if (fwnVp == null) {
        break missingId;
      }

      // The cast requires activity_relax's top element to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActivityRelaxBinding((LinearLayout) rootView, fwnRvTitle, fwnVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
