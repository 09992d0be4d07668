/*
 * Holds direct references to the named child views of the main configuration layout, so callers
 * reach them without searching by id again. An instance comes either from inflate, which builds
 * R.layout.fragment_main_config and hands its root to bind, or from bind on a view that is already
 * inflated. bind resolves the ids in a fixed order and either returns a binding with every public
 * field set or throws. This means no field is ever null once an instance exists. lAirPurifier is a
 * nested binding built from the root of an included sub-layout.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.ImageViewState;
import com.valrarel.views.NonSwipeablePager;

public final class FragmentMainConfigBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the inflated root to RelativeLayout, so any other
   * root class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NonSwipeablePager capsuleControlPager;

  @NonNull
  public final GridLayout gridView;

  @NonNull
  public final ImageViewState ivPowerState;

  @NonNull
  public final LayoutAirPurifierBinding lAirPurifier;

  @NonNull
  public final ConstraintLayout rlGrid;

  private FragmentMainConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull NonSwipeablePager capsuleControlPager, @NonNull GridLayout gridView,
      @NonNull ImageViewState ivPowerState, @NonNull LayoutAirPurifierBinding lAirPurifier,
      @NonNull ConstraintLayout rlGrid) {
    this.rootView = rootView;
    this.capsuleControlPager = capsuleControlPager;
    this.gridView = gridView;
    this.ivPowerState = ivPowerState;
    this.lAirPurifier = lAirPurifier;
    this.rlGrid = rlGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build matching layout params, and
    // attaching is then done by hand. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainConfigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.capsuleControlPager;
      // findChildViewById searches the root's descendants but never the root itself. Its result
      // type is taken from the variable, so a view with this id but a different class throws
      // ClassCastException here.
      NonSwipeablePager capsuleControlPager = ViewBindings.findChildViewById(rootView, id);
      if (capsuleControlPager == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridLayout gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ivPowerState;
      ImageViewState ivPowerState = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerState == null) {
        break missingId;
      }

      id = R.id.lAirPurifier;
      View lAirPurifier = ViewBindings.findChildViewById(rootView, id);
      if (lAirPurifier == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so if that call throws, rlGrid
      // is never looked up.
      LayoutAirPurifierBinding binding_lAirPurifier = LayoutAirPurifierBinding.bind(lAirPurifier);

      id = R.id.rlGrid;
      ConstraintLayout rlGrid = ViewBindings.findChildViewById(rootView, id);
      if (rlGrid == null) {
        break missingId;
      }

      return new FragmentMainConfigBinding((RelativeLayout) rootView, capsuleControlPager, gridView,
          ivPowerState, binding_lAirPurifier, rlGrid);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the message names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
