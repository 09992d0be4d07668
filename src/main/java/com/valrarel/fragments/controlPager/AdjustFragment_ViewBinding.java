/*
 * Connects AdjustFragment's four slider fields to the views in its inflated layout and clears them
 * again when unbind is called.
 */
package com.valrarel.fragments.controlPager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.SliderView;

public class AdjustFragment_ViewBinding implements Unbinder {
  private AdjustFragment target;

  public AdjustFragment_ViewBinding(AdjustFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // a field null.
    target.capsule1Slider = Utils.findRequiredViewAsType(source, R.id.capsule1Seekbar, "field 'capsule1Slider'", SliderView.class);
    target.capsule2Slider = Utils.findRequiredViewAsType(source, R.id.capsule2Seekbar, "field 'capsule2Slider'", SliderView.class);
    target.capsule3Slider = Utils.findRequiredViewAsType(source, R.id.capsule3Seekbar, "field 'capsule3Slider'", SliderView.class);
    target.capsule4Slider = Utils.findRequiredViewAsType(source, R.id.capsule4Seekbar, "field 'capsule4Slider'", SliderView.class);
  }

  @Override
  public void unbind() {
    AdjustFragment target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capsule1Slider = null;
    target.capsule2Slider = null;
    target.capsule3Slider = null;
    target.capsule4Slider = null;
  }
}
