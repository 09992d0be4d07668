/*
 * Binds the layout_accessible_seek_bar_view layout to a ConstraintLayout root and six typed child
 * references. inflate creates the tree and passes it to bind. bind looks up each child by id in a
 * fixed order, casts it to its declared type, and then calls the private constructor. The first id
 * not found stops binding with a NullPointerException that names it, so a partial binding never
 * exists.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public final class LayoutAccessibleSeekBarViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout bottomConstrainLayout;

  public final TypeFaceTextView hundredPercentTv;

  /**
   * Unlike the two TypeFaceTextView fields, this is typed as a plain TextView, so bind needs it to
   * be only a TextView.
   */
  public final TextView insidePercentageTv;

  public final Guideline middleThumbGh;

  public final AppCompatSeekBar seekBar;

  public final TypeFaceTextView zeroPercentTv;

  private LayoutAccessibleSeekBarViewBinding(ConstraintLayout rootView,
      ConstraintLayout bottomConstrainLayout,
      TypeFaceTextView hundredPercentTv, TextView insidePercentageTv,
      Guideline middleThumbGh, AppCompatSeekBar seekBar,
      TypeFaceTextView zeroPercentTv) {
    this.rootView = rootView;
    this.bottomConstrainLayout = bottomConstrainLayout;
    this.hundredPercentTv = hundredPercentTv;
    this.insidePercentageTv = insidePercentageTv;
    this.middleThumbGh = middleThumbGh;
    this.seekBar = seekBar;
    this.zeroPercentTv = zeroPercentTv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutAccessibleSeekBarViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes layout params during inflation, but the inflater never attaches to it.
   * addView below attaches only when asked, and it needs a non-null parent in that case.
   */
  public static LayoutAccessibleSeekBarViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_accessible_seek_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAccessibleSeekBarViewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out here. If seekBar and zeroPercentTv
    // are both absent, the message names seekBar.
    missingId: {
      id = R.id.bottom_constrain_layout;
      ConstraintLayout bottomConstrainLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomConstrainLayout == null) {
        break missingId;
      }

      id = R.id.hundredPercentTv;
      TypeFaceTextView hundredPercentTv =
          (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (hundredPercentTv == null) {
        break missingId;
      }

      id = R.id.insidePercentageTv;
      TextView insidePercentageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (insidePercentageTv == null) {
        break missingId;
      }

      id = R.id.middle_thumb_gh;
      Guideline middleThumbGh = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (middleThumbGh == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Each cast assumes the view with this id has that type. A mismatch throws
      // ClassCastException rather than the missing-view exception.
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.zeroPercentTv;
      TypeFaceTextView zeroPercentTv =
          (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (zeroPercentTv == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails only after all
      // six children have been found.
      return new LayoutAccessibleSeekBarViewBinding((ConstraintLayout) rootView,
          bottomConstrainLayout, hundredPercentTv, insidePercentageTv, middleThumbGh, seekBar,
          zeroPercentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
