/*
 * Binds FotaProgressDialog's message text view and progress bar from its layout, throwing if
 * either id is missing or has another type, and clears both on unbind.
 */
package com.valrarel.fragments.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public class FotaProgressDialog_ViewBinding implements Unbinder {
  private FotaProgressDialog target;

  public FotaProgressDialog_ViewBinding(FotaProgressDialog target, View source) {
    this.target = target;

    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress_msg, "field 'tvProgress'", TypeFaceTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FotaProgressDialog target = this.target;
    // Unbinding twice throws, so only the single call from onDestroyView should reach it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgress = null;
    target.progressBar = null;
  }
}
