/*
 * Gives typed access to the dialog_login layout: a LinearLayout root with two EditTexts and two
 * TextViews. An inflate overload builds the tree and passes its root to bind. bind locates the
 * four children by ID and creates the binding only when all are present, otherwise it throws
 * naming the missing ID.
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

/**
 * Constructed only by bind, so every field is non-null and belongs to the same view tree as
 * getRoot.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at edUserPhone must be an EditText or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText edUserPhone;

  @NonNull
  public final EditText edUserPs;

  @NonNull
  public final TextView tvLoginBreak;

  @NonNull
  public final TextView tvLoginOk;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edUserPhone,
      @NonNull EditText edUserPs, @NonNull TextView tvLoginBreak, @NonNull TextView tvLoginOk) {
    this.rootView = rootView;
    this.edUserPhone = edUserPhone;
    this.edUserPs = edUserPs;
    this.tvLoginBreak = tvLoginBreak;
    this.tvLoginOk = tvLoginOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog_login root rather than the parent, so
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Two EditText lookups come first. If edUserPhone and tvLoginOk are both missing, the break
      // happens here with id at R.id.edUserPhone.
      id = R.id.edUserPhone;
      EditText edUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (edUserPhone == null) {
        break missingId;
      }

      id = R.id.edUserPs;
      EditText edUserPs = ViewBindings.findChildViewById(rootView, id);
      if (edUserPs == null) {
        break missingId;
      }

      id = R.id.tvLoginBreak;
      TextView tvLoginBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBreak == null) {
        break missingId;
      }

      id = R.id.tvLoginOk;
      TextView tvLoginOk = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOk == null) {
        break missingId;
      }

      // Reached with all four views found; the cast needs a LinearLayout root.
      return new DialogLoginBinding((LinearLayout) rootView, edUserPhone, edUserPs, tvLoginBreak,
          tvLoginOk);
    }
    // Example message: "Missing required view with ID:
    // cn.torretia.newmymvpkotlin:id/edUserPs".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the binding from ever holding a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
