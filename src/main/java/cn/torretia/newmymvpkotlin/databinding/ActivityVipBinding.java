/*
 * Gives typed, final references to the nineteen required views of the activity_vip layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate the layout unattached, optionally add
 * it to a parent, and hand the root to bind. bind resolves each id in a fixed order with
 * ViewBindings.findChildViewById and stops at the first lookup that returns null, turning it into
 * a NullPointerException with that id's resource name. Only a tree containing all nineteen views
 * yields an instance, so every public field is non-null once construction succeeds.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids; ids with underscores, such as check_Line or is_login,
   * become camel-case fields like checkLine and isLogin.
   */
  @NonNull
  public final LinearLayout LLAliPay;

  @NonNull
  public final LinearLayout LLWxPay;

  @NonNull
  public final CheckBox cbAliPay;

  @NonNull
  public final CheckBox cbWxPay;

  @NonNull
  public final LinearLayout checkLine;

  @NonNull
  public final CheckBox isAgreement;

  @NonNull
  public final TextView isLogin;

  @NonNull
  public final ImageView isVipIcon;

  @NonNull
  public final ImageView ivMineHead;

  @NonNull
  public final RecyclerView rvVipList;

  @NonNull
  public final RecyclerView rvVipListType;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvLoginName;

  @NonNull
  public final TextView tvLoginPrivate;

  @NonNull
  public final TextView tvLoginUser;

  @NonNull
  public final TextView tvOkPay;

  @NonNull
  public final TextView tvVipType;

  @NonNull
  public final TextView tvWxPay;

  @NonNull
  public final LinearLayout userItem;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LLAliPay,
      @NonNull LinearLayout LLWxPay, @NonNull CheckBox cbAliPay, @NonNull CheckBox cbWxPay,
      @NonNull LinearLayout checkLine, @NonNull CheckBox isAgreement, @NonNull TextView isLogin,
      @NonNull ImageView isVipIcon, @NonNull ImageView ivMineHead, @NonNull RecyclerView rvVipList,
      @NonNull RecyclerView rvVipListType, @NonNull TextView tvAliPay,
      @NonNull TextView tvLoginName, @NonNull TextView tvLoginPrivate,
      @NonNull TextView tvLoginUser, @NonNull TextView tvOkPay, @NonNull TextView tvVipType,
      @NonNull TextView tvWxPay, @NonNull LinearLayout userItem) {
    this.rootView = rootView;
    this.LLAliPay = LLAliPay;
    this.LLWxPay = LLWxPay;
    this.cbAliPay = cbAliPay;
    this.cbWxPay = cbWxPay;
    this.checkLine = checkLine;
    this.isAgreement = isAgreement;
    this.isLogin = isLogin;
    this.isVipIcon = isVipIcon;
    this.ivMineHead = ivMineHead;
    this.rvVipList = rvVipList;
    this.rvVipListType = rvVipListType;
    this.tvAliPay = tvAliPay;
    this.tvLoginName = tvLoginName;
    this.tvLoginPrivate = tvLoginPrivate;
    this.tvLoginUser = tvLoginUser;
    this.tvOkPay = tvOkPay;
    this.tvVipType = tvVipType;
    this.tvWxPay = tvWxPay;
    this.userItem = userItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false and the view is added by hand, so the result stays the layout root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // The label names the block the null checks leave; the local id is declared outside it so its
    // last value survives the break.
    missingId: {
      id = R.id.LLAliPay;
      LinearLayout LLAliPay = ViewBindings.findChildViewById(rootView, id);
      if (LLAliPay == null) {
        break missingId;
      }

      id = R.id.LLWxPay;
      LinearLayout LLWxPay = ViewBindings.findChildViewById(rootView, id);
      if (LLWxPay == null) {
        break missingId;
      }

      id = R.id.cbAliPay;
      CheckBox cbAliPay = ViewBindings.findChildViewById(rootView, id);
      if (cbAliPay == null) {
        break missingId;
      }

      id = R.id.cbWxPay;
      CheckBox cbWxPay = ViewBindings.findChildViewById(rootView, id);
      if (cbWxPay == null) {
        break missingId;
      }

      // The resource id here is check_Line, mixed case with an underscore, while the field drops
      // the underscore.
      id = R.id.check_Line;
      LinearLayout checkLine = ViewBindings.findChildViewById(rootView, id);
      if (checkLine == null) {
        break missingId;
      }

      id = R.id.isAgreement;
      CheckBox isAgreement = ViewBindings.findChildViewById(rootView, id);
      if (isAgreement == null) {
        break missingId;
      }

      id = R.id.is_login;
      TextView isLogin = ViewBindings.findChildViewById(rootView, id);
      if (isLogin == null) {
        break missingId;
      }

      id = R.id.is_vip_icon;
      ImageView isVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (isVipIcon == null) {
        break missingId;
      }

      id = R.id.ivMineHead;
      ImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.rvVipList;
      RecyclerView rvVipList = ViewBindings.findChildViewById(rootView, id);
      if (rvVipList == null) {
        break missingId;
      }

      id = R.id.rvVipListType;
      RecyclerView rvVipListType = ViewBindings.findChildViewById(rootView, id);
      if (rvVipListType == null) {
        break missingId;
      }

      id = R.id.tvAliPay;
      TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tvLoginName;
      TextView tvLoginName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginName == null) {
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

      id = R.id.tvOkPay;
      TextView tvOkPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkPay == null) {
        break missingId;
      }

      id = R.id.tvVipType;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      id = R.id.tvWxPay;
      TextView tvWxPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxPay == null) {
        break missingId;
      }

      id = R.id.user_item;
      LinearLayout userItem = ViewBindings.findChildViewById(rootView, id);
      if (userItem == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the root to be a
      // RelativeLayout, and the argument order must match the constructor's parameters since many
      // of them share a type.
      return new ActivityVipBinding((RelativeLayout) rootView, LLAliPay, LLWxPay, cbAliPay, cbWxPay,
          checkLine, isAgreement, isLogin, isVipIcon, ivMineHead, rvVipList, rvVipListType,
          tvAliPay, tvLoginName, tvLoginPrivate, tvLoginUser, tvOkPay, tvVipType, tvWxPay,
          userItem);
    }
    // If, say, tvOkPay is absent, the checks before it pass, id holds R.id.tvOkPay, and the
    // message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
