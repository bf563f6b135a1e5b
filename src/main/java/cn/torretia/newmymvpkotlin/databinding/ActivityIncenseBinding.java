/*
 * Binds the activity_incense layout, rooted in a ConstraintLayout, to typed fields for an image, a
 * title bar, a check box, a text view and a barrage view; the title bar and barrage view are
 * project view classes. inflate builds the view tree and always routes through bind. bind resolves
 * all five ids before the private constructor runs, so either every field is set or a
 * NullPointerException naming the absent id is thrown. getRoot returns the same root that bind
 * received.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.BarrageView;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

public final class ActivityIncenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final MyTitleLinearLayout myTitleLinearLayout2;

  @NonNull
  public final CheckBox praysBg;

  @NonNull
  public final TextView tvBgMusic;

  @NonNull
  public final BarrageView viewBarrageView;

  /**
   * Only bind calls this constructor, and only after each argument has been checked against null,
   * which is what makes the NonNull annotations hold.
   */
  private ActivityIncenseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGif,
      @NonNull MyTitleLinearLayout myTitleLinearLayout2, @NonNull CheckBox praysBg,
      @NonNull TextView tvBgMusic, @NonNull BarrageView viewBarrageView) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.myTitleLinearLayout2 = myTitleLinearLayout2;
    this.praysBg = praysBg;
    this.tvBgMusic = tvBgMusic;
    this.viewBarrageView = viewBarrageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater and applied afterwards by addView; passing
    // true with a null parent throws at that addView.
    View root = inflater.inflate(R.layout.activity_incense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncenseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.myTitleLinearLayout2;
      // The generic lookup takes its target type from the variable, so a view with this id that is
      // not a MyTitleLinearLayout fails with a ClassCastException rather than the missing-view
      // error.
      MyTitleLinearLayout myTitleLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (myTitleLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.praysBg;
      CheckBox praysBg = ViewBindings.findChildViewById(rootView, id);
      if (praysBg == null) {
        break missingId;
      }

      id = R.id.tvBgMusic;
      TextView tvBgMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvBgMusic == null) {
        break missingId;
      }

      id = R.id.viewBarrageView;
      BarrageView viewBarrageView = ViewBindings.findChildViewById(rootView, id);
      if (viewBarrageView == null) {
        break missingId;
      }

      return new ActivityIncenseBinding((ConstraintLayout) rootView, ivGif, myTitleLinearLayout2,
          praysBg, tvBgMusic, viewBarrageView);
    }
    // getResourceName turns the int id into its package-qualified resource name. For example, when
    // the first three ids resolve but tvBgMusic does not, the message names tvBgMusic and
    // viewBarrageView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
