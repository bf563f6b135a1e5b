/*
 * Binds the narture_item layout to typed fields for a RelativeLayout root holding a container, two
 * images and a text. Inflating goes through bind, which resolves each child by id and either
 * returns a binding holding all four or throws, naming the first id that could not be found.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/** @noinspection ALL*/
public final class NartureItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate child found by R.id.content, not the root itself; the root stays private behind
   * getRoot.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView tvPic;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ImageView vipIcon;

  private NartureItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
      @NonNull ImageView tvPic, @NonNull TextView tvText, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.content = content;
    this.tvPic = tvPic;
    this.tvText = tvText;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NartureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NartureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added to the
    // parent afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.narture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NartureItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order content, tv_pic, tv_text, vip_icon; if several are missing, only
    // the first one in that order is reported.
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      ImageView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one, or this line
      // throws ClassCastException.
      return new NartureItemBinding((RelativeLayout) rootView, content, tvPic, tvText, vipIcon);
    }
    // Reached only through a break, when id holds the missing view's id; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
