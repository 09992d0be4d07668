/*
 * Binds the activity_connecting_after_wifi_settings layout: an ImageView and a toolbar inside a
 * LinearLayout root. inflate inflates the layout and passes it to bind, which finds both children
 * by id and builds the binding or throws naming the first missing one.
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

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public final class ActivityConnectingAfterWifiSettingsBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConnecting;

  /**
   * Same LinearLayout as rootView and getRoot, set in bind from the root itself.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityConnectingAfterWifiSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConnecting, @NonNull LinearLayout root,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.ivConnecting = ivConnecting;
    this.root = root;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectingAfterWifiSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectingAfterWifiSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so parent only lends layout params; attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_connecting_after_wifi_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectingAfterWifiSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in the exception below.
    int id;
    // ivConnecting is checked before toolbar, and id holds whichever lookup failed when the block
    // is left early.
    missingId: {
      id = R.id.ivConnecting;
      ImageView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityConnectingAfterWifiSettingsBinding((LinearLayout) rootView, ivConnecting,
          root, toolbar);
    }
    // The failing id is resolved to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
