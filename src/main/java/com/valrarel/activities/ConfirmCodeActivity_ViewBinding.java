/*
 * Binds ConfirmCodeActivity's toolbar, error text, code control, root layout and title text into
 * its fields, and clears them in unbind. No click listeners are attached, so unbinding only nulls
 * the fields and drops the target; a second call throws.
 */
package com.valrarel.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceTextView;
import com.valrarel.views.controls.CodeControl;

public class ConfirmCodeActivity_ViewBinding implements Unbinder {
  private ConfirmCodeActivity target;

  public ConfirmCodeActivity_ViewBinding(ConfirmCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmCodeActivity_ViewBinding(ConfirmCodeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.ccEmailVerification = Utils.findRequiredViewAsType(source, R.id.ccEmailVerification, "field 'ccEmailVerification'", CodeControl.class);
    // The field is named root while the layout id is rlRoot; the description string uses the field
    // name.
    target.root = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'root'", LinearLayout.class);
    target.tvConfirmCode = Utils.findRequiredViewAsType(source, R.id.tvConfirmCode, "field 'tvConfirmCode'", TypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before this.target is nulled, so the fields can still be cleared
    // afterwards.
    ConfirmCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvErrorMsg = null;
    target.ccEmailVerification = null;
    target.root = null;
    target.tvConfirmCode = null;
  }
}
