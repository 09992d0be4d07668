/*
 * Binds ConfirmationDialog's title text view and confirm button from its layout, throwing if
 * either id is missing or has another type, and clears both references on unbind.
 */
package com.valrarel.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public class ConfirmationDialog_ViewBinding implements Unbinder {
  private ConfirmationDialog target;

  public ConfirmationDialog_ViewBinding(ConfirmationDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypeFaceTextView.class);
    target.btConfirmation = Utils.findRequiredViewAsType(source, R.id.bt_confirmation, "field 'btConfirmation'", TypeFaceButton.class);
  }

  @Override
  public void unbind() {
    ConfirmationDialog target = this.target;
    // Unbinding twice throws, so only the single call from onDestroyView should reach it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btConfirmation = null;
  }
}
