/*
 * Gives typed, non-null references to the views of the activity_login_screen layout, including
 * text fields, buttons, a Facebook LoginButton, containers and text views. inflate builds the view
 * tree and hands its top view to bind. bind checks each required id in a fixed order and either
 * returns the binding or throws a NullPointerException naming the first id that was not found.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;

/**
 * Only bind calls the private constructor, and only after every lookup succeeded, so each field is
 * non-null for the life of the binding.
 */
public final class ActivityLoginScreenBinding {
  /**
   * Returned by getRoot; it is the same LinearLayout as loginRoot.
   */
  private final LinearLayout rootView;

  public final TypeFaceEditText etEmail;

  public final TypeFaceEditText etPass;

  public final LoginButton facebookLogin;

  public final TypeFaceTextView forgotPasswordTv;

  public final LinearLayout googleLogin;

  public final TypeFaceButton joinBtn;

  public final LinearLayout llJoinContainer;

  public final TypeFaceButton loginBtn;

  public final LinearLayout loginRoot;

  public final RelativeLayout registerLayout;

  public final LinearLayout socialButtons;

  public final CustomToolbar toolbar;

  public final TypeFaceTextView tvErrorMsg;

  public final TypeFaceTextView tvLogInGoogle;

  public final TypeFaceTextView tvLoginInfo;

  public final TypeFaceTextView tvOr;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  public final View vHiddenSwitchMode;

  private ActivityLoginScreenBinding(LinearLayout rootView,
      TypeFaceEditText etEmail, TypeFaceEditText etPass,
      LoginButton facebookLogin, TypeFaceTextView forgotPasswordTv,
      LinearLayout googleLogin, TypeFaceButton joinBtn,
      LinearLayout llJoinContainer, TypeFaceButton loginBtn,
      LinearLayout loginRoot, RelativeLayout registerLayout,
      LinearLayout socialButtons, CustomToolbar toolbar,
      TypeFaceTextView tvErrorMsg, TypeFaceTextView tvLogInGoogle,
      TypeFaceTextView tvLoginInfo, TypeFaceTextView tvOr,
      View vHiddenSwitchMode) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPass = etPass;
    this.facebookLogin = facebookLogin;
    this.forgotPasswordTv = forgotPasswordTv;
    this.googleLogin = googleLogin;
    this.joinBtn = joinBtn;
    this.llJoinContainer = llJoinContainer;
    this.loginBtn = loginBtn;
    this.loginRoot = loginRoot;
    this.registerLayout = registerLayout;
    this.socialButtons = socialButtons;
    this.toolbar = toolbar;
    this.tvErrorMsg = tvErrorMsg;
    this.tvLogInGoogle = tvLogInGoogle;
    this.tvLoginInfo = tvLoginInfo;
    this.tvOr = tvOr;
    this.vHiddenSwitchMode = vHiddenSwitchMode;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the top view gets no layout parameters from a container and is not
   * attached; the caller places getRoot() itself.
   */
  public static ActivityLoginScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout parameters during inflation. Attaching happens afterwards
   * with addView, and only if attachToParent is true, which then requires a non-null parent.
   */
  public static ActivityLoginScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from any check skips the constructor and falls through to the error path, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.etEmail;
      TypeFaceEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPass;
      TypeFaceEditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.facebookLogin;
      LoginButton facebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTv;
      TypeFaceTextView forgotPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTv == null) {
        break missingId;
      }

      id = R.id.googleLogin;
      LinearLayout googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.joinBtn;
      TypeFaceButton joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.llJoinContainer;
      LinearLayout llJoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (llJoinContainer == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TypeFaceButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The root needs no lookup, because loginRoot is the top view itself cast to LinearLayout. A
      // top view of another type throws ClassCastException here, and only after the first eight
      // lookups have passed.
      LinearLayout loginRoot = (LinearLayout) rootView;

      id = R.id.registerLayout;
      RelativeLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.socialButtons;
      LinearLayout socialButtons = ViewBindings.findChildViewById(rootView, id);
      if (socialButtons == null) {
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

      id = R.id.tvLogInGoogle;
      TypeFaceTextView tvLogInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogInGoogle == null) {
        break missingId;
      }

      id = R.id.tvLoginInfo;
      TypeFaceTextView tvLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginInfo == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TypeFaceTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.vHiddenSwitchMode;
      // As the last check, a missing vHiddenSwitchMode is reported only when every earlier id was
      // found. A layout missing several views reports just the first one in this order.
      View vHiddenSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (vHiddenSwitchMode == null) {
        break missingId;
      }

      return new ActivityLoginScreenBinding((LinearLayout) rootView, etEmail, etPass, facebookLogin,
          forgotPasswordTv, googleLogin, joinBtn, llJoinContainer, loginBtn, loginRoot,
          registerLayout, socialButtons, toolbar, tvErrorMsg, tvLogInGoogle, tvLoginInfo, tvOr,
          vHiddenSwitchMode);
    }
    // Example: with etEmail present and etPass absent, id equals R.id.etPass when the block is
    // left. The message is then the fixed prefix followed by the full resource name of etPass, as
    // getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
