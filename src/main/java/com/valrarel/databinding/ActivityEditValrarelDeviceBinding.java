/*
 * Inflates or attaches the device-editing layout and exposes its views as typed fields for a
 * screen to read and change. Both inflate overloads end in bind, which runs the whole lookup
 * chain. Bind either returns a fully populated instance or throws naming the first view it could
 * not find. The instance only holds references to views that already exist, so the views inside it
 * are shared with whatever holds the root; call bind or inflate once per inflated tree.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrarel.R;
import com.valrarel.views.BatteryView;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.ImageViewState;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;

/**
 * Binds the views of R.layout.activity_edit_valrarel_device to typed fields. Every field is non-null
 * once an instance exists, because bind throws before reaching the constructor if any required
 * child is absent.
 */
public final class ActivityEditValrarelDeviceBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind passes the same cast root here and into vParentRoot, so the two
   * fields hold one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout batteryBackground;

  @NonNull
  public final BatteryView bvBattery;

  @NonNull
  public final ConstraintLayout containerDeleteDevice;

  @NonNull
  public final ConstraintLayout containerFactoryReset;

  @NonNull
  public final ConstraintLayout containerFirmware;

  @NonNull
  public final LinearLayout containerOptions;

  @NonNull
  public final ConstraintLayout containerWifi;

  @NonNull
  public final TypeFaceEditText etValrarelName;

  @NonNull
  public final Guideline gv10;

  @NonNull
  public final Guideline gv90;

  @NonNull
  public final AppCompatImageView ivArrowFwUpdate;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivValrarelBox;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageViewState ivSignalStrength;

  @NonNull
  public final RecyclerView rvShareValrarelEmailList;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvBatteryNa;

  @NonNull
  public final TypeFaceTextView tvBatteryTitle;

  @NonNull
  public final TypeFaceTextView tvFwVersion;

  @NonNull
  public final TypeFaceTextView tvFwVersionTitle;

  @NonNull
  public final TypeFaceTextView tvValrarelFront;

  @NonNull
  public final TypeFaceTextView tvSharedWith;

  @NonNull
  public final TypeFaceTextView tvSsidName;

  @NonNull
  public final TypeFaceTextView tvSsidTitle;

  @NonNull
  public final TypeFaceTextView tvWifiNa;

  /**
   * Not looked up by ID: bind takes the root view itself and casts it, so changing this field
   * means changing the layout's outer element.
   */
  @NonNull
  public final LinearLayout vParentRoot;

  /**
   * Only bind calls this, after every lookup has succeeded. Several arguments share a type (three
   * ImageViews and nine TypeFaceTextViews), so swapping two of them in bind's call would still
   * compile but would bind the wrong views to those fields.
   */
  private ActivityEditValrarelDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout batteryBackground, @NonNull BatteryView bvBattery,
      @NonNull ConstraintLayout containerDeleteDevice,
      @NonNull ConstraintLayout containerFactoryReset,
      @NonNull ConstraintLayout containerFirmware, @NonNull LinearLayout containerOptions,
      @NonNull ConstraintLayout containerWifi, @NonNull TypeFaceEditText etValrarelName,
      @NonNull Guideline gv10, @NonNull Guideline gv90,
      @NonNull AppCompatImageView ivArrowFwUpdate, @NonNull ImageView ivLeftArrow,
      @NonNull ImageView ivValrarelBox, @NonNull ImageView ivRightArrow,
      @NonNull ImageViewState ivSignalStrength, @NonNull RecyclerView rvShareValrarelEmailList,
      @NonNull CustomToolbar toolbar, @NonNull TypeFaceTextView tvBatteryNa,
      @NonNull TypeFaceTextView tvBatteryTitle, @NonNull TypeFaceTextView tvFwVersion,
      @NonNull TypeFaceTextView tvFwVersionTitle, @NonNull TypeFaceTextView tvValrarelFront,
      @NonNull TypeFaceTextView tvSharedWith, @NonNull TypeFaceTextView tvSsidName,
      @NonNull TypeFaceTextView tvSsidTitle, @NonNull TypeFaceTextView tvWifiNa,
      @NonNull LinearLayout vParentRoot) {
    this.rootView = rootView;
    this.batteryBackground = batteryBackground;
    this.bvBattery = bvBattery;
    this.containerDeleteDevice = containerDeleteDevice;
    this.containerFactoryReset = containerFactoryReset;
    this.containerFirmware = containerFirmware;
    this.containerOptions = containerOptions;
    this.containerWifi = containerWifi;
    this.etValrarelName = etValrarelName;
    this.gv10 = gv10;
    this.gv90 = gv90;
    this.ivArrowFwUpdate = ivArrowFwUpdate;
    this.ivLeftArrow = ivLeftArrow;
    this.ivValrarelBox = ivValrarelBox;
    this.ivRightArrow = ivRightArrow;
    this.ivSignalStrength = ivSignalStrength;
    this.rvShareValrarelEmailList = rvShareValrarelEmailList;
    this.toolbar = toolbar;
    this.tvBatteryNa = tvBatteryNa;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvFwVersion = tvFwVersion;
    this.tvFwVersionTitle = tvFwVersionTitle;
    this.tvValrarelFront = tvValrarelFront;
    this.tvSharedWith = tvSharedWith;
    this.tvSsidName = tvSsidName;
    this.tvSsidTitle = tvSsidTitle;
    this.tvWifiNa = tvWifiNa;
    this.vParentRoot = vParentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActivityEditValrarelDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityEditValrarelDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while
    // returning the inflated root. With true, LayoutInflater would return the parent instead,
    // which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_edit_valrarel_device, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the inflated tree stays in
      // parent.
      parent.addView(root);
    }
    // Any missing or wrongly typed child surfaces here as an exception from bind.
    return bind(root);
  }

  /**
   * Works on any already inflated tree that holds these IDs, not only one made by inflate. Each
   * found view is cast to its field's class, so a view of another class under a matching ID throws
   * ClassCastException instead of returning null.
   */
  @NonNull
  public static ActivityEditValrarelDeviceBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so the code after the block can name the view
    // that failed.
    int id;
    // Each break jumps past the return to the lines after the block. The success path returns from
    // inside, so those lines run only when a view is missing.
    missingId: {
      id = R.id.batteryBackground;
      // findChildViewById searches only the root's children and their descendants, not the root
      // itself. It returns null when rootView is not a ViewGroup, so such a root fails at this
      // first lookup.
      ConstraintLayout batteryBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (batteryBackground == null) {
        break missingId;
      }

      id = R.id.bv_battery;
      BatteryView bvBattery = (BatteryView) ViewBindings.findChildViewById(rootView, id);
      if (bvBattery == null) {
        break missingId;
      }

      id = R.id.container_delete_device;
      ConstraintLayout containerDeleteDevice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerDeleteDevice == null) {
        break missingId;
      }

      id = R.id.container_factory_reset;
      ConstraintLayout containerFactoryReset = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFactoryReset == null) {
        break missingId;
      }

      id = R.id.container_firmware;
      ConstraintLayout containerFirmware = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFirmware == null) {
        break missingId;
      }

      id = R.id.container_options;
      LinearLayout containerOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerOptions == null) {
        break missingId;
      }

      id = R.id.container_wifi;
      ConstraintLayout containerWifi = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerWifi == null) {
        break missingId;
      }

      id = R.id.et_valrarel_name;
      TypeFaceEditText etValrarelName = (TypeFaceEditText) ViewBindings.findChildViewById(rootView, id);
      if (etValrarelName == null) {
        break missingId;
      }

      id = R.id.gv_10;
      Guideline gv10 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gv10 == null) {
        break missingId;
      }

      id = R.id.gv_90;
      Guideline gv90 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gv90 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_fw_update;
      AppCompatImageView ivArrowFwUpdate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFwUpdate == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_valrarel_box;
      ImageView ivValrarelBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivValrarelBox == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_signal_strength;
      ImageViewState ivSignalStrength = (ImageViewState) ViewBindings.findChildViewById(rootView, id);
      if (ivSignalStrength == null) {
        break missingId;
      }

      id = R.id.rv_share_valrarel_email_list;
      RecyclerView rvShareValrarelEmailList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShareValrarelEmailList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if only tv_battery_na is absent, every lookup above it succeeds, id is set to
      // R.id.tv_battery_na, and the break leads to an exception naming tv_battery_na. The lookups
      // below it never run.
      id = R.id.tv_battery_na;
      TypeFaceTextView tvBatteryNa = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryNa == null) {
        break missingId;
      }

      id = R.id.tv_battery_title;
      TypeFaceTextView tvBatteryTitle = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_fw_version;
      TypeFaceTextView tvFwVersion = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFwVersion == null) {
        break missingId;
      }

      id = R.id.tv_fw_version_title;
      TypeFaceTextView tvFwVersionTitle = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFwVersionTitle == null) {
        break missingId;
      }

      id = R.id.tv_valrarel_front;
      TypeFaceTextView tvValrarelFront = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValrarelFront == null) {
        break missingId;
      }

      id = R.id.tv_shared_with;
      TypeFaceTextView tvSharedWith = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSharedWith == null) {
        break missingId;
      }

      id = R.id.tv_ssid_name;
      TypeFaceTextView tvSsidName = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSsidName == null) {
        break missingId;
      }

      id = R.id.tv_ssid_title;
      TypeFaceTextView tvSsidTitle = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSsidTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_na;
      TypeFaceTextView tvWifiNa = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNa == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once all children were found.
      LinearLayout vParentRoot = (LinearLayout) rootView;

      // The constructor gets the root twice, once as rootView and again as vParentRoot, both from
      // the same cast.
      return new ActivityEditValrarelDeviceBinding((LinearLayout) rootView, batteryBackground,
          bvBattery, containerDeleteDevice, containerFactoryReset, containerFirmware,
          containerOptions, containerWifi, etValrarelName, gv10, gv90, ivArrowFwUpdate, ivLeftArrow,
          ivValrarelBox, ivRightArrow, ivSignalStrength, rvShareValrarelEmailList, toolbar, tvBatteryNa,
          tvBatteryTitle, tvFwVersion, tvFwVersionTitle, tvValrarelFront, tvSharedWith, tvSsidName,
          tvSsidTitle, tvWifiNa, vParentRoot);
    }
    // getResourceName gives the full "package:type/entry" name of the ID, for example an entry
    // ending in id/tv_battery_na.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; the caller gets either every field set or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
