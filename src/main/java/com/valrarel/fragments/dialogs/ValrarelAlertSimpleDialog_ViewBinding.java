/*
 * Links ValrarelAlertSimpleDialog's title, message, OK button and icon fields to the dialog layout
 * when ButterKnife binds it, and clears them when the dialog's view is destroyed.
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
 * Binder for ValrarelAlertSimpleDialog that assigns its four views from the source view.
 * findRequiredViewAsType throws if an id is missing or has the wrong type.
 */
public class ValrarelAlertSimpleDialog_ViewBinding implements Unbinder {
  private ValrarelAlertSimpleDialog target;

  public ValrarelAlertSimpleDialog_ViewBinding(ValrarelAlertSimpleDialog target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or mistyped id stops construction with an
    // exception.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TypeFaceTextView.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", TypeFaceButton.class);
    target.ivActionIcon = Utils.findRequiredViewAsType(source, R.id.iv_action_icon, "field 'ivActionIcon'", ImageView.class);
    target.tvDialogInfo = Utils.findRequiredViewAsType(source, R.id.tv_dialog_info, "field 'tvDialogInfo'", TypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    ValrarelAlertSimpleDialog target = this.target;
    // Clearing target makes unbind one-shot. onDestroyView calls it once per bind, and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null until onCreateView binds a fresh layout.
    target.tvDialogTitle = null;
    target.btOk = null;
    target.ivActionIcon = null;
    target.tvDialogInfo = null;
  }
}
