/*
 * Binds R.layout.scheduler_state_view, whose root is a RadioGroup holding three
 * TypeFaceRadioButtons. bind takes the group straight from the root view and looks up the three
 * buttons by id. inflate creates the tree and delegates to bind. getRoot() and rgSchedulerState
 * both return the same RadioGroup.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;
import com.valrarel.views.TypeFaceRadioButton;

public final class SchedulerStateViewBinding {
  @NonNull
  private final RadioGroup rootView;

  /**
   * bind sets this from the root itself rather than from a child lookup, so it is the same object
   * as getRoot().
   */
  @NonNull
  public final RadioGroup rgSchedulerState;

  @NonNull
  public final TypeFaceRadioButton tvSchedDuration;

  @NonNull
  public final TypeFaceRadioButton tvSchedOff;

  @NonNull
  public final TypeFaceRadioButton tvSchedOn;

  private SchedulerStateViewBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup rgSchedulerState, @NonNull TypeFaceRadioButton tvSchedDuration,
      @NonNull TypeFaceRadioButton tvSchedOff, @NonNull TypeFaceRadioButton tvSchedOn) {
    this.rootView = rootView;
    this.rgSchedulerState = rgSchedulerState;
    this.tvSchedDuration = tvSchedDuration;
    this.tvSchedOff = tvSchedOff;
    this.tvSchedOn = tvSchedOn;
  }

  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulerStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulerStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scheduler_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulerStateViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The root is the group, so it is cast rather than searched for. If the layout's root is not
      // a RadioGroup, this cast fails rather than a null check, and it does so before id is ever
      // assigned.
      RadioGroup rgSchedulerState = (RadioGroup) rootView;

      // The buttons are checked in the order duration, off, on, and the first missing one is the
      // one reported.
      id = R.id.tvSchedDuration;
      TypeFaceRadioButton tvSchedDuration = (TypeFaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tvSchedDuration == null) {
        break missingId;
      }

      id = R.id.tvSchedOff;
      TypeFaceRadioButton tvSchedOff = (TypeFaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tvSchedOff == null) {
        break missingId;
      }

      id = R.id.tvSchedOn;
      TypeFaceRadioButton tvSchedOn = (TypeFaceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (tvSchedOn == null) {
        break missingId;
      }

      return new SchedulerStateViewBinding((RadioGroup) rootView, rgSchedulerState, tvSchedDuration,
          tvSchedOff, tvSchedOn);
    }
    // For example, with tvSchedOff absent, id was left at R.id.tvSchedOff and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
