/*
 * Binds the layout_circle_bar_view layout. inflate creates the view tree, and bind finds a
 * CircularProgressBarView and two TypeFaceTextView children under the ConstraintLayout root. bind
 * keeps them in final fields, or throws with the first missing id.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

import net.futuredrama.jomaceld.circularpblib.CircularProgressBarView;

public final class LayoutCircleBarViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is typed as the library's CircularProgressBarView, so the view with this id must be that
   * class or a subclass for the cast in bind to succeed.
   */
  public final CircularProgressBarView circularBarValrarel;

  public final TypeFaceTextView tvMainText;

  public final TypeFaceTextView tvSubText;

  private LayoutCircleBarViewBinding(ConstraintLayout rootView,
      CircularProgressBarView circularBarValrarel, TypeFaceTextView tvMainText,
      TypeFaceTextView tvSubText) {
    this.rootView = rootView;
    this.circularBarValrarel = circularBarValrarel;
    this.tvMainText = tvMainText;
    this.tvSubText = tvSubText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutCircleBarViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent for layout params without attaching to it. addView attaches only
   * when asked, and then needs a non-null parent.
   */
  public static LayoutCircleBarViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_circle_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCircleBarViewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The checks run circular_bar_valrarel, then tvMainText, then tvSubText. A null breaks out
    // with id still set, so only the first missing one is named.
    missingId: {
      id = R.id.circular_bar_valrarel;
      CircularProgressBarView circularBarValrarel =
          (CircularProgressBarView) ViewBindings.findChildViewById(rootView, id);
      if (circularBarValrarel == null) {
        break missingId;
      }

      id = R.id.tvMainText;
      TypeFaceTextView tvMainText = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainText == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      TypeFaceTextView tvSubText = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      // The root is cast only here, after all three children have been found.
      return new LayoutCircleBarViewBinding((ConstraintLayout) rootView, circularBarValrarel,
          tvMainText, tvSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
