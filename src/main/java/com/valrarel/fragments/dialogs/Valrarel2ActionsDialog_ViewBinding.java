/*
 * Binds Valrarel2ActionsDialog's title, OK button, icon, info text and action button from its
 * layout. Each lookup throws if its id is missing or has another type. unbind clears all five
 * references.
 */
package com.valrarel.fragments.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public class Valrarel2ActionsDialog_ViewBinding implements Unbinder {
  private Valrarel2ActionsDialog target;

  public Valrarel2ActionsDialog_ViewBinding(Valrarel2ActionsDialog target, View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TypeFaceTextView.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", TypeFaceButton.class);
    target.ivActionIcon = Utils.findRequiredViewAsType(source, R.id.iv_action_icon, "field 'ivActionIcon'", ImageView.class);
    target.tvDialogInfo = Utils.findRequiredViewAsType(source, R.id.tv_dialog_info, "field 'tvDialogInfo'", TypeFaceTextView.class);
    target.btAction = Utils.findRequiredViewAsType(source, R.id.bt_action, "field 'btAction'", TypeFaceButton.class);
  }

  @Override
  public void unbind() {
    Valrarel2ActionsDialog target = this.target;
    // Unbinding twice throws, so only the single call from onDestroyView should reach it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.btOk = null;
    target.ivActionIcon = null;
    target.tvDialogInfo = null;
    target.btAction = null;
  }
}
