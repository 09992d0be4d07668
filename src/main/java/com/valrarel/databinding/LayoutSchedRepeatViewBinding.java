/*
 * Binds layout_sched_repeat_view: seven TypeFaceCheckBox fields numbered 1 to 7 plus the
 * LinearLayout vEditSchedRepeats, all under a RelativeLayout root. inflate builds the tree and
 * delegates to bind. bind checks each id in turn and throws a NullPointerException naming the
 * first one it cannot find, so a returned binding has all eight fields set.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.TypeFaceCheckBox;

public final class LayoutSchedRepeatViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The seven boxes are separate fields, not an array, so code that handles them as a group has to
   * gather the seven references itself.
   */
  @NonNull
  public final TypeFaceCheckBox cbSchedRepeat1;

  @NonNull
  public final TypeFaceCheckBox cbSchedRepeat2;

  @NonNull
  public final TypeFaceCheckBox cbSchedRepeat3;

  @NonNull
  public final TypeFaceCheckBox cbSchedRepeat4;

  @NonNull
  public final TypeFaceCheckBox cbSchedRepeat5;

  @NonNull
  public final TypeFaceCheckBox cbSchedRepeat6;

  @NonNull
  public final TypeFaceCheckBox cbSchedRepeat7;

  @NonNull
  public final LinearLayout vEditSchedRepeats;

  /**
   * Only bind calls this, after all eight lookups have succeeded; the seven checkbox parameters
   * share one type, so their order must match the call in bind.
   */
  private LayoutSchedRepeatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceCheckBox cbSchedRepeat1, @NonNull TypeFaceCheckBox cbSchedRepeat2,
      @NonNull TypeFaceCheckBox cbSchedRepeat3, @NonNull TypeFaceCheckBox cbSchedRepeat4,
      @NonNull TypeFaceCheckBox cbSchedRepeat5, @NonNull TypeFaceCheckBox cbSchedRepeat6,
      @NonNull TypeFaceCheckBox cbSchedRepeat7, @NonNull LinearLayout vEditSchedRepeats) {
    this.rootView = rootView;
    this.cbSchedRepeat1 = cbSchedRepeat1;
    this.cbSchedRepeat2 = cbSchedRepeat2;
    this.cbSchedRepeat3 = cbSchedRepeat3;
    this.cbSchedRepeat4 = cbSchedRepeat4;
    this.cbSchedRepeat5 = cbSchedRepeat5;
    this.cbSchedRepeat6 = cbSchedRepeat6;
    this.cbSchedRepeat7 = cbSchedRepeat7;
    this.vEditSchedRepeats = vEditSchedRepeats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchedRepeatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchedRepeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_sched_repeat_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchedRepeatViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the id that failed, which the code after the block turns into
    // the exception message.
    missingId: {
      id = R.id.cbSchedRepeat1;
      TypeFaceCheckBox cbSchedRepeat1 = ViewBindings.findChildViewById(rootView, id);
      if (cbSchedRepeat1 == null) {
        break missingId;
      }

      id = R.id.cbSchedRepeat2;
      TypeFaceCheckBox cbSchedRepeat2 = ViewBindings.findChildViewById(rootView, id);
      if (cbSchedRepeat2 == null) {
        break missingId;
      }

      id = R.id.cbSchedRepeat3;
      TypeFaceCheckBox cbSchedRepeat3 = ViewBindings.findChildViewById(rootView, id);
      if (cbSchedRepeat3 == null) {
        break missingId;
      }

      id = R.id.cbSchedRepeat4;
      TypeFaceCheckBox cbSchedRepeat4 = ViewBindings.findChildViewById(rootView, id);
      if (cbSchedRepeat4 == null) {
        break missingId;
      }

      id = R.id.cbSchedRepeat5;
      TypeFaceCheckBox cbSchedRepeat5 = ViewBindings.findChildViewById(rootView, id);
      if (cbSchedRepeat5 == null) {
        break missingId;
      }

      id = R.id.cbSchedRepeat6;
      TypeFaceCheckBox cbSchedRepeat6 = ViewBindings.findChildViewById(rootView, id);
      if (cbSchedRepeat6 == null) {
        break missingId;
      }

      id = R.id.cbSchedRepeat7;
      TypeFaceCheckBox cbSchedRepeat7 = ViewBindings.findChildViewById(rootView, id);
      if (cbSchedRepeat7 == null) {
        break missingId;
      }

      id = R.id.vEditSchedRepeats;
      LinearLayout vEditSchedRepeats = ViewBindings.findChildViewById(rootView, id);
      if (vEditSchedRepeats == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new LayoutSchedRepeatViewBinding((RelativeLayout) rootView, cbSchedRepeat1,
          cbSchedRepeat2, cbSchedRepeat3, cbSchedRepeat4, cbSchedRepeat5, cbSchedRepeat6,
          cbSchedRepeat7, vEditSchedRepeats);
    }
    // Only a failed lookup reaches this code, and it reports the first absent id in the order
    // checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
