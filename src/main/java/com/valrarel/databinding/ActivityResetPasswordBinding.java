/*
 * Binds the views of the reset password screen from activity_reset_password. An inflate overload
 * or a caller supplies the root to bind. bind fetches each required child by id and builds a
 * binding whose final fields point into that one view tree.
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

public final class ActivityResetPasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeFaceEditText passwordEt;

  @NonNull
  public final TypeFaceEditText passwordEt2;

  @NonNull
  public final TypeFaceButton resetBtn;

  /**
   * Refers to the same LinearLayout that getRoot returns. bind takes it from rootView rather than
   * from an id lookup.
   */
  @NonNull
  public final LinearLayout resetPassRoot;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvErrorMsg;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TypeFaceEditText passwordEt, @NonNull TypeFaceEditText passwordEt2,
      @NonNull TypeFaceButton resetBtn, @NonNull LinearLayout resetPassRoot,
      @NonNull CustomToolbar toolbar, @NonNull TypeFaceTextView tvErrorMsg) {
    this.rootView = rootView;
    this.passwordEt = passwordEt;
    this.passwordEt2 = passwordEt2;
    this.resetBtn = resetBtn;
    this.resetPassRoot = resetPassRoot;
    this.toolbar = toolbar;
    this.tvErrorMsg = tvErrorMsg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the inflated root, not the parent, always
    // reaches bind. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.passwordEt;
      TypeFaceEditText passwordEt = (TypeFaceEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.passwordEt2;
      TypeFaceEditText passwordEt2 = (TypeFaceEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEt2 == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TypeFaceButton resetBtn = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      // The cast runs between the lookups. A root that is not a LinearLayout throws here before
      // toolbar and tvErrorMsg are checked.
      LinearLayout resetPassRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TypeFaceTextView tvErrorMsg = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // passwordEt and passwordEt2 share a type, so swapping these arguments would still compile.
      // Their order must match the constructor's parameters.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, passwordEt, passwordEt2,
          resetBtn, resetPassRoot, toolbar, tvErrorMsg);
    }
    // The message names the first id in lookup order that was not found. For example, if both
    // toolbar and tvErrorMsg are absent, only toolbar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
