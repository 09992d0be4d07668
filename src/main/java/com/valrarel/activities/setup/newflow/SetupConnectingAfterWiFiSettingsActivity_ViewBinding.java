/*
 * Binds the toolbar, spinner image and root layout of SetupConnectingAfterWiFiSettingsActivity
 * from a view tree, and nulls them in unbind.
 */
package com.valrarel.activities.setup.newflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class SetupConnectingAfterWiFiSettingsActivity_ViewBinding implements Unbinder {
  private SetupConnectingAfterWiFiSettingsActivity target;

  public SetupConnectingAfterWiFiSettingsActivity_ViewBinding(
      SetupConnectingAfterWiFiSettingsActivity target) {
    // The one-argument form searches the activity's window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public SetupConnectingAfterWiFiSettingsActivity_ViewBinding(
      SetupConnectingAfterWiFiSettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.ivConnecting = Utils.findRequiredViewAsType(source, R.id.ivConnecting, "field 'ivConnecting'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetupConnectingAfterWiFiSettingsActivity target = this.target;
    // target is cleared on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivConnecting = null;
    target.root = null;
  }
}
