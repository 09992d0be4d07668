/*
 * Binds R.layout.valrarel_list_row, a ConstraintLayout row with a BatteryView, an arrow image, a
 * mode image, an ImageViewState and a TypeFaceTextView. inflate builds the tree and delegates to
 * bind. bind takes background from the root itself and resolves the five other views by id in a
 * fixed order. The first id that cannot be found is the one named in the thrown exception.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrarel.R;
import com.valrarel.views.BatteryView;
import com.valrarel.views.ImageViewState;
import com.valrarel.views.TypeFaceTextView;

/**
 * Holds the views of R.layout.valrarel_list_row. background and getRoot() return the same object.
 */
public final class ValrarelListRowBinding {
  /**
   * bind's argument after its cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageViewState ivWifiSignal;

  @NonNull
  public final TypeFaceTextView valrarelName;

  private ValrarelListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull BatteryView batteryView,
      @NonNull AppCompatImageView ivArrow, @NonNull ImageView ivMode,
      @NonNull ImageViewState ivWifiSignal, @NonNull TypeFaceTextView valrarelName) {
    this.rootView = rootView;
    this.background = background;
    this.batteryView = batteryView;
    this.ivArrow = ivArrow;
    this.ivMode = ivMode;
    this.ivWifiSignal = ivWifiSignal;
    this.valrarelName = valrarelName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValrarelListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValrarelListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the row take its layout params from parent without being
    // attached. It is attached only by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.valrarel_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValrarelListRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // background gets no lookup, so it has no null check and no id to report. The root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.batteryView;
      // batteryView is checked first, so a layout missing both it and ivMode reports batteryView.
      BatteryView batteryView = (BatteryView) ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMode;
      ImageView ivMode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ivWifiSignal;
      // Each found view is cast to its declared class. A view with the right id but another class
      // throws ClassCastException, not the missing-view message.
      ImageViewState ivWifiSignal = (ImageViewState) ViewBindings.findChildViewById(rootView, id);
      if (ivWifiSignal == null) {
        break missingId;
      }

      id = R.id.valrarelName;
      TypeFaceTextView valrarelName = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (valrarelName == null) {
        break missingId;
      }

      return new ValrarelListRowBinding((ConstraintLayout) rootView, background, batteryView, ivArrow,
          ivMode, ivWifiSignal, valrarelName);
    }
    // For example, if ivWifiSignal is the only absent view, the first three lookups pass and id
    // stays R.id.ivWifiSignal. valrarelName is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
