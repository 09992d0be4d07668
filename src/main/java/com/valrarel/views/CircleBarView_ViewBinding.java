/*
 * A ButterKnife-style binder for CircleBarView. It looks up the circular bar and the two text
 * views by id in the source view, assigns them to the target's fields and clears them again on
 * unbind.
 */
package com.valrarel.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;

import net.futuredrama.jomaceld.circularpblib.CircularProgressBarView;

public class CircleBarView_ViewBinding implements Unbinder {
  private CircleBarView target;

  /**
   * Using the view as its own source searches the children it has inflated.
   */
  public CircleBarView_ViewBinding(CircleBarView target) {
    this(target, target);
  }

  public CircleBarView_ViewBinding(CircleBarView target, View source) {
    this.target = target;

    target.circularBarValrarel = Utils.findRequiredViewAsType(source, R.id.circular_bar_valrarel, "field 'circularBarValrarel'", CircularProgressBarView.class);
    target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tv_main_text, "field 'tvMainText'", TypeFaceTextView.class);
    target.tvSubText = Utils.findRequiredViewAsType(source, R.id.tv_sub_text, "field 'tvSubText'", TypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    CircleBarView target = this.target;
    // A repeated unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularBarValrarel = null;
    target.tvMainText = null;
    target.tvSubText = null;
  }
}
