/*
 * Binds the toolbar and root fields of SetupConnectedToValrarelActivity from its layout and routes
 * clicks on the open-browser button to onViewClicked; unbind clears those fields and the click
 * listener.
 */
package com.valrarel.activities.setup.wizard3;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class SetupConnectedToValrarelActivity_ViewBinding implements Unbinder {
    private SetupConnectedToValrarelActivity target;
    private View openBrowserView;

    public SetupConnectedToValrarelActivity_ViewBinding(SetupConnectedToValrarelActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SetupConnectedToValrarelActivity_ViewBinding(SetupConnectedToValrarelActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btOpenBrowser, "method 'onViewClicked'");
        openBrowserView = view;
        // Debounced, so a quick second tap does not start a second browser screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SetupConnectedToValrarelActivity target = this.target;
        // Binding can be undone only once; a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.root = null;

        openBrowserView.setOnClickListener(null);
        openBrowserView = null;
    }
}
