/*
 * Binds the toolbar, root layout and spinner image of SetupCheckAppSessionActivity from a view
 * tree, and clears them again in unbind.
 */
package com.valrarel.activities.setup.newflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class SetupCheckAppSessionActivity_ViewBinding implements Unbinder {
  private SetupCheckAppSessionActivity target;

  public SetupCheckAppSessionActivity_ViewBinding(SetupCheckAppSessionActivity target) {
    // The one-argument form looks the views up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetupCheckAppSessionActivity_ViewBinding(SetupCheckAppSessionActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.ivConnecting = Utils.findRequiredViewAsType(source, R.id.ivConnecting, "field 'ivConnecting'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetupCheckAppSessionActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
    target.ivConnecting = null;
  }
}
