/*
 * Binds the activity_writefuture layout: a LinearLayout root with a commit TextView, two
 * NoteEditor fields and a MyTitleLinearLayout. inflate produces the tree and delegates to bind,
 * which looks up the four children in order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find. The NoteEditor type used is the one
 * from the custom package.
 */
package cn.torretia.newmymvpkotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.custom.NoteEditor;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

public final class ActivityWritefutureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  /**
   * etContent and etDate come from the ids et_content and et_date; both are typed as NoteEditor,
   * so a layout using another view class for either id fails in bind with a ClassCastException.
   */
  @NonNull
  public final NoteEditor etContent;

  @NonNull
  public final NoteEditor etDate;

  @NonNull
  public final MyTitleLinearLayout llAboutTitle;

  private ActivityWritefutureBinding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull NoteEditor etContent, @NonNull NoteEditor etDate,
      @NonNull MyTitleLinearLayout llAboutTitle) {
    this.rootView = rootView;
    this.commit = commit;
    this.etContent = etContent;
    this.etDate = etDate;
    this.llAboutTitle = llAboutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWritefutureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritefutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_writefuture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWritefutureBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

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

      id = R.id.llAboutTitle;
      MyTitleLinearLayout llAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAboutTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; the root cast requires a LinearLayout
      // at the top of the layout.
      return new ActivityWritefutureBinding((LinearLayout) rootView, commit, etContent, etDate,
          llAboutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
