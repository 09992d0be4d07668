/*
 * Gives the hotspot setup screen typed access to the views of activity_setup3_turn_on_hot_spot:
 * one button, a toolbar and five text views under a RelativeLayout root. The inflate overloads
 * create the tree and pass it to bind. bind looks up the seven children in a fixed order, casts
 * the root for setup3HotspotRoot, and only then builds the instance through the private
 * constructor. Any missing child aborts bind with an exception that names its id, so every field
 * of a returned binding is set.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySetup3TurnOnHotSpotBinding {
  /**
   * Same object as setup3HotspotRoot; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypeFaceButton btToDeviceSettings;

  @NonNull
  public final RelativeLayout setup3HotspotRoot;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvHotspotBandSelection;

  @NonNull
  public final TypeFaceTextView tvHotspotChangePass;

  @NonNull
  public final TypeFaceTextView tvHotspotRenameSsid;

  @NonNull
  public final TypeFaceTextView tvHotspotTurnOn;

  @NonNull
  public final TypeFaceTextView tvHotspotWifiSharing;

  private ActivitySetup3TurnOnHotSpotBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceButton btToDeviceSettings, @NonNull RelativeLayout setup3HotspotRoot,
      @NonNull CustomToolbar toolbar, @NonNull TypeFaceTextView tvHotspotBandSelection,
      @NonNull TypeFaceTextView tvHotspotChangePass, @NonNull TypeFaceTextView tvHotspotRenameSsid,
      @NonNull TypeFaceTextView tvHotspotTurnOn, @NonNull TypeFaceTextView tvHotspotWifiSharing) {
    this.rootView = rootView;
    this.btToDeviceSettings = btToDeviceSettings;
    this.setup3HotspotRoot = setup3HotspotRoot;
    this.toolbar = toolbar;
    this.tvHotspotBandSelection = tvHotspotBandSelection;
    this.tvHotspotChangePass = tvHotspotChangePass;
    this.tvHotspotRenameSsid = tvHotspotRenameSsid;
    this.tvHotspotTurnOn = tvHotspotTurnOn;
    this.tvHotspotWifiSharing = tvHotspotWifiSharing;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup3TurnOnHotSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so whoever adds the view
    // later decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup3TurnOnHotSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup3_turn_on_hot_spot, parent, false);
    // addView runs only after inflating with attachToRoot false, so the root is added once. A true
    // flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup3TurnOnHotSpotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null wins. If tv_hotspot_change_pass and
      // tv_hotspot_turn_on are both absent, id still holds tv_hotspot_change_pass when the block
      // is left.
      id = R.id.bt_toDeviceSettings;
      TypeFaceButton btToDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (btToDeviceSettings == null) {
        break missingId;
      }

      // The cast comes before the toolbar lookup. A root that is not a RelativeLayout but does
      // contain bt_toDeviceSettings throws ClassCastException here, even if later children are
      // missing.
      RelativeLayout setup3HotspotRoot = (RelativeLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hotspot_band_selection;
      TypeFaceTextView tvHotspotBandSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotBandSelection == null) {
        break missingId;
      }

      id = R.id.tv_hotspot_change_pass;
      TypeFaceTextView tvHotspotChangePass = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotChangePass == null) {
        break missingId;
      }

      id = R.id.tv_hotspot_rename_ssid;
      TypeFaceTextView tvHotspotRenameSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotRenameSsid == null) {
        break missingId;
      }

      id = R.id.tv_hotspot_turn_on;
      TypeFaceTextView tvHotspotTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotTurnOn == null) {
        break missingId;
      }

      id = R.id.tv_hotspot_wifi_sharing;
      TypeFaceTextView tvHotspotWifiSharing = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotWifiSharing == null) {
        break missingId;
      }

      return new ActivitySetup3TurnOnHotSpotBinding((RelativeLayout) rootView, btToDeviceSettings,
          setup3HotspotRoot, toolbar, tvHotspotBandSelection, tvHotspotChangePass,
          tvHotspotRenameSsid, tvHotspotTurnOn, tvHotspotWifiSharing);
    }
    // Resolves the id saved before the break into a name like package:id/toolbar for the message.
    // The exception type is NullPointerException even though the cause is a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
