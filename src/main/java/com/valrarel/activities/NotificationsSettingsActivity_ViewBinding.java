/*
 * Wires the notification settings screen's views into the activity's fields and clears them again.
 * The one-argument constructor uses the window's decor view as the search root and passes it to
 * the two-argument one. That constructor looks up each id with Utils.findRequiredViewAsType, which
 * fails if a view is absent or of the wrong type. unbind may run once after construction; it drops
 * the activity reference and nulls every field it set, so the activity no longer holds those
 * views.
 */
package com.valrarel.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.controls.NotificationChoosersControl;
import com.valrarel.views.controls.NotificationSwitchesControl;

public class NotificationsSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private NotificationsSettingsActivity target;

    public NotificationsSettingsActivity_ViewBinding(NotificationsSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationsSettingsActivity_ViewBinding(NotificationsSettingsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.vRoot = Utils.findRequiredViewAsType(source, R.id.vRoot, "field 'vRoot'", LinearLayout.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
        target.nccAboutMyMoodos = Utils.findRequiredViewAsType(source, R.id.nccAboutMyMoodos, "field 'nccAboutMyMoodos'", NotificationChoosersControl.class);
        target.nccProductUpdates = Utils.findRequiredViewAsType(source, R.id.nccProductUpdates, "field 'nccProductUpdates'", NotificationChoosersControl.class);
        target.nccPresonolizedOffers = Utils.findRequiredViewAsType(source, R.id.nccPresonolizedOffers, "field 'nccPresonolizedOffers'", NotificationChoosersControl.class);
        target.sbAllNotifications = Utils.findRequiredViewAsType(source, R.id.sbAllNotifications, "field 'sbAllNotifications'", NotificationSwitchesControl.class);
    }

    @Override
    public void unbind() {
        NotificationsSettingsActivity target = this.target;
        // A second unbind call fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call is rejected by the check
        // above.
        this.target = null;

        target.toolbar = null;
        target.vRoot = null;
        target.llView = null;
        target.nccAboutMyMoodos = null;
        target.nccProductUpdates = null;
        target.nccPresonolizedOffers = null;
        target.sbAllNotifications = null;
    }
}
