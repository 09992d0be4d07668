/*
 * Butter Knife binding that fills the terms activity's six view fields and wires the agree and
 * disagree buttons to onViewClicked through debouncing listeners; unbind clears the fields and
 * removes both listeners.
 */
package com.valrarel.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class TermsActivity_ViewBinding implements Unbinder {
  private TermsActivity target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View agreeView;
  private View disagreeView;

  public TermsActivity_ViewBinding(TermsActivity target) {
    // With no view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    this.target = target;

    View view;
    target.termsRoot = Utils.findRequiredViewAsType(source, R.id.terms_root, "field 'termsRoot'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.termsWebView = Utils.findRequiredViewAsType(source, R.id.terms_webview, "field 'termsWebView'", WebView.class);
    target.controlButtonsView = Utils.findRequiredViewAsType(source, R.id.control_buttons_view, "field 'controlButtonsView'", RelativeLayout.class);
    // The view is found and then cast separately because it serves both a field and a click
    // method, as the error text names.
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", Button.class);
    agreeView = view;
    // Butter Knife's debouncing listener ignores quick repeated clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.disagree, "field 'disagree' and method 'onViewClicked'");
    target.disagree = Utils.castView(view, R.id.disagree, "field 'disagree'", Button.class);
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TermsActivity target = this.target;
    // A second unbind throws, since the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsRoot = null;
    target.toolbar = null;
    target.termsWebView = null;
    target.controlButtonsView = null;
    target.agree = null;
    target.disagree = null;

    // Clearing the listeners stops the buttons from calling into a target whose fields are now
    // null.
    agreeView.setOnClickListener(null);
    agreeView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
  }
}
