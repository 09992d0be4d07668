/*
 * Binds the toolbar, root layout and WebView of SetupValrarelBrowserActivity from its layout into
 * the activity's fields, and clears them again in unbind.
 */
package com.valrarel.activities.setup.wizard3;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class SetupValrarelBrowserActivity_ViewBinding implements Unbinder {
    private SetupValrarelBrowserActivity target;

    public SetupValrarelBrowserActivity_ViewBinding(SetupValrarelBrowserActivity target) {
        // Uses the decor view as the search root, so the content view must be set first, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public SetupValrarelBrowserActivity_ViewBinding(SetupValrarelBrowserActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        // The WebView is required; a layout without R.id.webview throws here.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        SetupValrarelBrowserActivity target = this.target;
        // Unbinding twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.root = null;
        target.webview = null;
    }
}
