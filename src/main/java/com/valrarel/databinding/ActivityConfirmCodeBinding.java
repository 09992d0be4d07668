/*
 * Holds the views of activity_confirm_code: a CodeControl for the email code, a toolbar, two text
 * views and the LinearLayout root. inflate inflates the layout and hands it to bind, which finds
 * each child by id and either builds the binding or throws naming the first missing view.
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
import com.valrarel.views.TypeFaceTextView;
import com.valrarel.views.controls.CodeControl;

public final class ActivityConfirmCodeBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeControl ccEmailVerification;

  /**
   * The same LinearLayout as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvConfirmCode;

  @NonNull
  public final TypeFaceTextView tvErrorMsg;

  private ActivityConfirmCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CodeControl ccEmailVerification, @NonNull LinearLayout root,
      @NonNull CustomToolbar toolbar, @NonNull TypeFaceTextView tvConfirmCode,
      @NonNull TypeFaceTextView tvErrorMsg) {
    this.rootView = rootView;
    this.ccEmailVerification = ccEmailVerification;
    this.root = root;
    this.toolbar = toolbar;
    this.tvConfirmCode = tvConfirmCode;
    this.tvErrorMsg = tvErrorMsg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_confirm_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in the exception below.
    int id;
    // The lookups run in the order ccEmailVerification, toolbar, tvConfirmCode, tvErrorMsg; id
    // tracks the current one, so the message names the first that is missing.
    missingId: {
      id = R.id.ccEmailVerification;
      CodeControl ccEmailVerification = ViewBindings.findChildViewById(rootView, id);
      if (ccEmailVerification == null) {
        break missingId;
      }

      // Taken from the root itself between lookups; it is never null, but a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfirmCode;
      TypeFaceTextView tvConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCode == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TypeFaceTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new ActivityConfirmCodeBinding((LinearLayout) rootView, ccEmailVerification, root,
          toolbar, tvConfirmCode, tvErrorMsg);
    }
    // getResourceName gives the id in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
