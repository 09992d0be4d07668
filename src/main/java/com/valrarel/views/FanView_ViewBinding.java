/*
 * ButterKnife binding that fills FanView's five view fields from a source view and clears them on
 * unbind.
 */
package com.valrarel.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;

public class FanView_ViewBinding implements Unbinder {
  private FanView target;

  public FanView_ViewBinding(FanView target) {
    // The view itself is the search root.
    this(target, target);
  }

  public FanView_ViewBinding(FanView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or, for the typed lookups, the view has another
    // type; the quoted field name goes into that error.
    target.ivFanState = Utils.findRequiredViewAsType(source, R.id.ivFanState, "field 'ivFanState'", ImageViewState.class);
    target.tvCapsuleName = Utils.findRequiredViewAsType(source, R.id.capsule_name, "field 'tvCapsuleName'", TextView.class);
    target.ivCircleBase = Utils.findRequiredViewAsType(source, R.id.ivCircleBase, "field 'ivCircleBase'", ImageView.class);
    target.tvCapsulePercent = Utils.findRequiredViewAsType(source, R.id.tv_capsule_percent, "field 'tvCapsulePercent'", TypeFaceTextView.class);
    // Only a View is needed here, so no type check is made.
    target.llCapsuleInfo = Utils.findRequiredView(source, R.id.ll_capsule_info, "field 'llCapsuleInfo'");
  }

  @Override
  public void unbind() {
    FanView target = this.target;
    // A second unbind fails here, since the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFanState = null;
    target.tvCapsuleName = null;
    target.ivCircleBase = null;
    target.tvCapsulePercent = null;
    target.llCapsuleInfo = null;
  }
}
