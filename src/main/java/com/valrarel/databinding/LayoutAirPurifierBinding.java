/*
 * Binds the layout_air_purifier layout, whose LinearLayout root must hold one
 * AccessibleSeekBarView child. inflate creates the tree, and bind finds that child or throws an
 * exception naming its id.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valrarel.R;
import com.valrarel.views.AccessibleSeekBarView;

public final class LayoutAirPurifierBinding {
  private final LinearLayout rootView;

  public final AccessibleSeekBarView accessibleSeekBarView;

  private LayoutAirPurifierBinding(LinearLayout rootView,
      AccessibleSeekBarView accessibleSeekBarView) {
    this.rootView = rootView;
    this.accessibleSeekBarView = accessibleSeekBarView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutAirPurifierBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false lets it shape layout params only. addView adds the
   * view when attachToParent is true, and a null parent fails there in that case.
   */
  public static LayoutAirPurifierBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_air_purifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAirPurifierBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.accessible_seek_bar_view;
      AccessibleSeekBarView accessibleSeekBarView =
          (AccessibleSeekBarView) ViewBindings.findChildViewById(rootView, id);
      if (accessibleSeekBarView == null) {
        break missingId;
      }

      // The root cast comes after the child lookup, so a root of another type fails only once the
      // child has been found.
      return new LayoutAirPurifierBinding((LinearLayout) rootView, accessibleSeekBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
