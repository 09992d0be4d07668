/*
 * Binds the email-verification layout: a code-entry control, three text views and a toolbar, plus
 * the outer LinearLayout exposed twice. Callers get an instance from inflate or bind. Bind looks
 * each child up in a fixed order and stops at the first absent one by throwing. Every field it
 * returns is non-null, and root is the same view as getRoot.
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
import com.valrarel.views.TypeFaceTextView;
import com.valrarel.views.controls.CodeControl;

public final class ActivityEmailAddressVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeControl ccEmailVerification;

  /**
   * Not found by ID but cast from the view passed to bind, so it always equals getRoot's result.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvChangeEmail;

  @NonNull
  public final TypeFaceTextView tvInfo;

  @NonNull
  public final TypeFaceTextView tvTitle;

  /**
   * Private; the only caller is bind, after the code control, toolbar and the three text views
   * were all found.
   */
  private ActivityEmailAddressVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull CodeControl ccEmailVerification, @NonNull LinearLayout root,
      @NonNull CustomToolbar toolbar, @NonNull TypeFaceTextView tvChangeEmail,
      @NonNull TypeFaceTextView tvInfo, @NonNull TypeFaceTextView tvTitle) {
    this.rootView = rootView;
    this.ccEmailVerification = ccEmailVerification;
    this.root = root;
    this.toolbar = toolbar;
    this.tvChangeEmail = tvChangeEmail;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailAddressVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailAddressVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The parent, when given,
    // supplies layout params, and attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_email_address_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailAddressVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cc_email_verification;
      // findChildViewById looks only below the root, so the ID carried by the root itself would
      // not be found this way.
      CodeControl ccEmailVerification = (CodeControl) ViewBindings.findChildViewById(rootView, id);
      if (ccEmailVerification == null) {
        break missingId;
      }

      // This cast sits between lookups. A non-LinearLayout root throws ClassCastException here
      // before the toolbar or text views are checked, even when one of them is also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_email;
      TypeFaceTextView tvChangeEmail = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TypeFaceTextView tvInfo = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // If only tv_title is absent, every earlier lookup passes, id ends as R.id.tv_title, and the
      // exception names that entry.
      id = R.id.tv_title;
      TypeFaceTextView tvTitle = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityEmailAddressVerificationBinding((LinearLayout) rootView, ccEmailVerification,
          root, toolbar, tvChangeEmail, tvInfo, tvTitle);
    }
    // Runs only after a break; id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
