/*
 * Fills QuestionDialog's title text and two buttons from the inflated view when ButterKnife binds
 * it, and clears them again on unbind.
 */
package com.valrarel.fragments.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public class QuestionDialog_ViewBinding implements Unbinder {
  private QuestionDialog target;

  public QuestionDialog_ViewBinding(QuestionDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypeFaceTextView.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", TypeFaceButton.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", TypeFaceButton.class);
  }

  @Override
  public void unbind() {
    QuestionDialog target = this.target;
    // A second unbind on the same binder throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btOk = null;
    target.btCancel = null;
  }
}
