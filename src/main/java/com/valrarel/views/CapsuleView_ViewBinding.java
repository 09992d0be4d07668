/*
 * A ButterKnife-style binder for CapsuleView. The constructor finds each child by id in the source
 * view and stores it in the target's fields, and unbind nulls those fields and drops the target.
 */
package com.valrarel.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;

public class CapsuleView_ViewBinding implements Unbinder {
  private CapsuleView target;

  public CapsuleView_ViewBinding(CapsuleView target) {
    this(target, target);
  }

  public CapsuleView_ViewBinding(CapsuleView target, View source) {
    this.target = target;

    target.capsuleRing = Utils.findRequiredViewAsType(source, R.id.capsule_ring, "field 'capsuleRing'", ImageView.class);
    target.tvCapsuleName = Utils.findRequiredViewAsType(source, R.id.tv_capsule_name, "field 'tvCapsuleName'", TextView.class);
    // capsuleType is declared as a plain View, so it uses findRequiredView with no type check.
    target.capsuleType = Utils.findRequiredView(source, R.id.capsuleType, "field 'capsuleType'");
    target.ctvCapsuleCode = Utils.findRequiredViewAsType(source, R.id.ctv_capsule_code, "field 'ctvCapsuleCode'", CurvedTextView.class);
  }

  @Override
  public void unbind() {
    CapsuleView target = this.target;
    // Unbinding twice throws, because the target reference is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capsuleRing = null;
    target.tvCapsuleName = null;
    target.capsuleType = null;
    target.ctvCapsuleCode = null;
  }
}
