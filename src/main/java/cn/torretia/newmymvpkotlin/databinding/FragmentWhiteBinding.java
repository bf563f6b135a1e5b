/*
 * Resolves the five views of the fragment_white layout into typed fields: a CheckBox, an
 * ImageView, a TabLayout, a TextView and a ViewPager2. inflate produces the tree and hands it to
 * bind. bind walks the ids in order and returns a binding only when every child was found;
 * otherwise it reports the first missing id through a NullPointerException.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.torretia.newmymvpkotlin.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentWhiteBinding implements ViewBinding {
  /**
   * A LinearLayout that also serves as the container the children are searched under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isAutoRotation;

  @NonNull
  public final ImageView ivSkin;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAllNumber;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWhiteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isAutoRotation,
      @NonNull ImageView ivSkin, @NonNull TabLayout tabLayout, @NonNull TextView tvAllNumber,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.isAutoRotation = isAutoRotation;
    this.ivSkin = ivSkin;
    this.tabLayout = tabLayout;
    this.tvAllNumber = tvAllNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps attaching under the caller's control; when it is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhiteBinding bind(@NonNull View rootView) {
    int id;
    // The break sends control to the error path with id still set to the lookup that failed. For
    // example, a tree missing only tabLayout reports tabLayout, even though isAutoRotation and
    // ivSkin were already found.
    missingId: {
      id = R.id.isAutoRotation;
      CheckBox isAutoRotation = ViewBindings.findChildViewById(rootView, id);
      if (isAutoRotation == null) {
        break missingId;
      }

      id = R.id.ivSkin;
      ImageView ivSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivSkin == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAllNumber;
      TextView tvAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNumber == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the root must be a LinearLayout for the cast.
      return new FragmentWhiteBinding((LinearLayout) rootView, isAutoRotation, ivSkin, tabLayout,
          tvAllNumber, viewPager);
    }
    // Builds the error text from the resource name of the id that was left in place by the failed
    // step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
