/*
 * Binds the three view fields of NotificationSwitchesControl by id from a source view, and clears
 * them on unbind.
 */
package com.valrarel.views.controls;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public class NotificationSwitchesControl_ViewBinding implements Unbinder {
  private NotificationSwitchesControl target;

  public NotificationSwitchesControl_ViewBinding(NotificationSwitchesControl target) {
    // Uses the control itself as the view to search.
    this(target, target);
  }

  public NotificationSwitchesControl_ViewBinding(NotificationSwitchesControl target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has the wrong type; the
    // description string names the field in that error.
    target.tvNotification = (TypeFaceTextView) Utils.findRequiredViewAsType(source, R.id.tvNotification, "field 'tvNotification'", TypeFaceTextView.class);
    target.sbMobileNotifications = (SwitchButton) Utils.findRequiredViewAsType(source, R.id.sbMobileNotifications, "field 'sbMobileNotifications'", SwitchButton.class);
    target.sbMailNotifications = (SwitchButton) Utils.findRequiredViewAsType(source, R.id.sbMailNotifications, "field 'sbMailNotifications'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    NotificationSwitchesControl target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotification = null;
    target.sbMobileNotifications = null;
    target.sbMailNotifications = null;
  }
}
