/*
 * Connects SetupResetYourValrarelDeviceActivity's view fields and OK-button handler to its layout
 * through ButterKnife helpers. The activity-only constructor searches the window's decor view, and
 * unbind clears everything and may run once.
 */
package com.valrarel.activities.setup.newflow;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceTextView;

/**
 * Binds the toolbar, root and title, and wires the OK button to onViewClicked.
 */
public class SetupResetYourValrarelDeviceActivity_ViewBinding implements Unbinder {
  private SetupResetYourValrarelDeviceActivity target;

  private View okButtonView;

  public SetupResetYourValrarelDeviceActivity_ViewBinding(SetupResetYourValrarelDeviceActivity target) {
    // The activity must already have set its content view, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SetupResetYourValrarelDeviceActivity_ViewBinding(final SetupResetYourValrarelDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TypeFaceTextView.class);
    // Each required lookup throws if the id is absent, naming the field or method in the message.
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onViewClicked'");
    okButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetupResetYourValrarelDeviceActivity target = this.target;
    // A second unbind throws because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
    target.tvTitle = null;

    // Removing the listener drops its hold on the activity.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
