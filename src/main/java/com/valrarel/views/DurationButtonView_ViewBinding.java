/*
 * ButterKnife binding that fills DurationButtonView's two view fields from a source view and can
 * clear them once.
 */
package com.valrarel.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;

public class DurationButtonView_ViewBinding implements Unbinder {
  private DurationButtonView target;

  public DurationButtonView_ViewBinding(DurationButtonView target) {
    // Uses the view itself as the search root.
    this(target, target);
  }

  public DurationButtonView_ViewBinding(DurationButtonView target, View source) {
    this.target = target;

    // Throws if either id is missing or its view has another type, naming the field in the
    // message.
    target.ibDuration = Utils.findRequiredViewAsType(source, R.id.ib_duration, "field 'ibDuration'", DurationStatesImageButton.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    DurationButtonView target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibDuration = null;
    target.tvLabel = null;
  }
}
