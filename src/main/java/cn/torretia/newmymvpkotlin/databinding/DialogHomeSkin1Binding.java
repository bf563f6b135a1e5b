/*
 * Maps the dialog_home_skin1 layout, a LinearLayout root with three RecyclerViews and two
 * TextViews, onto final fields. inflate creates the tree and calls bind on its root. bind fetches
 * each child by ID in order, aborting with an exception at the first one not found. It constructs
 * the binding only when all five exist.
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

/**
 * Shares rvHomeSkinList, rvHomeTextList, rvHomeYsList, tvBreak and tvHomeAddData with
 * DialogHomeSkinBinding, but has no seekBar or speed_text. Here tvHomeAddData is a TextView, while
 * that class binds it as an ImageView.
 */
public final class DialogHomeSkin1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeSkinList;

  @NonNull
  public final RecyclerView rvHomeTextList;

  @NonNull
  public final RecyclerView rvHomeYsList;

  @NonNull
  public final TextView tvBreak;

  @NonNull
  public final TextView tvHomeAddData;

  private DialogHomeSkin1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeSkinList, @NonNull RecyclerView rvHomeTextList,
      @NonNull RecyclerView rvHomeYsList, @NonNull TextView tvBreak,
      @NonNull TextView tvHomeAddData) {
    this.rootView = rootView;
    this.rvHomeSkinList = rvHomeSkinList;
    this.rvHomeTextList = rvHomeTextList;
    this.rvHomeYsList = rvHomeYsList;
    this.tvBreak = tvBreak;
    this.tvHomeAddData = tvHomeAddData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeSkin1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equal to calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeSkin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the dialog_home_skin1 root itself rather than the parent, so bind gets
    // the right view. The parent only supplies LayoutParams, and attaching is left to the check
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_skin1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeSkin1Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // With rvHomeTextList and tvBreak both absent, the first lookup succeeds, and the second
      // breaks with id set to R.id.rvHomeTextList.
      id = R.id.rvHomeSkinList;
      RecyclerView rvHomeSkinList = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeSkinList == null) {
        break missingId;
      }

      id = R.id.rvHomeTextList;
      RecyclerView rvHomeTextList = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeTextList == null) {
        break missingId;
      }

      id = R.id.rvHomeYsList;
      RecyclerView rvHomeYsList = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeYsList == null) {
        break missingId;
      }

      id = R.id.tvBreak;
      TextView tvBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvBreak == null) {
        break missingId;
      }

      id = R.id.tvHomeAddData;
      TextView tvHomeAddData = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAddData == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; it runs only once all five children are found.
      return new DialogHomeSkin1Binding((LinearLayout) rootView, rvHomeSkinList, rvHomeTextList,
          rvHomeYsList, tvBreak, tvHomeAddData);
    }
    // Only the first missing ID in lookup order is reported, for example
    // "cn.torretia.newmymvpkotlin:id/rvHomeYsList".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever handing back a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
