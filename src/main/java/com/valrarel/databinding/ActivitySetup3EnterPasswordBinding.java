/*
 * Binds the screen that collects a Wi-Fi password, from activity_setup3_enter_password. An inflate
 * overload or a caller passes the root to bind. bind casts the root first and then resolves four
 * children by id. Every field of the result points into that one view tree.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySetup3EnterPasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is rootView cast to LinearLayout, so it is the same object as getRoot.
   */
  @NonNull
  public final LinearLayout setup3Root;

  /**
   * Like the other fields, this is found only below the root by id; fields do not hold copies.
   */
  @NonNull
  public final TypeFaceButton submitWifiBtn;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView wifiName;

  @NonNull
  public final TypeFaceEditText wifiPassEt;

  private ActivitySetup3EnterPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout setup3Root, @NonNull TypeFaceButton submitWifiBtn,
      @NonNull CustomToolbar toolbar, @NonNull TypeFaceTextView wifiName,
      @NonNull TypeFaceEditText wifiPassEt) {
    this.rootView = rootView;
    this.setup3Root = setup3Root;
    this.submitWifiBtn = submitWifiBtn;
    this.toolbar = toolbar;
    this.wifiName = wifiName;
    this.wifiPassEt = wifiPassEt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup3EnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup3EnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root, never the parent, goes to bind, because attachToRoot is false. Any
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_setup3_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup3EnterPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails before any id is
      // checked. id is still unassigned here, but every break comes after an assignment.
      LinearLayout setup3Root = (LinearLayout) rootView;

      id = R.id.submitWifiBtn;
      TypeFaceButton submitWifiBtn = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (submitWifiBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field names come from snake_case ids: wifi_name becomes wifiName and wifi_pass_et
      // becomes wifiPassEt. Searching the layout requires the resource name.
      id = R.id.wifi_name;
      TypeFaceTextView wifiName = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      id = R.id.wifi_pass_et;
      TypeFaceEditText wifiPassEt = (TypeFaceEditText) ViewBindings.findChildViewById(rootView, id);
      if (wifiPassEt == null) {
        break missingId;
      }

      return new ActivitySetup3EnterPasswordBinding((LinearLayout) rootView, setup3Root,
          submitWifiBtn, toolbar, wifiName, wifiPassEt);
    }
    // The message names the first absent id in lookup order. For example, if both submitWifiBtn
    // and wifi_pass_et are missing, it names submitWifiBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
