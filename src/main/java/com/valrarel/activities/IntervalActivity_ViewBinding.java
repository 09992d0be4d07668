/*
 * Fills the seven view fields of an IntervalActivity by id and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches the given root.
 * Each lookup uses Utils.findRequiredViewAsType, which throws when the id is missing or the view
 * has another type, and names the field in the message.
 */
package com.valrarel.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceTextView;

public class IntervalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind clears it.
   */
  private IntervalActivity target;

  @UiThread
  public IntervalActivity_ViewBinding(IntervalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntervalActivity_ViewBinding(IntervalActivity target, View source) {
    this.target = target;

    target.rvIntervalList = Utils.findRequiredViewAsType(source, R.id.rvIntervalList, "field 'rvIntervalList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.sbIntervalState = Utils.findRequiredViewAsType(source, R.id.sbIntervalState, "field 'sbIntervalState'", SwitchButton.class);
    target.rlInterval = Utils.findRequiredViewAsType(source, R.id.rlInterval, "field 'rlInterval'", RelativeLayout.class);
    target.tvIntervalInfo = Utils.findRequiredViewAsType(source, R.id.tvIntervalInfo, "field 'tvIntervalInfo'", TypeFaceTextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.intervalTitle = Utils.findRequiredViewAsType(source, R.id.intervalTitle, "field 'intervalTitle'", TypeFaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntervalActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIntervalList = null;
    target.toolbar = null;
    target.sbIntervalState = null;
    target.rlInterval = null;
    target.tvIntervalInfo = null;
    target.root = null;
    target.intervalTitle = null;
  }
}
