/*
 * Connects the next button of Setup3GetWifiSSIDActivity to its onViewClicked through a debouncing
 * click listener; unbind detaches that listener again.
 */
package com.valrarel.activities.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;

public class Setup3GetWifiSSIDActivity_ViewBinding implements Unbinder {
  private Setup3GetWifiSSIDActivity target;

  private View btContinueView;

  public Setup3GetWifiSSIDActivity_ViewBinding(Setup3GetWifiSSIDActivity target) {
    // Uses the window's decor view as the root in which the button is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public Setup3GetWifiSSIDActivity_ViewBinding(final Setup3GetWifiSSIDActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextBtn, "method 'onViewClicked'");
    btContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btContinueView.setOnClickListener(null);
    btContinueView = null;
  }
}
