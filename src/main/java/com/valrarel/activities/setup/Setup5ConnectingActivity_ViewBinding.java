/*
 * Looks up the connecting screen's toolbar, root layout and animation image in a view tree,
 * assigns them to the activity's fields, and clears those fields again on unbind.
 */
package com.valrarel.activities.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class Setup5ConnectingActivity_ViewBinding implements Unbinder {
  private Setup5ConnectingActivity target;

  public Setup5ConnectingActivity_ViewBinding(Setup5ConnectingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    // This holds when bind runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public Setup5ConnectingActivity_ViewBinding(Setup5ConnectingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.setupRoot = Utils.findRequiredViewAsType(source, R.id.setup_root, "field 'setupRoot'", LinearLayout.class);
    target.connectingAnim = Utils.findRequiredViewAsType(source, R.id.connecting_anim, "field 'connectingAnim'", ImageView.class);
  }

  @Override
  public void unbind() {
    Setup5ConnectingActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.setupRoot = null;
    target.connectingAnim = null;
  }
}
