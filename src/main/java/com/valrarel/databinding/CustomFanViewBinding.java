/*
 * Holds typed references to the views of the custom_fan_view layout: capsule name and percent
 * texts, a circle base image, a fan state image, a capsule info block and a capsule background
 * image. inflate builds the view tree and hands its root to bind. bind checks six child IDs in a
 * fixed order and builds the holder only if all of them are found. getRoot returns the
 * RelativeLayout that bind was given.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrarel.R;
import com.valrarel.views.ImageViewState;
import com.valrarel.views.TypeFaceTextView;

public final class CustomFanViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypeFaceTextView capsuleName;

  @NonNull
  public final ImageView ivCircleBase;

  @NonNull
  public final ImageViewState ivFanState;

  @NonNull
  public final ConstraintLayout llCapsuleInfo;

  @NonNull
  public final TypeFaceTextView tvCapsulePercent;

  @NonNull
  public final ImageView vCapsuleBg;

  /**
   * Private, so each instance comes from bind after all six lookups have succeeded.
   */
  private CustomFanViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceTextView capsuleName, @NonNull ImageView ivCircleBase,
      @NonNull ImageViewState ivFanState, @NonNull ConstraintLayout llCapsuleInfo,
      @NonNull TypeFaceTextView tvCapsulePercent, @NonNull ImageView vCapsuleBg) {
    this.rootView = rootView;
    this.capsuleName = capsuleName;
    this.ivCircleBase = ivCircleBase;
    this.ivFanState = ivFanState;
    this.llCapsuleInfo = llCapsuleInfo;
    this.tvCapsulePercent = tvCapsulePercent;
    this.vCapsuleBg = vCapsuleBg;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by addView when requested, and
    // a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.custom_fan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFanViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order capsule_name, ivCircleBase, ivFanState, ll_capsule_info,
    // tv_capsule_percent, vCapsuleBg. The first null result ends the block with id still naming
    // that view.
    missingId: {
      id = R.id.capsule_name;
      TypeFaceTextView capsuleName = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (capsuleName == null) {
        break missingId;
      }

      id = R.id.ivCircleBase;
      ImageView ivCircleBase = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCircleBase == null) {
        break missingId;
      }

      id = R.id.ivFanState;
      ImageViewState ivFanState = (ImageViewState) ViewBindings.findChildViewById(rootView, id);
      if (ivFanState == null) {
        break missingId;
      }

      id = R.id.ll_capsule_info;
      ConstraintLayout llCapsuleInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCapsuleInfo == null) {
        break missingId;
      }

      id = R.id.tv_capsule_percent;
      TypeFaceTextView tvCapsulePercent = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCapsulePercent == null) {
        break missingId;
      }

      id = R.id.vCapsuleBg;
      ImageView vCapsuleBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vCapsuleBg == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // RelativeLayout fails with ClassCastException here rather than during the lookups.
      return new CustomFanViewBinding((RelativeLayout) rootView, capsuleName, ivCircleBase,
          ivFanState, llCapsuleInfo, tvCapsulePercent, vCapsuleBg);
    }
    // Example: if only tv_capsule_percent is absent, id holds R.id.tv_capsule_percent, and the
    // exception text ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
