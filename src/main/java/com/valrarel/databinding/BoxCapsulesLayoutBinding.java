/*
 * Binds the box_capsules_layout layout, whose single required child is a GridLayout found under
 * the id fav_capsules_grid. The inflate overloads build the tree and call bind, which either
 * returns a binding around the RelativeLayout root or throws a NullPointerException naming the
 * missing id.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;

public final class BoxCapsulesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as GridLayout here, so the fav_capsules_grid view in this layout must be a GridLayout.
   */
  @NonNull
  public final GridLayout favCapsulesGrid;

  private BoxCapsulesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GridLayout favCapsulesGrid) {
    this.rootView = rootView;
    this.favCapsulesGrid = favCapsulesGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxCapsulesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxCapsulesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.box_capsules_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxCapsulesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.fav_capsules_grid;
      GridLayout favCapsulesGrid = ViewBindings.findChildViewById(rootView, id);
      if (favCapsulesGrid == null) {
        break missingId;
      }

      return new BoxCapsulesLayoutBinding((RelativeLayout) rootView, favCapsulesGrid);
    }
    // The only id that can be named here is fav_capsules_grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
