/*
 * Fills the view fields of Setup3TurnOnHotSpotActivity from a source view and connects its
 * settings button to onViewClicked. Every lookup is required, so the constructor fails as soon as
 * a view is missing or has the wrong type. unbind clears each field, removes the click listener
 * and can only run once.
 */
package com.valrarel.activities.setup;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public class Setup3TurnOnHotSpotActivity_ViewBinding implements Unbinder {
  private Setup3TurnOnHotSpotActivity target;

  private View btToDeviceSettingsView;

  public Setup3TurnOnHotSpotActivity_ViewBinding(Setup3TurnOnHotSpotActivity target) {
    // Uses the window's decor view as the root in which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public Setup3TurnOnHotSpotActivity_ViewBinding(final Setup3TurnOnHotSpotActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // The same view is both stored in a field and given the click listener, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_to_device_settings, "field 'btToDeviceSettings' and method 'onViewClicked'");
    target.btToDeviceSettings = Utils.castView(view, R.id.bt_to_device_settings, "field 'btToDeviceSettings'", TypeFaceButton.class);
    // The view is kept separately so unbind can remove the listener after the activity's field has
    // been cleared.
    btToDeviceSettingsView = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups happen after the listener is set; if any of them fails, the
    // constructor throws before it finishes.
    target.setup3HotspotRoot = Utils.findRequiredViewAsType(source, R.id.setup_3_hotspot_root, "field 'setup3HotspotRoot'", RelativeLayout.class);
    target.tvHotspotRenameSsid = Utils.findRequiredViewAsType(source, R.id.tv_hotspot_rename_ssid, "field 'tvHotspotRenameSsid'", TypeFaceTextView.class);
    target.tvHotspotChangePass = Utils.findRequiredViewAsType(source, R.id.tv_hotspot_change_pass, "field 'tvHotspotChangePass'", TypeFaceTextView.class);
    target.tvHotspotWifiSharing = Utils.findRequiredViewAsType(source, R.id.tv_hotspot_wifi_sharing, "field 'tvHotspotWifiSharing'", TypeFaceTextView.class);
    target.tvHotspotBandSelection = Utils.findRequiredViewAsType(source, R.id.tv_hotspot_band_selection, "field 'tvHotspotBandSelection'", TypeFaceTextView.class);
    target.tvHotspotTurnOn = Utils.findRequiredViewAsType(source, R.id.tv_hotspot_turn_on, "field 'tvHotspotTurnOn'", TypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target has been set to
    // null.
    Setup3TurnOnHotSpotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btToDeviceSettings = null;
    target.setup3HotspotRoot = null;
    target.tvHotspotRenameSsid = null;
    target.tvHotspotChangePass = null;
    target.tvHotspotWifiSharing = null;
    target.tvHotspotBandSelection = null;
    target.tvHotspotTurnOn = null;

    // Removing the listener stops the button from calling the activity after unbind.
    btToDeviceSettingsView.setOnClickListener(null);
    btToDeviceSettingsView = null;
  }
}
