/*
 * Binds layout_scheduler_start_time: two WheelPicker fields found by id under a LinearLayout root,
 * plus vTimers, which is that root itself. inflate builds the tree and passes it to bind. bind
 * fails with a NullPointerException naming the first picker it cannot find.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.valrarel.R;

public final class LayoutSchedulerStartTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker startHour;

  @NonNull
  public final WheelPicker startMinute;

  /**
   * The same object that getRoot returns. bind assigns it from the root rather than from a lookup,
   * so it cannot be absent once the root is a LinearLayout.
   */
  @NonNull
  public final LinearLayout vTimers;

  private LayoutSchedulerStartTimeBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker startHour, @NonNull WheelPicker startMinute,
      @NonNull LinearLayout vTimers) {
    this.rootView = rootView;
    this.startHour = startHour;
    this.startMinute = startMinute;
    this.vTimers = vTimers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchedulerStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchedulerStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_scheduler_start_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchedulerStartTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.startHour;
      WheelPicker startHour = ViewBindings.findChildViewById(rootView, id);
      if (startHour == null) {
        break missingId;
      }

      id = R.id.startMinute;
      WheelPicker startMinute = ViewBindings.findChildViewById(rootView, id);
      if (startMinute == null) {
        break missingId;
      }

      // The root itself, not a descendant. The cast throws ClassCastException unless the root is a
      // LinearLayout, and the next statement casts the same object again.
      LinearLayout vTimers = (LinearLayout) rootView;

      return new LayoutSchedulerStartTimeBinding((LinearLayout) rootView, startHour, startMinute,
          vTimers);
    }
    // Reached only when one of the two pickers is absent; startHour is checked first, so it is
    // reported if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
