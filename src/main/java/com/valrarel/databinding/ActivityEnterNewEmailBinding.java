/*
 * Binds the new-email layout, an email edit field and a toolbar inside a LinearLayout root, which
 * is exposed both as root and through getRoot. Inflate and bind follow the same chain as the other
 * bindings: look up each child and throw on the first missing ID.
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
import com.valrarel.views.TypeFaceEditText;

public final class ActivityEnterNewEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeFaceEditText etChangeEmail;

  /**
   * The same object as rootView, since bind casts the passed view for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityEnterNewEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TypeFaceEditText etChangeEmail, @NonNull LinearLayout root,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.etChangeEmail = etChangeEmail;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterNewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterNewEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout itself; the view is added to parent below only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_enter_new_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterNewEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_change_email;
      // Searches only the root's descendants; if the root is not a ViewGroup this returns null and
      // et_change_email is reported missing.
      TypeFaceEditText etChangeEmail = (TypeFaceEditText) ViewBindings.findChildViewById(rootView, id);
      if (etChangeEmail == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout stops bind here with ClassCastException,
      // before the toolbar lookup.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEnterNewEmailBinding((LinearLayout) rootView, etChangeEmail, root,
          toolbar);
    }
    // id holds the last ID tried, so when et_change_email is present and toolbar absent, the
    // message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
