/*
 * Holds the views of activity_capsule: a ConstraintLayout root with a RecyclerView and a
 * CustomToolbar. Either inflate method inflates the layout and hands it to bind, which looks up
 * each child by id and either builds the binding or throws when one is absent.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public final class ActivityCapsuleBinding {

  private final ConstraintLayout rootView;

  public final RecyclerView rvCapsules;

  public final CustomToolbar toolbar;

  private ActivityCapsuleBinding(ConstraintLayout rootView, RecyclerView rvCapsules,
      CustomToolbar toolbar) {
    this.rootView = rootView;
    this.rvCapsules = rvCapsules;
    this.toolbar = toolbar;
  }

  /**
   * Typed access to the root; getRoot returns the same object as a View.
   */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  public static ActivityCapsuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapsuleBinding inflate(LayoutInflater inflater, 
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent still supplies layout params; when attachToParent
    // is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_capsule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapsuleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in the exception below.
    int id;
    // id keeps the last id tried, so the message below names the first missing view.
    missingId: {
      id = R.id.rvCapsules;
      RecyclerView rvCapsules = ViewBindings.findChildViewById(rootView, id);
      if (rvCapsules == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityCapsuleBinding((ConstraintLayout) rootView, rvCapsules, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
