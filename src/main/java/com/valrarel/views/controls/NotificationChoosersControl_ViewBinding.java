/*
 * Binds the three view fields of NotificationChoosersControl by id from a source view, and clears
 * them on unbind.
 */
package com.valrarel.views.controls;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.ImageViewState;
import com.valrarel.views.TypeFaceTextView;

public class NotificationChoosersControl_ViewBinding implements Unbinder {
  private NotificationChoosersControl target;

  public NotificationChoosersControl_ViewBinding(NotificationChoosersControl target) {
    // Uses the control itself as the view to search.
    this(target, target);
  }

  public NotificationChoosersControl_ViewBinding(NotificationChoosersControl target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has the wrong type; the
    // description string names the field in that error.
    target.tvNotification = (TypeFaceTextView) Utils.findRequiredViewAsType(source, R.id.tvNotification, "field 'tvNotification'", TypeFaceTextView.class);
    target.ivControlStateMobile = (ImageViewState) Utils.findRequiredViewAsType(source, R.id.ivControlStateMobile, "field 'ivControlStateMobile'", ImageViewState.class);
    target.ivControlStateMail = (ImageViewState) Utils.findRequiredViewAsType(source, R.id.ivControlStateMail, "field 'ivControlStateMail'", ImageViewState.class);
  }

  @Override
  public void unbind() {
    NotificationChoosersControl target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotification = null;
    target.ivControlStateMobile = null;
    target.ivControlStateMail = null;
  }
}
