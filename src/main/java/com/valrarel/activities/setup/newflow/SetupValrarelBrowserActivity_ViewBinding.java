/*
 * Binds the toolbar, root layout and WebView of SetupValrarelBrowserActivity from a view tree, and
 * nulls them in unbind.
 */
package com.valrarel.activities.setup.newflow;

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
    // The one-argument form looks the bound ids up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetupValrarelBrowserActivity_ViewBinding(SetupValrarelBrowserActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    SetupValrarelBrowserActivity target = this.target;
    // target is cleared on the first unbind, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
    target.webview = null;
  }
}
