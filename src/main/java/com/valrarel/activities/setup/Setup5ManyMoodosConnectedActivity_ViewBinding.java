/*
 * Binds the multiple-devices screen's toolbar, root layout and Retry button to the activity's
 * fields. It also routes Retry clicks through a debouncing listener to onViewClicked. Unbind
 * clears the fields and detaches the listener, and it can run only once.
 */
package com.valrarel.activities.setup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class Setup5ManyMoodosConnectedActivity_ViewBinding implements Unbinder {
  private Setup5ManyMoodosConnectedActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View retryView;

  public Setup5ManyMoodosConnectedActivity_ViewBinding(Setup5ManyMoodosConnectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Setup5ManyMoodosConnectedActivity_ViewBinding(final Setup5ManyMoodosConnectedActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.setupRoot = Utils.findRequiredViewAsType(source, R.id.setup_root, "field 'setupRoot'", LinearLayout.class);
    // The description string names both the field and the method, so the error raised for a
    // missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", Button.class);
    retryView = view;
    // The debouncing listener ignores a click that arrives before the previous one's reset has
    // run, so a quick double tap starts only one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    Setup5ManyMoodosConnectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.setupRoot = null;
    target.retry = null;

    // Detaching the listener drops its reference to the activity through the final target captured
    // in the anonymous class.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
