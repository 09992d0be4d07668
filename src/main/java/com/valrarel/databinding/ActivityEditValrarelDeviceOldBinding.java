/*
 * Binds the older device-editing layout: a name field, a delete button, an edit image and a
 * toolbar. It uses the same inflate-then-bind path as the other bindings: lookups run in a fixed
 * order, and the first missing ID ends the chain with an exception.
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
import androidx.viewbinding.ViewBinding;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceEditText;

/**
 * Binds R.layout.activity_edit_valrarel_device_old. All five fields are non-null once bind returns.
 */
public final class ActivityEditValrarelDeviceOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeFaceButton btDeleteValrarel;

  @NonNull
  public final TypeFaceEditText etValrarelName;

  @NonNull
  public final ImageView ivEditDevice;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Taken from the root by cast rather than by ID, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout vParentRoot;

  /**
   * Only bind calls this, once all four lookups have returned non-null views.
   */
  private ActivityEditValrarelDeviceOldBinding(@NonNull LinearLayout rootView,
      @NonNull TypeFaceButton btDeleteValrarel, @NonNull TypeFaceEditText etValrarelName,
      @NonNull ImageView ivEditDevice, @NonNull CustomToolbar toolbar,
      @NonNull LinearLayout vParentRoot) {
    this.rootView = rootView;
    this.btDeleteValrarel = btDeleteValrarel;
    this.etValrarelName = etValrarelName;
    this.ivEditDevice = ivEditDevice;
    this.toolbar = toolbar;
    this.vParentRoot = vParentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditValrarelDeviceOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditValrarelDeviceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, comes back. Attaching happens
    // below, and only when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_valrarel_device_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditValrarelDeviceOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_delete_valrarel;
      // Searches the root's descendants only; a root that is not a ViewGroup gives null here and
      // fails on this first ID.
      TypeFaceButton btDeleteValrarel = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (btDeleteValrarel == null) {
        break missingId;
      }

      id = R.id.et_valrarel_name;
      TypeFaceEditText etValrarelName = (TypeFaceEditText) ViewBindings.findChildViewById(rootView, id);
      if (etValrarelName == null) {
        break missingId;
      }

      id = R.id.iv_edit_device;
      ImageView ivEditDevice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditDevice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the lookups,
      // instead of the missing-view exception.
      LinearLayout vParentRoot = (LinearLayout) rootView;

      return new ActivityEditValrarelDeviceOldBinding((LinearLayout) rootView, btDeleteValrarel,
          etValrarelName, ivEditDevice, toolbar, vParentRoot);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
