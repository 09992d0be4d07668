/*
 * Connects a MainActivity to its layout for one binding: the constructor looks up the view and
 * installs the click listener, and unbind reverses both.
 */
package com.valrarel.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;

/**
 * Binds the vDisableView click to MainActivity.onViewClicked. The view is kept so unbind can
 * detach its listener; a second unbind throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f090330;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root that views are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if vDisableView is missing, and the description string names the method in the error.
    view = Utils.findRequiredView(source, R.id.vDisableView, "method 'onViewClicked'");
    view7f090330 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    view7f090330.setOnClickListener(null);
    view7f090330 = null;
  }
}
