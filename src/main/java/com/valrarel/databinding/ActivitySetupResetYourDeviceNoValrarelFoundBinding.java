/*
 * Binds the reset-device layout shown when no device was found to typed references for its button,
 * image, linear layout, toolbar and info text. inflate creates the tree and hands it to bind. bind
 * looks up five children by id in order and stops at the first one that is absent. The absent
 * child's resource name goes into the thrown exception, so any binding that is returned has all
 * fields set.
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

public final class ActivitySetupResetYourDeviceNoValrarelFoundBinding {
  /**
   * Same object as root, returned by getRoot.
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
   * Filled with the root view itself in bind, so it cannot be reported missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvInfo;

  /**
   * Private; bind constructs it only after every child was found.
   */
  private ActivitySetupResetYourDeviceNoValrarelFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceButton btStartOver, @NonNull ImageView imageViewValrarel2,
      @NonNull LinearLayout ll, @NonNull RelativeLayout root, @NonNull CustomToolbar toolbar,
      @NonNull TypeFaceTextView tvInfo) {
    this.rootView = rootView;
    this.btStartOver = btStartOver;
    this.imageViewValrarel2 = imageViewValrarel2;
    this.ll = ll;
    this.root = root;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupResetYourDeviceNoValrarelFoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupResetYourDeviceNoValrarelFoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent, if non-null, only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_setup_reset_your_device_no_valrarel_found, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupResetYourDeviceNoValrarelFoundBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Order decides the reported id. With toolbar and tv_info both absent, id holds toolbar at the
    // break.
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

      // A root that is not a RelativeLayout throws ClassCastException here, not the missing-view
      // error.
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

      // Runs only when all five lookups returned views.
      return new ActivitySetupResetYourDeviceNoValrarelFoundBinding((RelativeLayout) rootView,
          btStartOver, imageViewValrarel2, ll, root, toolbar, tvInfo);
    }
    // id was assigned just before the failed lookup, so it names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
