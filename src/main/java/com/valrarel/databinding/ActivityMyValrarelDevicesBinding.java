/*
 * Gives typed, non-null references to the activity_my_valrarel_devices layout: a RecyclerView, a
 * toolbar and the top LinearLayout. inflate builds the view tree and passes its top view to bind.
 * bind either returns the binding or throws a NullPointerException naming the first missing id.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

/**
 * Typed handles for activity_my_valrarel_devices; only bind creates instances, so every field is
 * non-null.
 */
public final class ActivityMyValrarelDevicesBinding {
  /**
   * Returned by getRoot; the same object as vParentRoot.
   */
  private final LinearLayout rootView;

  public final RecyclerView rvMyDevices;

  public final CustomToolbar toolbar;

  public final LinearLayout vParentRoot;

  private ActivityMyValrarelDevicesBinding(LinearLayout rootView,
      RecyclerView rvMyDevices, CustomToolbar toolbar,
      LinearLayout vParentRoot) {
    this.rootView = rootView;
    this.rvMyDevices = rvMyDevices;
    this.toolbar = toolbar;
    this.vParentRoot = vParentRoot;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyValrarelDevicesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout parameters during inflation. attachToParent true additionally
   * calls addView on it, so parent must then be non-null.
   */
  public static ActivityMyValrarelDevicesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_valrarel_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyValrarelDevicesBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id holding the lookup that failed, which the error path reads.
    missingId: {
      id = R.id.rvMyDevices;
      RecyclerView rvMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDevices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a top view of the
      // wrong type raises ClassCastException.
      LinearLayout vParentRoot = (LinearLayout) rootView;

      return new ActivityMyValrarelDevicesBinding((LinearLayout) rootView, rvMyDevices, toolbar,
          vParentRoot);
    }
    // Example: with rvMyDevices found and toolbar absent, id is R.id.toolbar, and getResourceName
    // gives the name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
