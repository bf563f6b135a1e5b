/*
 * Exposes the views of the fragment_prays layout: four LinearLayouts, a CheckBox and four
 * TextViews under a LinearLayout root. inflate builds the tree and calls bind. bind finds each of
 * the nine children in declaration order and constructs the binding only when all are present, so
 * every public field is non-null. A missing child ends binding with a NullPointerException naming
 * that child's resource.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class FragmentPraysBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout rather than a plain View, so callers can use
   * LinearLayout methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llQiFu;

  @NonNull
  public final LinearLayout llShangXiang;

  @NonNull
  public final LinearLayout llZhuangZhong;

  @NonNull
  public final CheckBox praysBg;

  @NonNull
  public final TextView tvAllMeritsAndVirtues;

  @NonNull
  public final TextView tvQiFuText;

  @NonNull
  public final TextView tvShangXiangText;

  @NonNull
  public final TextView tvZhuangZhongText;

  /**
   * Only bind calls this, passing views it has already checked for null, in the same order as the
   * fields.
   */
  private FragmentPraysBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llQiFu, @NonNull LinearLayout llShangXiang,
      @NonNull LinearLayout llZhuangZhong, @NonNull CheckBox praysBg,
      @NonNull TextView tvAllMeritsAndVirtues, @NonNull TextView tvQiFuText,
      @NonNull TextView tvShangXiangText, @NonNull TextView tvZhuangZhongText) {
    this.rootView = rootView;
    this.llBanner = llBanner;
    this.llQiFu = llQiFu;
    this.llShangXiang = llShangXiang;
    this.llZhuangZhong = llZhuangZhong;
    this.praysBg = praysBg;
    this.tvAllMeritsAndVirtues = tvAllMeritsAndVirtues;
    this.tvQiFuText = tvQiFuText;
    this.tvShangXiangText = tvShangXiangText;
    this.tvZhuangZhongText = tvZhuangZhongText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPraysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPraysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout parameters. Attaching happens in the next
    // step, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPraysBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup jumps past the constructor call to the error path, and id
    // keeps the value of the failed step.
    missingId: {
      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llQiFu;
      LinearLayout llQiFu = ViewBindings.findChildViewById(rootView, id);
      if (llQiFu == null) {
        break missingId;
      }

      id = R.id.llShangXiang;
      LinearLayout llShangXiang = ViewBindings.findChildViewById(rootView, id);
      if (llShangXiang == null) {
        break missingId;
      }

      id = R.id.llZhuangZhong;
      LinearLayout llZhuangZhong = ViewBindings.findChildViewById(rootView, id);
      if (llZhuangZhong == null) {
        break missingId;
      }

      // Looked up and stored as a CheckBox, so a view with this id of an incompatible type causes
      // a ClassCastException rather than a null.
      id = R.id.praysBg;
      CheckBox praysBg = ViewBindings.findChildViewById(rootView, id);
      if (praysBg == null) {
        break missingId;
      }

      id = R.id.tvAllMeritsAndVirtues;
      TextView tvAllMeritsAndVirtues = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMeritsAndVirtues == null) {
        break missingId;
      }

      id = R.id.tvQiFuText;
      TextView tvQiFuText = ViewBindings.findChildViewById(rootView, id);
      if (tvQiFuText == null) {
        break missingId;
      }

      id = R.id.tvShangXiangText;
      TextView tvShangXiangText = ViewBindings.findChildViewById(rootView, id);
      if (tvShangXiangText == null) {
        break missingId;
      }

      id = R.id.tvZhuangZhongText;
      TextView tvZhuangZhongText = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuangZhongText == null) {
        break missingId;
      }

      // Runs only when all nine lookups returned views.
      return new FragmentPraysBinding((LinearLayout) rootView, llBanner, llQiFu, llShangXiang,
          llZhuangZhong, praysBg, tvAllMeritsAndVirtues, tvQiFuText, tvShangXiangText,
          tvZhuangZhongText);
    }
    // getResourceName turns the int id into a readable name. If the id is unknown to these
    // resources, it throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
