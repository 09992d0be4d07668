/*
 * A ButterKnife-pattern binder for BatteryView. The constructor looks up each bound child by id
 * inside a source view and assigns it to the target's fields, and unbind clears those fields and
 * the target reference. Lookups go through findRequiredViewAsType, which throws when a view is
 * missing or has another type, naming the field in the message.
 */
package com.valrarel.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;

public class BatteryView_ViewBinding implements Unbinder {
  private BatteryView target;

  public BatteryView_ViewBinding(BatteryView target) {
    // When no separate source is given, the view itself is searched, which is how a custom view
    // binds its own inflated children.
    this(target, target);
  }

  public BatteryView_ViewBinding(BatteryView target, View source) {
    this.target = target;

    target.ivBatteryPlus = Utils.findRequiredViewAsType(source, R.id.iv_battery_plus, "field 'ivBatteryPlus'", ImageView.class);
    target.batteryBar = Utils.findRequiredViewAsType(source, R.id.batteryBar, "field 'batteryBar'", FrameLayout.class);
    target.gvBarMax = Utils.findRequiredViewAsType(source, R.id.gvBarMax, "field 'gvBarMax'", Guideline.class);
    target.batteryContainer = Utils.findRequiredViewAsType(source, R.id.container_battery, "field 'batteryContainer'", ConstraintLayout.class);
    target.ivCharging = Utils.findRequiredViewAsType(source, R.id.ivCharging, "field 'ivCharging'", ImageView.class);
  }

  @Override
  public void unbind() {
    BatteryView target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBatteryPlus = null;
    target.batteryBar = null;
    target.gvBarMax = null;
    target.batteryContainer = null;
    target.ivCharging = null;
  }
}
