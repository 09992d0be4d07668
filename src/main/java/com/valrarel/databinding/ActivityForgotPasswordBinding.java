/*
 * Binds the forgot-password layout: a recovery email field, a reset button, an error text, an info
 * text and a toolbar. The outer LinearLayout is exposed as forgotPassRoot and via getRoot. Inflate
 * produces the view tree and hands it to bind, which checks each child in a fixed order and throws
 * on the first one absent. A returned instance therefore has every field set.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast from the root rather than found by ID, so it is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout forgotPassRoot;

  @NonNull
  public final TypeFaceEditText recoveryEmailEt;

  @NonNull
  public final TypeFaceButton resetBtn;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvErrorMsg;

  @NonNull
  public final TypeFaceTextView tvForgotPasswordInfo;

  /**
   * Only bind calls this; tvErrorMsg and tvForgotPasswordInfo share a type, so their argument
   * order in bind's call decides which field gets which view.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forgotPassRoot, @NonNull TypeFaceEditText recoveryEmailEt,
      @NonNull TypeFaceButton resetBtn, @NonNull CustomToolbar toolbar,
      @NonNull TypeFaceTextView tvErrorMsg, @NonNull TypeFaceTextView tvForgotPasswordInfo) {
    this.rootView = rootView;
    this.forgotPassRoot = forgotPassRoot;
    this.recoveryEmailEt = recoveryEmailEt;
    this.resetBtn = resetBtn;
    this.toolbar = toolbar;
    this.tvErrorMsg = tvErrorMsg;
    this.tvForgotPasswordInfo = tvForgotPasswordInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // Attachment is manual so inflate can return the layout root. A null parent here throws at
    // addView, and a later failure in bind leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // at once, before any ID is checked.
      LinearLayout forgotPassRoot = (LinearLayout) rootView;

      id = R.id.recovery_email_et;
      // findChildViewById searches below the root only; a non-ViewGroup root would already have
      // failed the cast above.
      TypeFaceEditText recoveryEmailEt = (TypeFaceEditText) ViewBindings.findChildViewById(rootView, id);
      if (recoveryEmailEt == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      TypeFaceButton resetBtn = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TypeFaceTextView tvErrorMsg = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // If only this view is missing, the four lookups above it pass and the exception names
      // tv_forgot_password_info.
      id = R.id.tv_forgot_password_info;
      TypeFaceTextView tvForgotPasswordInfo = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordInfo == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((LinearLayout) rootView, forgotPassRoot,
          recoveryEmailEt, resetBtn, toolbar, tvErrorMsg, tvForgotPasswordInfo);
    }
    // Reached only via a break, with id still holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
