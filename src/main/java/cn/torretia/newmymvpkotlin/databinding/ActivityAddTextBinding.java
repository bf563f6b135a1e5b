/*
 * Binds the add-text layout, a LinearLayout root that holds an input field and an OK text view.
 * bind requires both children and fails with the name of the first one it cannot find.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;

public final class ActivityAddTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInputTxt;

  @NonNull
  public final TextView tvAddOk;

  private ActivityAddTextBinding(@NonNull LinearLayout rootView, @NonNull EditText edInputTxt,
      @NonNull TextView tvAddOk) {
    this.rootView = rootView;
    this.edInputTxt = edInputTxt;
    this.tvAddOk = tvAddOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView attaches it afterwards when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, edInputTxt then tvAddOk, so when both are missing only
    // edInputTxt is reported.
    missingId: {
      id = R.id.edInputTxt;
      EditText edInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (edInputTxt == null) {
        break missingId;
      }

      id = R.id.tvAddOk;
      TextView tvAddOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAddTextBinding((LinearLayout) rootView, edInputTxt, tvAddOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
