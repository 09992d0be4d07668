/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. The constructor looks up each view as required and checks its type, so a
 * missing id or a view of the wrong class fails while binding instead of leaving a null field.
 * Unbind works only once.
 */
package com.valrarel.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public class FavoritesFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private FavoritesFragment target;

  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    target.tvEmptyListView = Utils.findRequiredViewAsType(source, R.id.tvEmptyListView, "field 'tvEmptyListView'", TypeFaceTextView.class);
    target.rgPageGroup = Utils.findRequiredViewAsType(source, R.id.rg_page_group, "field 'rgPageGroup'", RadioGroup.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.vfFavoriteViews, "field 'flipper'", ViewFlipper.class);
    target.favoritesPager = Utils.findRequiredViewAsType(source, R.id.favorites_pager, "field 'favoritesPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.favLayout = Utils.findRequiredViewAsType(source, R.id.favContainer, "field 'favLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fav_capsules_grid, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping views from a layout it no longer shows.
    target.tvEmptyListView = null;
    target.rgPageGroup = null;
    target.flipper = null;
    target.favoritesPager = null;
    target.scrollView = null;
    target.favLayout = null;
    target.mRecyclerView = null;
  }
}
