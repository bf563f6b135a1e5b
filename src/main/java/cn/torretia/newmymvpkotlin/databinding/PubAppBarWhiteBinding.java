/*
 * Binds the pub_app_bar_white layout, a title bar with a back area, a left title, a centre title
 * and a menu area holding an image and a text. bind treats the root LinearLayout itself as the app
 * bar and looks up the six children by id, returning the binding only when all are present and
 * otherwise throwing with the name of the first missing id. The inflate overloads feed their
 * inflated root into bind.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/** @noinspection ALL*/
public final class PubAppBarWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private root returned by getRoot, since bind passes the root view for
   * both.
   */
  @NonNull
  public final LinearLayout pubAppBar;

  @NonNull
  public final TextView pubLeftTitle;

  @NonNull
  public final FrameLayout pubTitleBack;

  @NonNull
  public final FrameLayout pubTitleMenu;

  @NonNull
  public final ImageView pubTitleMenuImg;

  @NonNull
  public final TextView pubTitleMenuText;

  @NonNull
  public final TextView pubTitleTitle;

  private PubAppBarWhiteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pubAppBar,
      @NonNull TextView pubLeftTitle, @NonNull FrameLayout pubTitleBack,
      @NonNull FrameLayout pubTitleMenu, @NonNull ImageView pubTitleMenuImg,
      @NonNull TextView pubTitleMenuText, @NonNull TextView pubTitleTitle) {
    this.rootView = rootView;
    this.pubAppBar = pubAppBar;
    this.pubLeftTitle = pubLeftTitle;
    this.pubTitleBack = pubTitleBack;
    this.pubTitleMenu = pubTitleMenu;
    this.pubTitleMenuImg = pubTitleMenuImg;
    this.pubTitleMenuText = pubTitleMenuText;
    this.pubTitleTitle = pubTitleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PubAppBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubAppBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added to the parent
    // afterwards, so a null parent then fails.
    View root = inflater.inflate(R.layout.pub_app_bar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubAppBarWhiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, carrying the id that failed.
    missingId: {
      // The app bar is the root itself, so no lookup is needed and no missing-id case exists for
      // it; the cast fails if the layout's root is not a LinearLayout.
      LinearLayout pubAppBar = (LinearLayout) rootView;

      // Lookups run in the order left title, back, menu, menu image, menu text, title; the first
      // missing one in that order is the one reported.
      id = R.id.pub_left_title;
      TextView pubLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (pubLeftTitle == null) {
        break missingId;
      }

      id = R.id.pub_title_back;
      FrameLayout pubTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleBack == null) {
        break missingId;
      }

      id = R.id.pub_title_menu;
      FrameLayout pubTitleMenu = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleMenu == null) {
        break missingId;
      }

      id = R.id.pub_title_menu_img;
      ImageView pubTitleMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleMenuImg == null) {
        break missingId;
      }

      id = R.id.pub_title_menu_text;
      TextView pubTitleMenuText = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleMenuText == null) {
        break missingId;
      }

      id = R.id.pub_title_title;
      TextView pubTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (pubTitleTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, filling both the private root and the public
      // pubAppBar field.
      return new PubAppBarWhiteBinding((LinearLayout) rootView, pubAppBar, pubLeftTitle,
          pubTitleBack, pubTitleMenu, pubTitleMenuImg, pubTitleMenuText, pubTitleTitle);
    }
    // getResourceName gives the readable resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
