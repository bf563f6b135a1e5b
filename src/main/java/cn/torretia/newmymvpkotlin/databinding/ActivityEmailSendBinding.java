/*
 * Typed view holder for the email-send layout, whose root is a NestedScrollView containing a
 * button, a checkbox, an email field, a title bar, a banner container, a RecyclerView and a rules
 * text view. inflate builds the tree, optionally adds it to a parent, and passes the root to bind,
 * which collects the seven children by id before constructing the holder. Any missing child stops
 * construction with a NullPointerException that names it.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

public final class ActivityEmailSendBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnEnsure;

  @NonNull
  public final CheckBox cbNorm;

  @NonNull
  public final EditText emailAddressEt;

  @NonNull
  public final MyTitleLinearLayout llAboutTitle;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContentRules;

  private ActivityEmailSendBinding(@NonNull NestedScrollView rootView, @NonNull Button btnEnsure,
      @NonNull CheckBox cbNorm, @NonNull EditText emailAddressEt,
      @NonNull MyTitleLinearLayout llAboutTitle, @NonNull LinearLayout llBanner,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvContentRules) {
    this.rootView = rootView;
    this.btnEnsure = btnEnsure;
    this.cbNorm = cbNorm;
    this.emailAddressEt = emailAddressEt;
    this.llAboutTitle = llAboutTitle;
    this.llBanner = llBanner;
    this.recyclerView = recyclerView;
    this.tvContentRules = tvContentRules;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching; with attachToParent true, the root is
    // added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.activity_email_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids use underscores while the fields use camel case; for example, btn_ensure
      // maps to btnEnsure.
      id = R.id.btn_ensure;
      Button btnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.cb_norm;
      CheckBox cbNorm = ViewBindings.findChildViewById(rootView, id);
      if (cbNorm == null) {
        break missingId;
      }

      id = R.id.email_address_et;
      EditText emailAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEt == null) {
        break missingId;
      }

      // Same id name as the title bar on the about screen, but the lookup searches only within
      // this root.
      id = R.id.llAboutTitle;
      MyTitleLinearLayout llAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAboutTitle == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content_rules;
      TextView tvContentRules = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRules == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a NestedScrollView for
      // this cast to work.
      return new ActivityEmailSendBinding((NestedScrollView) rootView, btnEnsure, cbNorm,
          emailAddressEt, llAboutTitle, llBanner, recyclerView, tvContentRules);
    }
    // id still holds the id whose lookup failed, so the message names it; for example, cb_norm if
    // the checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
