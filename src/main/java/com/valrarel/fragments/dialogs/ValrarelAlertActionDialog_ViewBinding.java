/*
 * Connects ValrarelAlertActionDialog's two buttons, title and icon to views in the dialog layout
 * when ButterKnife binds the dialog, and nulls those fields again when unbound.
 */
package com.valrarel.fragments.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

/**
 * Binder for ValrarelAlertActionDialog that fills the annotated fields from the source view.
 * findRequiredViewAsType throws if an id is missing or has another type.
 */
public class ValrarelAlertActionDialog_ViewBinding implements Unbinder {
  private ValrarelAlertActionDialog target;

  public ValrarelAlertActionDialog_ViewBinding(ValrarelAlertActionDialog target, View source) {
    this.target = target;

    // The description strings name the field in the exception text when a lookup fails.
    target.btDeleteConfirm = Utils.findRequiredViewAsType(source, R.id.bt_delete_confirm, "field 'btDeleteConfirm'", TypeFaceButton.class);
    target.btDeleteCancel = Utils.findRequiredViewAsType(source, R.id.bt_delete_cancel, "field 'btDeleteCancel'", TypeFaceButton.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TypeFaceTextView.class);
    target.ivActionIcon = Utils.findRequiredViewAsType(source, R.id.iv_action_icon, "field 'ivActionIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ValrarelAlertActionDialog target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views.
    target.btDeleteConfirm = null;
    target.btDeleteCancel = null;
    target.tvDialogTitle = null;
    target.ivActionIcon = null;
  }
}
