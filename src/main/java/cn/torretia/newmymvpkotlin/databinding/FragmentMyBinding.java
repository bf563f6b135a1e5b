/*
 * Holds typed references to the views of the fragment_my layout so callers reach them through
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind; bind can also be called on a tree inflated elsewhere. bind resolves ten child
 * views by id in a fixed order and builds the object only when every one is found. The first
 * absent id stops the lookups and raises a NullPointerException that names that id.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts the given root to LinearLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isVipIcon;

  @NonNull
  public final ImageView ivMineHead;

  @NonNull
  public final ImageView llGotoVip;

  @NonNull
  public final RecyclerView rvMyList;

  @NonNull
  public final TextView tvGotoVip;

  @NonNull
  public final TextView tvLoginName;

  @NonNull
  public final TextView tvUserVipState;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvVipType;

  @NonNull
  public final LinearLayout userItem;

  /**
   * Private, so every instance comes from bind, which has already checked each child reference for
   * null.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView isVipIcon,
      @NonNull ImageView ivMineHead, @NonNull ImageView llGotoVip, @NonNull RecyclerView rvMyList,
      @NonNull TextView tvGotoVip, @NonNull TextView tvLoginName, @NonNull TextView tvUserVipState,
      @NonNull TextView tvVipTitle, @NonNull TextView tvVipType, @NonNull LinearLayout userItem) {
    this.rootView = rootView;
    this.isVipIcon = isVipIcon;
    this.ivMineHead = ivMineHead;
    this.llGotoVip = llGotoVip;
    this.rvMyList = rvMyList;
    this.tvGotoVip = tvGotoVip;
    this.tvLoginName = tvLoginName;
    this.tvUserVipState = tvUserVipState;
    this.tvVipTitle = tvVipTitle;
    this.tvVipType = tvVipType;
    this.userItem = userItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no container-based layout parameters and
    // stays unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so parent only supplies layout parameters here and
    // the explicit addView below does the attaching. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child id is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a lookup returns null, the break leaves id
    // holding the missing view's id, which the message below uses.
    missingId: {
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

      id = R.id.llGotoVip;
      ImageView llGotoVip = ViewBindings.findChildViewById(rootView, id);
      if (llGotoVip == null) {
        break missingId;
      }

      id = R.id.rvMyList;
      RecyclerView rvMyList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyList == null) {
        break missingId;
      }

      id = R.id.tvGotoVip;
      TextView tvGotoVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoVip == null) {
        break missingId;
      }

      id = R.id.tvLoginName;
      TextView tvLoginName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginName == null) {
        break missingId;
      }

      id = R.id.tvUserVipState;
      TextView tvUserVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserVipState == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.tvVipType;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      id = R.id.user_item;
      LinearLayout userItem = ViewBindings.findChildViewById(rootView, id);
      if (userItem == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so the constructor never receives a null
      // child.
      return new FragmentMyBinding((LinearLayout) rootView, isVipIcon, ivMineHead, llGotoVip,
          rvMyList, tvGotoVip, tvLoginName, tvUserVipState, tvVipTitle, tvVipType, userItem);
    }
    // Converts the numeric id to its full resource name in package:id/entry form. For example, a
    // tree without rvMyList produces a message ending in id/rvMyList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
