/*
 * Binds the toolbar and capsule list views of a CapsuleActivity into its fields, and clears them
 * again through ButterKnife's Unbinder. The one-argument constructor searches the window's decor
 * view. Unbind may run only once: a second call finds no target and throws.
 */
package com.valrarel.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class CapsuleActivity_ViewBinding implements Unbinder {
  private CapsuleActivity target;

  public CapsuleActivity_ViewBinding(CapsuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CapsuleActivity_ViewBinding(CapsuleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.rvCapsules = Utils.findRequiredViewAsType(source, R.id.rvCapsules, "field 'rvCapsules'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CapsuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCapsules = null;
  }
}
