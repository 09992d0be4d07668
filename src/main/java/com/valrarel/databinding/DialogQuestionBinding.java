/*
 * Binds the dialog_question layout to a ConstraintLayout root, a cancel and an OK button, a
 * Guideline and a title text view. The inflate overloads delegate to bind, which resolves the four
 * children in a fixed order. The Guideline is looked up and required like the visible views, so
 * removing it from the layout makes bind throw.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final
class DialogQuestionBinding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final TypeFaceButton btCancel;
  
  @NonNull
  public final TypeFaceButton btOk;
  
  @NonNull
  public final Guideline gv50;
  
  @NonNull
  public final TypeFaceTextView tvTitle;
  
  private DialogQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeFaceButton btCancel, @NonNull TypeFaceButton btOk, @NonNull Guideline gv50,
      @NonNull TypeFaceTextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.gv50 = gv50;
    this.tvTitle = tvTitle;
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
    // The parent serves only for layout params during inflation. When attachToParent is true the
    // view is added afterwards, so parent must then be non-null.
    View view = inflater.inflate(R.layout.dialog_question, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static DialogQuestionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Order of lookups is bt_cancel, bt_ok, gv50, tv_title. Only the first one that comes back
    // null is reported, since the block is left at that point.
    missingId: {
      id = R.id.bt_cancel;
      TypeFaceButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      TypeFaceButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.gv50;
      // The Guideline is held as a field like the other children, and a layout without it fails
      // binding.
      Guideline gv50 = ViewBindings.findChildViewById(rootView, id);
      if (gv50 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypeFaceTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new DialogQuestionBinding((ConstraintLayout) rootView, btCancel, btOk, gv50, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
