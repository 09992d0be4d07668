/*
 * Looks up the naming screen's toolbar, root layout and name input in a view tree, assigns them to
 * the activity's fields, and sets them back to null on unbind.
 */
package com.valrarel.activities.setup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceEditText;

public class Setup6SetNameActivity_ViewBinding implements Unbinder {
  private Setup6SetNameActivity target;

  public Setup6SetNameActivity_ViewBinding(Setup6SetNameActivity target) {
    // The decor view is the lookup root, so this constructor must run after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public Setup6SetNameActivity_ViewBinding(Setup6SetNameActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.setupRoot = Utils.findRequiredViewAsType(source, R.id.setup_root, "field 'setupRoot'", LinearLayout.class);
    target.inputValrarelName = Utils.findRequiredViewAsType(source, R.id.inputValrarelName, "field 'inputValrarelName'", TypeFaceEditText.class);
  }

  @Override
  public void unbind() {
    Setup6SetNameActivity target = this.target;
    // Unbind can run only once. A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.setupRoot = null;
    target.inputValrarelName = null;
  }
}
