package com.valrarel.fragments.controlPager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.AccessibleSeekBarView;
import com.valrarel.views.TypeFaceTextView;

public class FamilyFragment_ViewBinding implements Unbinder {
  private FamilyFragment target;

  /**
   * All three views are required. Binding throws if any id is missing or has a different type.
   */
  public FamilyFragment_ViewBinding(FamilyFragment target, View source) {
    this.target = target;

    target.accessibleSeekBarView = Utils.findRequiredViewAsType(source, R.id.accessible_seek_bar_view, "field 'accessibleSeekBarView'", AccessibleSeekBarView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TypeFaceTextView.class);
    target.rvFamily = Utils.findRequiredViewAsType(source, R.id.rv_family, "field 'rvFamily'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyFragment target = this.target;
    // onDestroyView unbinds once. A second call throws, and afterwards the fields read null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accessibleSeekBarView = null;
    target.title = null;
    target.rvFamily = null;
  }
}
