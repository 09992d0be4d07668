/*
 * Connects CapsuleDialog's annotated fields to views in its inflated layout and routes clicks on
 * the reset, change and close buttons to onViewClick. The constructor throws at once if a required
 * id is missing or has the wrong type. unbind clears the fields and listeners, and calling it
 * twice throws.
 */
package com.valrarel.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public class CapsuleDialog_ViewBinding implements Unbinder {
  private CapsuleDialog target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296407;

  private View view2131296639;

  private View view2131296385;

  public CapsuleDialog_ViewBinding(final CapsuleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_resetUsage, "field 'btResetUsage' and method 'onViewClick'");
    target.btResetUsage = Utils.castView(view, R.id.bt_resetUsage, "field 'btResetUsage'", TypeFaceButton.class);
    view2131296407 = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_capsule, "field 'btChangeCapsule' and method 'onViewClick'");
    target.btChangeCapsule = Utils.castView(view, R.id.bt_change_capsule, "field 'btChangeCapsule'", TypeFaceButton.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Text and margin views are bound without click handling.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TypeFaceTextView.class);
    target.vMargin = Utils.findRequiredView(source, R.id.v_margin, "field 'vMargin'");
    // The close button has no field; it is looked up only so its click can be routed.
    view = Utils.findRequiredView(source, R.id.b_close, "method 'onViewClick'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CapsuleDialog target = this.target;
    // A second call throws, so each binding has to be unbound exactly once, as onDestroyView does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btResetUsage = null;
    target.btChangeCapsule = null;
    target.tvName = null;
    target.vMargin = null;

    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
  }
}
