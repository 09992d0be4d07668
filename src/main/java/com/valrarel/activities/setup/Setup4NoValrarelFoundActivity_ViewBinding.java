/*
 * As the activity is bound, every needed view is looked up at once, and a view that is missing or
 * of the wrong type fails right away instead of later. Unbinding undoes this, leaves the
 * activity's fields null, and works only once.
 */
package com.valrarel.activities.setup;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceTextView;

/**
 * Fills the toolbar, title and root fields of Setup4NoValrarelFoundActivity and connects the retry
 * button.
 */
public class Setup4NoValrarelFoundActivity_ViewBinding implements Unbinder {
  private Setup4NoValrarelFoundActivity target;

  private View btRetryLearnerModeView;

  public Setup4NoValrarelFoundActivity_ViewBinding(Setup4NoValrarelFoundActivity target) {
    // Uses the window's decor view as the root in which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public Setup4NoValrarelFoundActivity_ViewBinding(final Setup4NoValrarelFoundActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypeFaceTextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // The retry button is looked up only to attach the click and is not stored in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.bt_retry_learner_mode, "method 'onViewClicked'");
    btRetryLearnerModeView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap starts only one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, since onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target has been set to
    // null.
    Setup4NoValrarelFoundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.root = null;

    // Removing the listener stops the retry button from reaching the activity after unbind.
    btRetryLearnerModeView.setOnClickListener(null);
    btRetryLearnerModeView = null;
  }
}
