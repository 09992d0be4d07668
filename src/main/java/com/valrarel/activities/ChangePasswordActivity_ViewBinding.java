/*
 * Binds ChangePasswordActivity's seven views into its fields and routes clicks on the
 * forgot-password link to onViewClicked; unbind undoes both. The link view is kept in its own
 * field so unbind can detach the click listener after the activity's fields are cleared.
 */
package com.valrarel.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View viewForgotPassword;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", TypeFaceEditText.class);
    // Found as a plain View first so that the same reference both fills the typed field and
    // carries the click listener. The description names both the field and the method for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onViewClicked'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TypeFaceTextView.class);
    viewForgotPassword = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one is handled,
    // so one tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", TypeFaceEditText.class);
    target.etRepeatPassword = Utils.findRequiredViewAsType(source, R.id.etRepeatPassword, "field 'etRepeatPassword'", TypeFaceEditText.class);
    target.vParentRoot = Utils.findRequiredViewAsType(source, R.id.vParentRoot, "field 'vParentRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind finds no target and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvErrorMsg = null;
    target.etCurrentPassword = null;
    target.tvForgotPassword = null;
    target.etNewPassword = null;
    target.etRepeatPassword = null;
    target.vParentRoot = null;

    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
  }
}
