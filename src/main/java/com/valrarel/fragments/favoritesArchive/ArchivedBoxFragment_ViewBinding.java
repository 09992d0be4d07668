/*
 * Fills ArchivedBoxFragment's grid from the box_favorite_capsules view and nulls it on unbind. A
 * second unbind throws, because the first one clears the target.
 */
package com.valrarel.fragments.favoritesArchive;

import android.view.View;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;

public class ArchivedBoxFragment_ViewBinding implements Unbinder {
  private ArchivedBoxFragment target;

  public ArchivedBoxFragment_ViewBinding(ArchivedBoxFragment target, View source) {
    this.target = target;

    target.grid = Utils.findRequiredViewAsType(source, R.id.box_favorite_capsules, "field 'grid'", GridLayout.class);
  }

  @Override
  public void unbind() {
    ArchivedBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid = null;
  }
}
