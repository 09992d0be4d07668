/*
 * Binds the scheduling duration layout: three DurationButtonView options, two WheelPicker wheels
 * in a LinearLayout container, and an all-day RelativeLayout. inflate builds the layout and passes
 * it to bind. bind resolves all seven children by id, stopping and throwing with the missing id's
 * name at the first absent one. The object is built only when all are found, so every public field
 * is non-null.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;
import com.valrarel.R;
import com.valrarel.views.DurationButtonView;

public final class LayoutSchedDurationViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three DurationButtonView fields are separate children, each found by its own id; nothing
   * in this binding links their states.
   */
  @NonNull
  public final DurationButtonView dbvOff;

  @NonNull
  public final DurationButtonView dbvOn;

  @NonNull
  public final DurationButtonView dbvTime;

  @NonNull
  public final LinearLayout llDurationPickers;

  @NonNull
  public final RelativeLayout rlAllDay;

  /**
   * Hour and minute wheels are separate WheelPicker views; bind only finds them and sets no ranges
   * or values.
   */
  @NonNull
  public final WheelPicker startDurationHour;

  @NonNull
  public final WheelPicker startDurationMinute;

  /**
   * Private; reached only from bind once every child is known to exist.
   */
  private LayoutSchedDurationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DurationButtonView dbvOff, @NonNull DurationButtonView dbvOn,
      @NonNull DurationButtonView dbvTime, @NonNull LinearLayout llDurationPickers,
      @NonNull RelativeLayout rlAllDay, @NonNull WheelPicker startDurationHour,
      @NonNull WheelPicker startDurationMinute) {
    this.rootView = rootView;
    this.dbvOff = dbvOff;
    this.dbvOn = dbvOn;
    this.dbvTime = dbvTime;
    this.llDurationPickers = llDurationPickers;
    this.rlAllDay = rlAllDay;
    this.startDurationHour = startDurationHour;
    this.startDurationMinute = startDurationMinute;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchedDurationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchedDurationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sched_duration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order follows the fields; if both wheels are missing, start_duration_hour is the
   * one reported because it is checked first.
   */
  @NonNull
  public static LayoutSchedDurationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dbv_off;
      DurationButtonView dbvOff = ViewBindings.findChildViewById(rootView, id);
      if (dbvOff == null) {
        break missingId;
      }

      id = R.id.dbv_on;
      DurationButtonView dbvOn = ViewBindings.findChildViewById(rootView, id);
      if (dbvOn == null) {
        break missingId;
      }

      id = R.id.dbv_time;
      DurationButtonView dbvTime = ViewBindings.findChildViewById(rootView, id);
      if (dbvTime == null) {
        break missingId;
      }

      id = R.id.ll_duration_pickers;
      LinearLayout llDurationPickers = ViewBindings.findChildViewById(rootView, id);
      if (llDurationPickers == null) {
        break missingId;
      }

      id = R.id.rl_all_day;
      RelativeLayout rlAllDay = ViewBindings.findChildViewById(rootView, id);
      if (rlAllDay == null) {
        break missingId;
      }

      id = R.id.start_duration_hour;
      WheelPicker startDurationHour = ViewBindings.findChildViewById(rootView, id);
      if (startDurationHour == null) {
        break missingId;
      }

      id = R.id.start_duration_minute;
      WheelPicker startDurationMinute = ViewBindings.findChildViewById(rootView, id);
      if (startDurationMinute == null) {
        break missingId;
      }

      // The outermost view must be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutSchedDurationViewBinding((RelativeLayout) rootView, dbvOff, dbvOn, dbvTime,
          llDurationPickers, rlAllDay, startDurationHour, startDurationMinute);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
