/*
 * Binds the layout for the 2.4 GHz setup step to typed references for each required child view.
 * Callers either inflate, which builds the tree and forwards it to bind, or pass an existing tree
 * to bind directly. bind looks each child up in a fixed order. The first child that is absent
 * stops the search and is reported by its resource name. If none is absent, every reference is
 * stored once in final fields and never changes afterwards.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySetupConnectTo2dot4GhzWifiBinding {
  /**
   * Same object as the public root field; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypeFaceButton btToDeviceSettings;

  @NonNull
  public final ImageView imageViewValrarel;

  @NonNull
  public final ImageView imageViewValrarel2;

  @NonNull
  public final LinearLayout ll;

  /**
   * Not looked up by id: bind fills it with the root view itself, so root == getRoot() always
   * holds.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvInfo;

  @NonNull
  public final TypeFaceTextView tvInfo2;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * null-checked there.
   */
  private ActivitySetupConnectTo2dot4GhzWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceButton btToDeviceSettings, @NonNull ImageView imageViewValrarel,
      @NonNull ImageView imageViewValrarel2, @NonNull LinearLayout ll, @NonNull RelativeLayout root,
      @NonNull CustomToolbar toolbar, @NonNull TypeFaceTextView tvInfo,
      @NonNull TypeFaceTextView tvInfo2) {
    this.rootView = rootView;
    this.btToDeviceSettings = btToDeviceSettings;
    this.imageViewValrarel = imageViewValrarel;
    this.imageViewValrarel2 = imageViewValrarel2;
    this.ll = ll;
    this.root = root;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvInfo2 = tvInfo2;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupConnectTo2dot4GhzWifiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupConnectTo2dot4GhzWifiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the tree exists before bind runs; passing parent still lets
    // its layout parameters apply.
    View root = inflater.inflate(R.layout.activity_setup_connect_to_2dot4_ghz_wifi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupConnectTo2dot4GhzWifiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in this order, which decides which id is reported. For example, if both toolbar
    // and tv_info are absent, id still holds toolbar at the break, so only toolbar is named.
    missingId: {
      id = R.id.bt_to_device_settings;
      // The cast assumes the layout declares this id as a TypeFaceButton. A view of another type
      // fails with ClassCastException rather than the missing-view error.
      TypeFaceButton btToDeviceSettings = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (btToDeviceSettings == null) {
        break missingId;
      }

      id = R.id.imageView_valrarel;
      ImageView imageViewValrarel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewValrarel == null) {
        break missingId;
      }

      id = R.id.imageView_valrarel_2;
      ImageView imageViewValrarel2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewValrarel2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Needs no null check because rootView is the argument itself. A root of another type throws
      // ClassCastException here, before the toolbar and text lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TypeFaceTextView tvInfo = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      TypeFaceTextView tvInfo2 = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no field can be null.
      return new ActivitySetupConnectTo2dot4GhzWifiBinding((RelativeLayout) rootView,
          btToDeviceSettings, imageViewValrarel, imageViewValrarel2, ll, root, toolbar, tvInfo, tvInfo2);
    }
    // id is the value last assigned before the break, so it names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, including package and type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
