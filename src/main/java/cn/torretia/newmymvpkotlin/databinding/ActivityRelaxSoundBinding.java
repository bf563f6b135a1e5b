/*
 * Gives typed access to the 25 child views of the activity_relax_sound layout under a
 * RelativeLayout root: image views, text views, nested layouts, two project view classes, a
 * WheelView and two plain View fields. As with the other bindings, inflate creates the tree and
 * calls bind, and bind is the only path to the private constructor. bind walks the ids one by one
 * in alphabetical field order and stops at the first one absent. A call therefore either returns a
 * binding with all 25 fields set or throws without building anything.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.view.CircleWaveView;
import cn.torretia.newmymvpkotlin.view.RippleIntroView;

import com.contrarywind.view.WheelView;

/**
 * The only state is 26 final references set once in the constructor: the root plus the 25
 * children.
 */
public final class ActivityRelaxSoundBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView asIvChoseImg;

  @NonNull
  public final ImageView asIvChoseMusic;

  @NonNull
  public final ImageView asIvChoseTime;

  @NonNull
  public final ImageView asIvEnd;

  @NonNull
  public final ImageView asIvImg;

  @NonNull
  public final ImageView asIvPlay;

  @NonNull
  public final RelativeLayout asRlStart;

  @NonNull
  public final TextView asTvSleepStartOrEnd;

  @NonNull
  public final TextView asTvSourceTitle;

  @NonNull
  public final TextView asTvTime;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final CircleWaveView circle;

  @NonNull
  public final RippleIntroView layoutRipple;

  @NonNull
  public final LinearLayout llAboutTitle;

  @NonNull
  public final ImageView nextPlay;

  @NonNull
  public final ImageView prePlay;

  @NonNull
  public final RelativeLayout relatBowen;

  @NonNull
  public final RelativeLayout sasdaSs;

  @NonNull
  public final TextView timeMine;

  @NonNull
  public final TextView titleText;

  /**
   * view1 and view2 are typed as plain View, so only base View methods apply; code that needs a
   * subclass must cast, and that cast fails if the layout element is of another type.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final WheelView wheelview;

  /**
   * The parameter order matches the argument order in bind's return one for one. Many neighbours
   * share a type (ten ImageViews, five TextViews), so two of them swapped would still compile but
   * would bind the wrong views.
   */
  private ActivityRelaxSoundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView asIvChoseImg, @NonNull ImageView asIvChoseMusic,
      @NonNull ImageView asIvChoseTime, @NonNull ImageView asIvEnd, @NonNull ImageView asIvImg,
      @NonNull ImageView asIvPlay, @NonNull RelativeLayout asRlStart,
      @NonNull TextView asTvSleepStartOrEnd, @NonNull TextView asTvSourceTitle,
      @NonNull TextView asTvTime, @NonNull ImageView backIcon, @NonNull ImageView backImg,
      @NonNull LinearLayout bottomLine, @NonNull CircleWaveView circle,
      @NonNull RippleIntroView layoutRipple, @NonNull LinearLayout llAboutTitle,
      @NonNull ImageView nextPlay, @NonNull ImageView prePlay, @NonNull RelativeLayout relatBowen,
      @NonNull RelativeLayout sasdaSs, @NonNull TextView timeMine, @NonNull TextView titleText,
      @NonNull View view1, @NonNull View view2, @NonNull WheelView wheelview) {
    this.rootView = rootView;
    this.asIvChoseImg = asIvChoseImg;
    this.asIvChoseMusic = asIvChoseMusic;
    this.asIvChoseTime = asIvChoseTime;
    this.asIvEnd = asIvEnd;
    this.asIvImg = asIvImg;
    this.asIvPlay = asIvPlay;
    this.asRlStart = asRlStart;
    this.asTvSleepStartOrEnd = asTvSleepStartOrEnd;
    this.asTvSourceTitle = asTvSourceTitle;
    this.asTvTime = asTvTime;
    this.backIcon = backIcon;
    this.backImg = backImg;
    this.bottomLine = bottomLine;
    this.circle = circle;
    this.layoutRipple = layoutRipple;
    this.llAboutTitle = llAboutTitle;
    this.nextPlay = nextPlay;
    this.prePlay = prePlay;
    this.relatBowen = relatBowen;
    this.sasdaSs = sasdaSs;
    this.timeMine = timeMine;
    this.titleText = titleText;
    this.view1 = view1;
    this.view2 = view2;
    this.wheelview = wheelview;
  }

  /**
   * The covariant RelativeLayout return lets callers use RelativeLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelaxSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching, so the root gets
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelaxSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params and never attaches; attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_relax_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelaxSoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id comes from the layout's underscored names and lands in a camelCase local, as with
      // as_iv_chose_img and asIvChoseImg; llAboutTitle keeps its camelCase id unchanged.
      id = R.id.as_iv_chose_img;
      ImageView asIvChoseImg = ViewBindings.findChildViewById(rootView, id);
      if (asIvChoseImg == null) {
        break missingId;
      }

      id = R.id.as_iv_chose_music;
      ImageView asIvChoseMusic = ViewBindings.findChildViewById(rootView, id);
      if (asIvChoseMusic == null) {
        break missingId;
      }

      id = R.id.as_iv_chose_time;
      ImageView asIvChoseTime = ViewBindings.findChildViewById(rootView, id);
      if (asIvChoseTime == null) {
        break missingId;
      }

      id = R.id.as_iv_end;
      ImageView asIvEnd = ViewBindings.findChildViewById(rootView, id);
      if (asIvEnd == null) {
        break missingId;
      }

      id = R.id.as_iv_img;
      ImageView asIvImg = ViewBindings.findChildViewById(rootView, id);
      if (asIvImg == null) {
        break missingId;
      }

      id = R.id.as_iv_play;
      ImageView asIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (asIvPlay == null) {
        break missingId;
      }

      id = R.id.as_rl_start;
      RelativeLayout asRlStart = ViewBindings.findChildViewById(rootView, id);
      if (asRlStart == null) {
        break missingId;
      }

      id = R.id.as_tv_sleep_start_or_end;
      TextView asTvSleepStartOrEnd = ViewBindings.findChildViewById(rootView, id);
      if (asTvSleepStartOrEnd == null) {
        break missingId;
      }

      id = R.id.as_tv_source_title;
      TextView asTvSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (asTvSourceTitle == null) {
        break missingId;
      }

      id = R.id.as_tv_time;
      TextView asTvTime = ViewBindings.findChildViewById(rootView, id);
      if (asTvTime == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.circle;
      // CircleWaveView and RippleIntroView are project classes; the generic lookup casts to them
      // at the assignment, so an element with this id but another type raises a ClassCastException
      // instead of the missing-view exception.
      CircleWaveView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.layout_ripple;
      RippleIntroView layoutRipple = ViewBindings.findChildViewById(rootView, id);
      if (layoutRipple == null) {
        break missingId;
      }

      id = R.id.llAboutTitle;
      LinearLayout llAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAboutTitle == null) {
        break missingId;
      }

      id = R.id.next_play;
      ImageView nextPlay = ViewBindings.findChildViewById(rootView, id);
      if (nextPlay == null) {
        break missingId;
      }

      id = R.id.pre_play;
      ImageView prePlay = ViewBindings.findChildViewById(rootView, id);
      if (prePlay == null) {
        break missingId;
      }

      id = R.id.relat_bowen;
      RelativeLayout relatBowen = ViewBindings.findChildViewById(rootView, id);
      if (relatBowen == null) {
        break missingId;
      }

      id = R.id.sasda_ss;
      RelativeLayout sasdaSs = ViewBindings.findChildViewById(rootView, id);
      if (sasdaSs == null) {
        break missingId;
      }

      id = R.id.time_mine;
      TextView timeMine = ViewBindings.findChildViewById(rootView, id);
      if (timeMine == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // view1 and view2 are the last checks before wheelview, so a layout lacking only wheelview
      // still runs all 24 earlier lookups before failing with its name.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.wheelview;
      WheelView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      // The root plus 25 children go to the constructor; the cast requires activity_relax_sound's
      // top element to be a RelativeLayout.
      return new ActivityRelaxSoundBinding((RelativeLayout) rootView, asIvChoseImg, asIvChoseMusic,
          asIvChoseTime, asIvEnd, asIvImg, asIvPlay, asRlStart, asTvSleepStartOrEnd,
          asTvSourceTitle, asTvTime, backIcon, backImg, bottomLine, circle, layoutRipple,
          llAboutTitle, nextPlay, prePlay, relatBowen, sasdaSs, timeMine, titleText, view1, view2,
          wheelview);
    }
    // The message carries the package-qualified resource name of the id that failed. For example,
    // it ends in id/sasda_ss when the first 19 views are found and sasda_ss is not, and the later
    // five lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
