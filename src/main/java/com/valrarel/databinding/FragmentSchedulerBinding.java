/*
 * Binds the scheduler layout: a RelativeLayout root that holds a ViewFlipper and an included edit
 * sub-layout. bind finds the included layout's root first and wraps it in its own binding before
 * it looks up the flipper. Either both are found and a binding is returned, or a
 * NullPointerException names the first id that is absent.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;

public final class FragmentSchedulerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding object rather than a View. Callers reach the edit views through its own fields.
   */
  @NonNull
  public final LayoutSchedEditViewBinding layoutSchedulerEdit;

  @NonNull
  public final ViewFlipper vSchedFlipper;

  private FragmentSchedulerBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutSchedEditViewBinding layoutSchedulerEdit,
      @NonNull ViewFlipper vSchedFlipper) {
    this.rootView = rootView;
    this.layoutSchedulerEdit = layoutSchedulerEdit;
    this.vSchedFlipper = vSchedFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is passed straight to
    // addView.
    View root = inflater.inflate(R.layout.fragment_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutSchedulerEdit;
      // Fetched as a plain View because only its root is needed here. The nested bind call then
      // finds the views inside it.
      View layoutSchedulerEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchedulerEdit == null) {
        break missingId;
      }
      // Runs before vSchedFlipper is looked up, so an exception from the nested bind leaves the
      // flipper unchecked.
      LayoutSchedEditViewBinding binding_layoutSchedulerEdit = LayoutSchedEditViewBinding.bind(layoutSchedulerEdit);

      id = R.id.vSchedFlipper;
      // The ViewFlipper lookup searches below the root, so the flipper may be nested at any depth.
      ViewFlipper vSchedFlipper = ViewBindings.findChildViewById(rootView, id);
      if (vSchedFlipper == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes both lookups and then fails at this cast.
      return new FragmentSchedulerBinding((RelativeLayout) rootView,
          binding_layoutSchedulerEdit, vSchedFlipper);
    }
    // Reports the name of the id that was set last, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
