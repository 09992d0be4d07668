/*
 * Binds the layout_battery_view layout to a ConstraintLayout root and five typed children. inflate
 * builds the tree and hands it to bind. bind finds each child by id in a fixed order, casts it,
 * and stores all of them in final fields through the private constructor. The first id not found
 * ends binding with an exception that names it.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valrarel.R;

public final class LayoutBatteryViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout batteryBar;

  public final ConstraintLayout containerBattery;

  public final Guideline gvBarMax;

  public final ImageView ivBatteryPlus;

  public final ImageView ivCharging;

  private LayoutBatteryViewBinding(ConstraintLayout rootView,
      FrameLayout batteryBar, ConstraintLayout containerBattery,
      Guideline gvBarMax, ImageView ivBatteryPlus,
      ImageView ivCharging) {
    this.rootView = rootView;
    this.batteryBar = batteryBar;
    this.containerBattery = containerBattery;
    this.gvBarMax = gvBarMax;
    this.ivBatteryPlus = ivBatteryPlus;
    this.ivCharging = ivCharging;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutBatteryViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. Attaching is done by addView, which needs a non-null
   * parent when attachToParent is true.
   */
  public static LayoutBatteryViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_battery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBatteryViewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order decides which id is reported. If gvBarMax and ivCharging are both missing, the
    // break at gvBarMax comes first and its name is the one thrown.
    missingId: {
      id = R.id.batteryBar;
      FrameLayout batteryBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (batteryBar == null) {
        break missingId;
      }

      id = R.id.container_battery;
      // container_battery is looked up as a child, so it is a different view from the
      // ConstraintLayout root.
      ConstraintLayout containerBattery =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBattery == null) {
        break missingId;
      }

      id = R.id.gvBarMax;
      Guideline gvBarMax = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gvBarMax == null) {
        break missingId;
      }

      id = R.id.iv_battery_plus;
      ImageView ivBatteryPlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryPlus == null) {
        break missingId;
      }

      id = R.id.ivCharging;
      ImageView ivCharging = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      return new LayoutBatteryViewBinding((ConstraintLayout) rootView, batteryBar, containerBattery,
          gvBarMax, ivBatteryPlus, ivCharging);
    }
    // Only a break reaches here, so id holds the absent view's id, and getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
