/*
 * Binds the connecting-step layout, whose root is a LinearLayout, to references for its image and
 * toolbar. inflate builds the tree and delegates to bind. bind looks up the two children in order
 * and throws with the resource name of the first one missing.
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

public final class ActivitySetupValrarelConnectingBinding {
  /**
   * Same object as root; typed LinearLayout, unlike the RelativeLayout roots of the other setup
   * steps.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private ActivitySetupValrarelConnectingBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySetupValrarelConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupValrarelConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_setup_valrarel_connecting, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupValrarelConnectingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // iv_connecting is checked first, so if both children are absent only iv_connecting is named.
    missingId: {
      id = R.id.iv_connecting;
      ImageView ivConnecting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the toolbar
      // lookup.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySetupValrarelConnectingBinding((LinearLayout) rootView, ivConnecting, root,
          toolbar);
    }
    // id holds the child that was not found, giving its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
