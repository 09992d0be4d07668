/*
 * Binds the reset-device setup layout to typed references for its start-over button, image, linear
 * layout, toolbar and texts. inflate creates the view tree and delegates to bind. bind looks each
 * child up in a fixed sequence and throws at the first absent one, naming it by resource name. A
 * successful bind therefore returns an object whose final fields are all non-null and fixed for
 * its lifetime.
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

/**
 * Binding for the reset screen; unlike the no-valrarel-found variant it also requires tvTitle.
 */
public final class ActivitySetupResetYourDeviceBinding {
  /**
   * Same instance as root; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypeFaceButton btStartOver;

  @NonNull
  public final ImageView imageViewValrarel2;

  @NonNull
  public final LinearLayout ll;

  /**
   * Assigned the root view itself rather than a looked-up child, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvInfo;

  @NonNull
  public final TypeFaceTextView tvTitle;

  /**
   * Reachable only from bind, after each child has been found.
   */
  private ActivitySetupResetYourDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceButton btStartOver, @NonNull ImageView imageViewValrarel2,
      @NonNull LinearLayout ll, @NonNull RelativeLayout root, @NonNull CustomToolbar toolbar,
      @NonNull TypeFaceTextView tvInfo, @NonNull TypeFaceTextView tvTitle) {
    this.rootView = rootView;
    this.btStartOver = btStartOver;
    this.imageViewValrarel2 = imageViewValrarel2;
    this.ll = ll;
    this.root = root;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupResetYourDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupResetYourDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the tree detached so bind can run first. The parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_setup_reset_your_device, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupResetYourDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookup order sets which id is reported. If bt_start_over and tv_title are both missing,
    // the break happens on bt_start_over, so only that one is named.
    missingId: {
      id = R.id.bt_start_over;
      TypeFaceButton btStartOver = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (btStartOver == null) {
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

      // Taken without a lookup. A root other than a RelativeLayout throws ClassCastException here,
      // after the first three children were already found.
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

      // The last check; a layout without this text view is rejected even if every other child is
      // present.
      id = R.id.tv_title;
      TypeFaceTextView tvTitle = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivitySetupResetYourDeviceBinding((RelativeLayout) rootView, btStartOver,
          imageViewValrarel2, ll, root, toolbar, tvInfo, tvTitle);
    }
    // id holds the id of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
