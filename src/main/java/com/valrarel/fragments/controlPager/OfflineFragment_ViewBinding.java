/*
 * Connects OfflineFragment's message and title views to its layout and sends clicks on the message
 * to onClick. It keeps its own reference to the clickable view, so unbind can remove the click
 * listener as well as clear the fields. A second call to unbind throws.
 */
package com.valrarel.fragments.controlPager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public class OfflineFragment_ViewBinding implements Unbinder {
  private OfflineFragment target;

  private View tvOfflineMessageView;

  public OfflineFragment_ViewBinding(final OfflineFragment target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click handler; a missing view fails here.
    view = Utils.findRequiredView(source, R.id.tv_offline_message, "field 'tvOfflineMessage' and method 'onClick'");
    target.tvOfflineMessage = Utils.castView(view, R.id.tv_offline_message, "field 'tvOfflineMessage'", TypeFaceTextView.class);
    tvOfflineMessageView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    OfflineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOfflineMessage = null;
    target.title = null;

    // Removing the listener lets the view stop holding the fragment after the fields are cleared.
    tvOfflineMessageView.setOnClickListener(null);
    tvOfflineMessageView = null;
  }
}
