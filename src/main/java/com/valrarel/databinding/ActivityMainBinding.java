/*
 * Gives typed, non-null references to the views of the activity_main layout: a NonSwipeablePager,
 * a TabLayout, a toolbar and two plain Views. inflate builds the view tree and passes its top view
 * to bind. bind returns the binding or throws a NullPointerException naming the first required id
 * it could not find.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.NonSwipeablePager;

/**
 * Only bind constructs instances, and only after all lookups pass, so every field is non-null.
 */
public final class ActivityMainBinding {
  /**
   * Same object as mainRoot; returned by getRoot.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout mainRoot;

  public final NonSwipeablePager pager;

  public final TabLayout tabControl;

  public final CustomToolbar toolbar;

  public final View vDisableView;

  public final View vMainOverlay;

  private ActivityMainBinding(RelativeLayout rootView, RelativeLayout mainRoot,
      NonSwipeablePager pager, TabLayout tabControl,
      CustomToolbar toolbar, View vDisableView, View vMainOverlay) {
    this.rootView = rootView;
    this.mainRoot = mainRoot;
    this.pager = pager;
    this.tabControl = tabControl;
    this.toolbar = toolbar;
    this.vDisableView = vDisableView;
    this.vMainOverlay = vMainOverlay;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so parent must then be non-null. Otherwise the
   * view is returned detached, with layout parameters from parent if one was passed.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast comes first and needs no id, so a top view that is not a RelativeLayout fails
      // with ClassCastException before any lookup is made.
      RelativeLayout mainRoot = (RelativeLayout) rootView;

      id = R.id.pager;
      NonSwipeablePager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabControl;
      TabLayout tabControl = ViewBindings.findChildViewById(rootView, id);
      if (tabControl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vDisableView;
      View vDisableView = ViewBindings.findChildViewById(rootView, id);
      if (vDisableView == null) {
        break missingId;
      }

      id = R.id.vMainOverlay;
      View vMainOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vMainOverlay == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, mainRoot, pager, tabControl,
          toolbar, vDisableView, vMainOverlay);
    }
    // Reached only through a break, at which point id names the failed lookup. For example, a
    // missing tabControl leaves id as R.id.tabControl even though pager was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
