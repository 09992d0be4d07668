/*
 * Binds R.layout.valrarel_scheduler_list_row, a ConstraintLayout row holding four
 * TypeFaceTextViews, four image views, an ImageButton, a nested ConstraintLayout and a
 * SwitchButton from the com.kyleduo.switchbutton library. inflate builds the tree and hands it to
 * bind. bind resolves the views one by one, in the order the fields are declared, and stops at the
 * first missing id. The finished binding's fields are final and refer only to the tree it was
 * bound from.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

/**
 * Holds the eleven child views of R.layout.valrarel_scheduler_list_row. Each one, schedContainer
 * included, is found by lookup rather than taken from the root.
 */
public final class ValrarelSchedulerListRowBinding {
  /**
   * Distinct from schedContainer, which bind finds as a child of this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivInterval;

  @NonNull
  public final AppCompatImageView ivMode;

  @NonNull
  public final ImageButton ivSchedDelete;

  @NonNull
  public final AppCompatImageView ivShuffle;

  /**
   * The only field typed from an outside library. Its class must match the view in the layout, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchButton sbSchedState;

  /**
   * Nested below the root and of the same ConstraintLayout type as it, yet a different object from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout schedContainer;

  @NonNull
  public final TypeFaceTextView tvSchedAmpm;

  @NonNull
  public final TypeFaceTextView tvSchedDuration;

  @NonNull
  public final TypeFaceTextView tvSchedRepeats;

  @NonNull
  public final TypeFaceTextView tvSchedTime;

  private ValrarelSchedulerListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull AppCompatImageView ivInterval,
      @NonNull AppCompatImageView ivMode, @NonNull ImageButton ivSchedDelete,
      @NonNull AppCompatImageView ivShuffle, @NonNull SwitchButton sbSchedState,
      @NonNull ConstraintLayout schedContainer, @NonNull TypeFaceTextView tvSchedAmpm,
      @NonNull TypeFaceTextView tvSchedDuration, @NonNull TypeFaceTextView tvSchedRepeats,
      @NonNull TypeFaceTextView tvSchedTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivInterval = ivInterval;
    this.ivMode = ivMode;
    this.ivSchedDelete = ivSchedDelete;
    this.ivShuffle = ivShuffle;
    this.sbSchedState = sbSchedState;
    this.schedContainer = schedContainer;
    this.tvSchedAmpm = tvSchedAmpm;
    this.tvSchedDuration = tvSchedDuration;
    this.tvSchedRepeats = tvSchedRepeats;
    this.tvSchedTime = tvSchedTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValrarelSchedulerListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValrarelSchedulerListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching through addView afterwards means parent may be null only
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.valrarel_scheduler_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValrarelSchedulerListRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // Lookups run in field order, from ivArrow first to tvSchedTime last. Of the eleven checks,
      // the first missing view in that order is the one reported, and later views are never
      // searched.
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivInterval;
      // ivInterval, ivMode and ivShuffle are cast to AppCompatImageView, while ivArrow uses plain
      // ImageView. Changing a view's tag in the layout therefore means changing the matching cast
      // and field type here.
      AppCompatImageView ivInterval = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInterval == null) {
        break missingId;
      }

      id = R.id.ivMode;
      AppCompatImageView ivMode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ivSchedDelete;
      // This view is cast to ImageButton, unlike the other images. A plain ImageView with this id
      // would fail the cast with ClassCastException.
      ImageButton ivSchedDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivSchedDelete == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      AppCompatImageView ivShuffle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.sbSchedState;
      SwitchButton sbSchedState = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbSchedState == null) {
        break missingId;
      }

      id = R.id.schedContainer;
      ConstraintLayout schedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (schedContainer == null) {
        break missingId;
      }

      id = R.id.tvSchedAmpm;
      TypeFaceTextView tvSchedAmpm = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchedAmpm == null) {
        break missingId;
      }

      id = R.id.tvSchedDuration;
      TypeFaceTextView tvSchedDuration = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchedDuration == null) {
        break missingId;
      }

      id = R.id.tvSchedRepeats;
      TypeFaceTextView tvSchedRepeats = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchedRepeats == null) {
        break missingId;
      }

      id = R.id.tvSchedTime;
      TypeFaceTextView tvSchedTime = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchedTime == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ValrarelSchedulerListRowBinding((ConstraintLayout) rootView, ivArrow, ivInterval,
          ivMode, ivSchedDelete, ivShuffle, sbSchedState, schedContainer, tvSchedAmpm,
          tvSchedDuration, tvSchedRepeats, tvSchedTime);
    }
    // For example, if only sbSchedState is missing, the five lookups before it pass and id is left
    // at R.id.sbSchedState. schedContainer through tvSchedTime are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
