/*
 * Binds the toolbar and root layout for SetupConnectedToValrarelActivity. It routes clicks on the
 * Continue button to onViewClicked through a debouncing listener. unbind clears the fields and
 * detaches the listener.
 */
package com.valrarel.activities.setup.newflow;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class SetupConnectedToValrarelActivity_ViewBinding implements Unbinder {
  private SetupConnectedToValrarelActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View btnContinueView;

  public SetupConnectedToValrarelActivity_ViewBinding(SetupConnectedToValrarelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetupConnectedToValrarelActivity_ViewBinding(final SetupConnectedToValrarelActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onViewClicked'");
    btnContinueView = view;
    // ButterKnife's debouncing listener ignores a click that follows the previous one too quickly,
    // so one tap opens the browser screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetupConnectedToValrarelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // button.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
