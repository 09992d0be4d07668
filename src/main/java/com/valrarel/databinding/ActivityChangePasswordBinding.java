/*
 * Holds the views of activity_change_password: three password fields, a toolbar, error and
 * forgot-password texts, and the LinearLayout root. inflate inflates the layout and passes it to
 * bind, which finds six child views by id in a fixed order and builds the binding, or throws
 * naming the first one that is missing. Every field is assigned once in the private constructor,
 * so a binding is only made through bind.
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
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;

public final class ActivityChangePasswordBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeFaceEditText etCurrentPassword;

  @NonNull
  public final TypeFaceEditText etNewPassword;

  @NonNull
  public final TypeFaceEditText etRepeatPassword;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvErrorMsg;

  @NonNull
  public final TypeFaceTextView tvForgotPassword;

  /**
   * Refers to the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout vParentRoot;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TypeFaceEditText etCurrentPassword, @NonNull TypeFaceEditText etNewPassword,
      @NonNull TypeFaceEditText etRepeatPassword, @NonNull CustomToolbar toolbar,
      @NonNull TypeFaceTextView tvErrorMsg, @NonNull TypeFaceTextView tvForgotPassword,
      @NonNull LinearLayout vParentRoot) {
    this.rootView = rootView;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.toolbar = toolbar;
    this.tvErrorMsg = tvErrorMsg;
    this.tvForgotPassword = tvForgotPassword;
    this.vParentRoot = vParentRoot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; addView below attaches the view when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in the exception below.
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. If both
    // etNewPassword and toolbar were absent, only etNewPassword would be reported.
    missingId: {
      id = R.id.etCurrentPassword;
      TypeFaceEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TypeFaceEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etRepeatPassword;
      TypeFaceEditText etRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TypeFaceTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TypeFaceTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // The root itself serves as vParentRoot, so no lookup or null check is needed; the cast
      // throws ClassCastException for any root other than a LinearLayout.
      LinearLayout vParentRoot = (LinearLayout) rootView;

      return new ActivityChangePasswordBinding((LinearLayout) rootView, etCurrentPassword,
          etNewPassword, etRepeatPassword, toolbar, tvErrorMsg, tvForgotPassword, vParentRoot);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
