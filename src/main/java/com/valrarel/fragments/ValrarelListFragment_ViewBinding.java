/*
 * Looks up the RecyclerView by id in the given root view and stores it in the fragment's field;
 * unbind clears both references.
 */
package com.valrarel.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;

/**
 * Binds the drop-down box list. Subclass binders (MainConfigFragment_ViewBinding) call this first
 * and unbind it last.
 */
public class ValrarelListFragment_ViewBinding implements Unbinder {
  private ValrarelListFragment target;

  public ValrarelListFragment_ViewBinding(ValrarelListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
    target.rvValrarelBoxes = Utils.findRequiredViewAsType(source, R.id.rvValrarelBoxes, "field 'rvValrarelBoxes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ValrarelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind fails on the check above.
    this.target = null;

    target.rvValrarelBoxes = null;
  }
}
