/*
 * Finds each view by id under the given source view and stores it in the activity's field. A
 * missing view or one of the wrong type makes the lookup throw. Four views pass clicks through a
 * debouncing listener to onViewClicked, which tells them apart by view id. One view passes long
 * clicks to onViewLongClick. unbind clears the fields and listeners, and it may run only once.
 */
package com.valrarel.activities.setup.newflow;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

/**
 * Assigns the fields and attaches the click handlers for SetupPrepareValrarelForConnection. Each view
 * with a listener is kept in a field so unbind can detach it later.
 */
public class SetupPrepareValrarelForConnection_ViewBinding implements Unbinder {
  private SetupPrepareValrarelForConnection target;

  private View view2131296722;

  private View view2131297089;

  private View view2131297087;

  private View view2131296755;

  private View view2131297086;

  /**
   * Uses the window's decor view as the root, so the activity must call setContentView before
   * binding, as its onCreate does.
   */
  public SetupPrepareValrarelForConnection_ViewBinding(SetupPrepareValrarelForConnection target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetupPrepareValrarelForConnection_ViewBinding(final SetupPrepareValrarelForConnection target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or not of the given class; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TypeFaceTextView.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field,
    // and also kept here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.valrarelSupportBtn, "field 'valrarelSupportBtn' and method 'onViewClicked'");
    target.valrarelSupportBtn = Utils.castView(view, R.id.valrarelSupportBtn, "field 'valrarelSupportBtn'", TypeFaceButton.class);
    view2131296722 = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap can't start a
    // child activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStep2Link_Suffix, "field 'version1LinkSuffix' and method 'onViewClicked'");
    target.version1LinkSuffix = Utils.castView(view, R.id.tvStep2Link_Suffix, "field 'version1LinkSuffix'", TypeFaceTextView.class);
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // locationPerm and locationAndInternet have no field in the activity; only their listeners are
    // attached and kept for unbind.
    view = Utils.findRequiredView(source, R.id.locationPerm, "method 'onViewClicked'");
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.locationAndInternet, "method 'onViewClicked'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStep2Link_Prefix, "method 'onViewLongClick'");
    view2131297086 = view;
    // A plain long-click listener with no debouncing; it returns whatever onViewLongClick returns.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetupPrepareValrarelForConnection target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.root = null;
    target.tvTitle = null;
    target.valrarelSupportBtn = null;
    target.version1LinkSuffix = null;

    // Listeners are detached through the views stored here, including the two views that never had
    // an activity field.
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131297086.setOnLongClickListener(null);
    view2131297086 = null;
  }
}
