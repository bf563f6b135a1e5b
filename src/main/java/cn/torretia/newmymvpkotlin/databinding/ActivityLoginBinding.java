/*
 * Exposes the seven child views of the activity_login layout as final fields on an object rooted
 * in a LinearLayout: an icon, an agreement check box, three text views and two LinearLayout
 * containers. The inflate overloads create the tree from activity_login and pass it to bind. bind
 * can also wrap a tree inflated elsewhere, as long as it holds every id. Lookups run one at a
 * time, and the first that comes back null stops the chain and turns into a NullPointerException,
 * so a partly filled binding is never returned.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CheckBox isAgreement;

  @NonNull
  public final TextView tvLoginPrivate;

  @NonNull
  public final TextView tvLoginUser;

  /**
   * Although its name starts like a text view, this field is typed LinearLayout, so only container
   * methods are available on it without a cast; tvWxLogin is the same.
   */
  @NonNull
  public final LinearLayout tvQQLogin;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final LinearLayout tvWxLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull CheckBox isAgreement, @NonNull TextView tvLoginPrivate,
      @NonNull TextView tvLoginUser, @NonNull LinearLayout tvQQLogin, @NonNull TextView tvTest,
      @NonNull LinearLayout tvWxLogin) {
    this.rootView = rootView;
    this.icon = icon;
    this.isAgreement = isAgreement;
    this.tvLoginPrivate = tvLoginPrivate;
    this.tvLoginUser = tvLoginUser;
    this.tvQQLogin = tvQQLogin;
    this.tvTest = tvTest;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root gets
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.isAgreement;
      CheckBox isAgreement = ViewBindings.findChildViewById(rootView, id);
      if (isAgreement == null) {
        break missingId;
      }

      id = R.id.tvLoginPrivate;
      TextView tvLoginPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivate == null) {
        break missingId;
      }

      id = R.id.tvLoginUser;
      TextView tvLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginUser == null) {
        break missingId;
      }

      // By this point the first four views have been found; if tvQQLogin is missing, the message
      // names it and the lookups for tvTest and tvWxLogin never run.
      id = R.id.tvQQLogin;
      LinearLayout tvQQLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQQLogin == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tvWxLogin;
      LinearLayout tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so activity_login's top element must be a
      // LinearLayout or a ClassCastException is thrown here.
      return new ActivityLoginBinding((LinearLayout) rootView, icon, isAgreement, tvLoginPrivate,
          tvLoginUser, tvQQLogin, tvTest, tvWxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
