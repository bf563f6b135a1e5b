/*
 * Holds typed references into the activity_qi_fu_content layout: a title bar of a project view
 * class, a RecyclerView and two text views, all under a LinearLayout root. Construction always
 * goes through bind, reached directly or from either inflate overload. bind checks all four ids in
 * declaration order and throws a NullPointerException with the resource name of the first one
 * missing. The result is immutable: each field is final and set once.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

public final class ActivityQiFuContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleLinearLayout llBreakTitle;

  @NonNull
  public final RecyclerView rvQiFuList;

  @NonNull
  public final TextView tvAddQi;

  @NonNull
  public final TextView tvDeleteOk;

  private ActivityQiFuContentBinding(@NonNull LinearLayout rootView,
      @NonNull MyTitleLinearLayout llBreakTitle, @NonNull RecyclerView rvQiFuList,
      @NonNull TextView tvAddQi, @NonNull TextView tvDeleteOk) {
    this.rootView = rootView;
    this.llBreakTitle = llBreakTitle;
    this.rvQiFuList = rvQiFuList;
    this.tvAddQi = tvAddQi;
    this.tvDeleteOk = tvDeleteOk;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout so callers can use layout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiFuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiFuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qi_fu_content, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it here after the
    // inflater returned it unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiFuContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If llBreakTitle is found but rvQiFuList is not, the break leaves id at R.id.rvQiFuList,
      // and the message names that view while tvAddQi and tvDeleteOk go unchecked.
      id = R.id.llBreakTitle;
      MyTitleLinearLayout llBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBreakTitle == null) {
        break missingId;
      }

      id = R.id.rvQiFuList;
      RecyclerView rvQiFuList = ViewBindings.findChildViewById(rootView, id);
      if (rvQiFuList == null) {
        break missingId;
      }

      id = R.id.tvAddQi;
      TextView tvAddQi = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQi == null) {
        break missingId;
      }

      id = R.id.tvDeleteOk;
      TextView tvDeleteOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteOk == null) {
        break missingId;
      }

      // rootView itself is cast, not looked up, so the layout's top-level element must be a
      // LinearLayout.
      return new ActivityQiFuContentBinding((LinearLayout) rootView, llBreakTitle, rvQiFuList,
          tvAddQi, tvDeleteOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
