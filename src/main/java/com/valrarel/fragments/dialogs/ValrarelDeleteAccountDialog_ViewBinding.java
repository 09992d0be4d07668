/*
 * Assigns ValrarelDeleteAccountDialog's info text, title and two buttons from the dialog layout
 * when ButterKnife binds it, and clears them on unbind.
 */
package com.valrarel.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

/**
 * Binder for ValrarelDeleteAccountDialog that fills its four views. findRequiredViewAsType throws if
 * an id is missing or has another type.
 */
public class ValrarelDeleteAccountDialog_ViewBinding implements Unbinder {
  private ValrarelDeleteAccountDialog target;

  public ValrarelDeleteAccountDialog_ViewBinding(ValrarelDeleteAccountDialog target, View source) {
    this.target = target;

    // Views are looked up in field order, and a missing or mistyped id stops at the first failure
    // with an exception naming the field.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TypeFaceTextView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TypeFaceTextView.class);
    target.btDeleteConfirm = Utils.findRequiredViewAsType(source, R.id.bt_delete_confirm, "field 'btDeleteConfirm'", TypeFaceButton.class);
    target.btDeleteCancel = Utils.findRequiredViewAsType(source, R.id.bt_delete_cancel, "field 'btDeleteCancel'", TypeFaceButton.class);
  }

  @Override
  public void unbind() {
    ValrarelDeleteAccountDialog target = this.target;
    // Clearing target first makes unbind one-shot, so the unbind in onDestroyView must run only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvDialogTitle = null;
    target.btDeleteConfirm = null;
    target.btDeleteCancel = null;
  }
}
