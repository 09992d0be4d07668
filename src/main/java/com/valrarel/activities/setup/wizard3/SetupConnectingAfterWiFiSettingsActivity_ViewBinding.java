/*
 * Binds the toolbar, connecting-animation image and root layout of
 * SetupConnectingAfterWiFiSettingsActivity from its layout; no click handlers are wired, and
 * unbind clears the three fields.
 */
package com.valrarel.activities.setup.wizard3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class SetupConnectingAfterWiFiSettingsActivity_ViewBinding implements Unbinder {
    private SetupConnectingAfterWiFiSettingsActivity target;

    public SetupConnectingAfterWiFiSettingsActivity_ViewBinding(SetupConnectingAfterWiFiSettingsActivity target) {
        // Searches from the decor view, so setContentView must run before binding, as it does in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public SetupConnectingAfterWiFiSettingsActivity_ViewBinding(SetupConnectingAfterWiFiSettingsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        // A missing view throws here, and the animation cast in onStart depends on this image's
        // background.
        target.ivConnecting = Utils.findRequiredViewAsType(source, R.id.ivConnecting, "field 'ivConnecting'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SetupConnectingAfterWiFiSettingsActivity target = this.target;
        // Throws on a second call, after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivConnecting = null;
        target.root = null;
    }
}
