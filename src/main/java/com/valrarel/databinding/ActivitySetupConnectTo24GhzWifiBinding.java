/*
 * Wraps the inflated 2.4 GHz setup layout, whose root is a ConstraintLayout, and exposes only that
 * root. Both inflate overloads build the view tree and hand it to bind, which checks the root and
 * casts it.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrarel.R;

public final class ActivitySetupConnectTo24GhzWifiBinding {
  /**
   * Set only through bind, so it always holds the cast root of the inflated or supplied tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySetupConnectTo24GhzWifiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupConnectTo24GhzWifiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupConnectTo24GhzWifiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout parameters, while false keeps the view
    // detached; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_setup_connect_to_2_4_ghz_wifi, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupConnectTo24GhzWifiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException. No child views are
    // looked up for this layout.
    return new ActivitySetupConnectTo24GhzWifiBinding((ConstraintLayout) rootView);
  }
}
