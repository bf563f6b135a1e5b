/*
 * Binds the activity_writing layout, whose LinearLayout root is stored in the private field root
 * while the public field rootView refers to a child RelativeLayout with id root_view. inflate
 * builds the tree and calls bind, which resolves four children in order and throws a
 * NullPointerException naming the first missing id. NoteEditor here comes from the view package.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.view.NoteEditor;

public final class ActivityWritingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NoteEditor etContent;

  @NonNull
  public final NoteEditor etDate;

  @NonNull
  public final RadioButton rbWritingFuture;

  /**
   * Despite the name, this is the child with id root_view, not the root of the tree.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityWritingBinding(@NonNull LinearLayout root, @NonNull NoteEditor etContent,
      @NonNull NoteEditor etDate, @NonNull RadioButton rbWritingFuture,
      @NonNull RelativeLayout rootView) {
    this.root = root;
    this.etContent = etContent;
    this.etDate = etDate;
    this.rbWritingFuture = rbWritingFuture;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWritingBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.et_content;
      NoteEditor etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_date;
      NoteEditor etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.rb_writing_future;
      RadioButton rbWritingFuture = ViewBindings.findChildViewById(rootView, id);
      if (rbWritingFuture == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The trailing underscore keeps the child apart from the bind parameter rootView, which is
      // still the layout root used for the cast and for error reporting below.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The parameter rootView is cast to become root, and rootView_ becomes the public rootView
      // field.
      return new ActivityWritingBinding((LinearLayout) rootView, etContent, etDate, rbWritingFuture,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
