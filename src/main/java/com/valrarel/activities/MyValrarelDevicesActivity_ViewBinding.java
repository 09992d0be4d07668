/*
 * Looks up each bound view of the devices screen in a view tree and writes it into the activity's
 * fields; unbind later nulls those fields.
 */
package com.valrarel.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

/**
 * Binds the toolbar, the list and the root layout of MyValrarelDevicesActivity. Any missing view
 * fails at bind time.
 */
public class MyValrarelDevicesActivity_ViewBinding implements Unbinder {
  private MyValrarelDevicesActivity target;

  public MyValrarelDevicesActivity_ViewBinding(MyValrarelDevicesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyValrarelDevicesActivity_ViewBinding(MyValrarelDevicesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.rvMyDevices = Utils.findRequiredViewAsType(source, R.id.rvDevicesListOfMyMoodosPg, "field 'rvMyDevices'", RecyclerView.class);
    target.vParentRoot = Utils.findRequiredViewAsType(source, R.id.clParentMyMoodosPg, "field 'vParentRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyValrarelDevicesActivity target = this.target;
    // A second unbind is refused with an exception instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the check above fails on any later
    // call.
    this.target = null;

    target.toolbar = null;
    target.rvMyDevices = null;
    target.vParentRoot = null;
  }
}
