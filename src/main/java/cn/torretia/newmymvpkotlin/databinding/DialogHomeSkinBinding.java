/*
 * Binds the dialog_home_skin layout: a LinearLayout root with three RecyclerViews, a SeekBar, two
 * TextViews and an ImageView. Either inflate overload builds the tree and forwards its root to
 * bind. bind resolves the seven IDs in declaration order and builds the binding only if all exist,
 * otherwise it throws. Callers then work with the views through the public fields.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Same three list IDs plus tvBreak and tvHomeAddData as DialogHomeSkin1Binding, with seekBar and
 * speed_text added. tvHomeAddData is an ImageView here, so the two layouts must declare different
 * view classes under that ID.
 */
public final class DialogHomeSkinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeSkinList;

  @NonNull
  public final RecyclerView rvHomeTextList;

  @NonNull
  public final RecyclerView rvHomeYsList;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView tvBreak;

  /**
   * Typed as ImageView despite the name. A TextView at tvHomeAddData in this layout would fail the
   * assignment in bind.
   */
  @NonNull
  public final ImageView tvHomeAddData;

  private DialogHomeSkinBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeSkinList, @NonNull RecyclerView rvHomeTextList,
      @NonNull RecyclerView rvHomeYsList, @NonNull SeekBar seekBar, @NonNull TextView speedText,
      @NonNull TextView tvBreak, @NonNull ImageView tvHomeAddData) {
    this.rootView = rootView;
    this.rvHomeSkinList = rvHomeSkinList;
    this.rvHomeTextList = rvHomeTextList;
    this.rvHomeYsList = rvHomeYsList;
    this.seekBar = seekBar;
    this.speedText = speedText;
    this.tvBreak = tvBreak;
    this.tvHomeAddData = tvHomeAddData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog_home_skin root, which bind needs. The
    // optional parent only sizes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_home_skin, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeSkinBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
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

      // Lookups of seekBar and later children run only if all three RecyclerViews were found. For
      // example, a layout lacking both rvHomeYsList and speed_text breaks at rvHomeYsList.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tvBreak;
      TextView tvBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvBreak == null) {
        break missingId;
      }

      id = R.id.tvHomeAddData;
      ImageView tvHomeAddData = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAddData == null) {
        break missingId;
      }

      // Every one of the seven children is non-null at this point. The cast requires the root to
      // be a LinearLayout.
      return new DialogHomeSkinBinding((LinearLayout) rootView, rvHomeSkinList, rvHomeTextList,
          rvHomeYsList, seekBar, speedText, tvBreak, tvHomeAddData);
    }
    // The exception names only the first ID not found, for example
    // "cn.torretia.newmymvpkotlin:id/seekBar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull fields and return value honest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
