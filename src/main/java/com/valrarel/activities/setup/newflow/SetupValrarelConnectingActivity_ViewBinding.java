/*
 * Finds the toolbar, root layout and connecting image of SetupValrarelConnectingActivity under the
 * source view and assigns them to its fields. A missing or wrongly typed view makes the lookup
 * throw. No listeners are attached. unbind nulls the three fields and throws if it is called a
 * second time.
 */
package com.valrarel.activities.setup.newflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class SetupValrarelConnectingActivity_ViewBinding implements Unbinder {
  private SetupValrarelConnectingActivity target;

  public SetupValrarelConnectingActivity_ViewBinding(SetupValrarelConnectingActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as
    // onCreate makes sure of.
    this(target, target.getWindow().getDecorView());
  }

  public SetupValrarelConnectingActivity_ViewBinding(SetupValrarelConnectingActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.ivConnecting = Utils.findRequiredViewAsType(source, R.id.ivConnecting, "field 'ivConnecting'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetupValrarelConnectingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
    target.ivConnecting = null;
  }
}
