/*
 * Binds layout fragment_bottle to six typed fields: four ImageViews, a CheckBox and a TextView,
 * under a RelativeLayout root. inflate inflates the layout and passes the root to bind, which
 * looks up each child by ID in a fixed order. The object is built only when all six are present,
 * and the final fields then stay non-null. A missing child stops bind with a NullPointerException
 * that names it.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

/**
 * Java 版 ViewBinding
 */
public final class FragmentBottleBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gain;

  @NonNull
  public final ImageView hope;

  /**
   * Bound as a CheckBox, so the view with ID isHomeAutoRotation must be that type or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CheckBox isHomeAutoRotation;

  @NonNull
  public final ImageView ivHomeSkin;

  /**
   * Typed ImageView; bind assigns the view with ID rb_writing_future to this type.
   */
  @NonNull
  public final ImageView rbWritingFuture;

  @NonNull
  public final TextView tvHomeAllNumber;

  /**
   * Private, so every instance has passed bind's six null checks.
   */
  private FragmentBottleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gain,
      @NonNull ImageView hope, @NonNull CheckBox isHomeAutoRotation,
      @NonNull ImageView ivHomeSkin, @NonNull ImageView rbWritingFuture,
      @NonNull TextView tvHomeAllNumber) {
    this.rootView = rootView;
    this.gain = gain;
    this.hope = hope;
    this.isHomeAutoRotation = isHomeAutoRotation;
    this.ivHomeSkin = ivHomeSkin;
    this.rbWritingFuture = rbWritingFuture;
    this.tvHomeAllNumber = tvHomeAllNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; with true, LayoutInflater would return the
    // parent. The root is attached below when requested.
    View root = inflater.inflate(R.layout.fragment_bottle, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of the block with id naming that child. For example, if
    // ivHomeSkin is absent, the three earlier lookups succeed and the message names ivHomeSkin.
    missingId: {
      id = R.id.gain;
      ImageView gain = ViewBindings.findChildViewById(rootView, id);
      if (gain == null) {
        break missingId;
      }

      id = R.id.hope;
      ImageView hope = ViewBindings.findChildViewById(rootView, id);
      if (hope == null) {
        break missingId;
      }

      id = R.id.isHomeAutoRotation;
      CheckBox isHomeAutoRotation = ViewBindings.findChildViewById(rootView, id);
      if (isHomeAutoRotation == null) {
        break missingId;
      }

      id = R.id.ivHomeSkin;
      ImageView ivHomeSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSkin == null) {
        break missingId;
      }

      id = R.id.rb_writing_future;
      ImageView rbWritingFuture = ViewBindings.findChildViewById(rootView, id);
      if (rbWritingFuture == null) {
        break missingId;
      }

      id = R.id.tvHomeAllNumber;
      TextView tvHomeAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAllNumber == null) {
        break missingId;
      }

      // Cast to RelativeLayout; another root type throws ClassCastException.
      return new FragmentBottleBinding((RelativeLayout) rootView, gain, hope, isHomeAutoRotation,
          ivHomeSkin, rbWritingFuture, tvHomeAllNumber);
    }
    // Converts the failed numeric ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
