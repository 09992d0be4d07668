/*
 * Binds the duration button layout, a LinearLayout that holds one state image button and one
 * label. inflate builds the layout and passes it to bind. bind requires both children and throws,
 * naming the missing id, if either is absent.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;
import com.valrarel.views.DurationStatesImageButton;
import com.valrarel.views.TypeFaceTextView;

public final class LayoutDurationButtonViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DurationStatesImageButton ibDuration;

  @NonNull
  public final TypeFaceTextView tvLabel;

  /**
   * Private; bind is the only caller and has already checked both views for null.
   */
  private LayoutDurationButtonViewBinding(@NonNull LinearLayout rootView,
      @NonNull DurationStatesImageButton ibDuration, @NonNull TypeFaceTextView tvLabel) {
    this.rootView = rootView;
    this.ibDuration = ibDuration;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDurationButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDurationButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached in the next step, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_duration_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ib_duration first, then tv_label; when both are missing, only ib_duration is named in
   * the exception.
   */
  @NonNull
  public static LayoutDurationButtonViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ib_duration;
      DurationStatesImageButton ibDuration = ViewBindings.findChildViewById(rootView, id);
      if (ibDuration == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TypeFaceTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the outermost view is a LinearLayout.
      return new LayoutDurationButtonViewBinding((LinearLayout) rootView, ibDuration, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
