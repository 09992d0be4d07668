/*
 * Binds seven views of EditValrarelDeviceActivity into its fields and clears them in unbind: the
 * layout root, the SSID title and name, the battery background and battery view, the share email
 * list and the box image. Nothing else is attached, so unbinding only nulls the fields. A second
 * unbind throws because the target is already gone.
 */
package com.valrarel.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.BatteryView;
import com.valrarel.views.TypeFaceTextView;

public class EditValrarelDeviceActivity_ViewBinding implements Unbinder {
  private EditValrarelDeviceActivity target;

  public EditValrarelDeviceActivity_ViewBinding(EditValrarelDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditValrarelDeviceActivity_ViewBinding(EditValrarelDeviceActivity target, View source) {
    this.target = target;

    // Several ids use underscores while the fields use camel case; for example, tv_ssid_title
    // fills tvSsidTitle and bv_battery fills batteryView. Each description string quotes the field
    // name, not the id.
    target.vParentRoot = Utils.findRequiredViewAsType(source, R.id.vParentRoot, "field 'vParentRoot'", LinearLayout.class);
    target.tvSsidTitle = Utils.findRequiredViewAsType(source, R.id.tv_ssid_title, "field 'tvSsidTitle'", TypeFaceTextView.class);
    target.tvSsidName = Utils.findRequiredViewAsType(source, R.id.tv_ssid_name, "field 'tvSsidName'", TypeFaceTextView.class);
    target.batteryBackground = Utils.findRequiredViewAsType(source, R.id.batteryBackground, "field 'batteryBackground'", ConstraintLayout.class);
    target.rvShareValrarelEmailList = Utils.findRequiredViewAsType(source, R.id.rv_share_valrarel_email_list, "field 'rvShareValrarelEmailList'", RecyclerView.class);
    target.ivValrarelBox = Utils.findRequiredViewAsType(source, R.id.iv_valrarel_box, "field 'ivValrarelBox'", ImageView.class);
    target.batteryView = Utils.findRequiredViewAsType(source, R.id.bv_battery, "field 'batteryView'", BatteryView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local first so the fields can be cleared after this.target is nulled.
    EditValrarelDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vParentRoot = null;
    target.tvSsidTitle = null;
    target.tvSsidName = null;
    target.batteryBackground = null;
    target.rvShareValrarelEmailList = null;
    target.ivValrarelBox = null;
    target.batteryView = null;
  }
}
