/*
 * Connects SetupChooseNetworkFromListActivity to its layout. The constructor looks up the toolbar,
 * root layout and network list, assigns them to the activity's fields, and wires the
 * hidden-network button to onViewClicked. unbind reverses this and may be called only once.
 */
package com.valrarel.activities.setup.wizard3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class SetupChooseNetworkFromListActivity_ViewBinding implements Unbinder {
    private SetupChooseNetworkFromListActivity target;
    private View manualNetworkView;

    public SetupChooseNetworkFromListActivity_ViewBinding(SetupChooseNetworkFromListActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public SetupChooseNetworkFromListActivity_ViewBinding(SetupChooseNetworkFromListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.rvNetworkList = Utils.findRequiredViewAsType(source, R.id.rv_network_list, "field 'rvNetworkList'", RecyclerView.class);
        View view;
        // The button is kept in a field so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_hidden_network, "method 'onViewClicked'");
        manualNetworkView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely after another, so a
        // double tap does not open the SSID prompt twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetupChooseNetworkFromListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.root = null;
        target.rvNetworkList = null;

        manualNetworkView.setOnClickListener(null);
        manualNetworkView = null;
    }
}
