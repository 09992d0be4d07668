/*
 * Binds the config screen's grid, capsule control pager and power-state image from an inflated
 * layout, and sends taps on that image to the fragment's onViewClicked. unbind nulls the three
 * fields, detaches the tap listener, then lets the parent binding clear its own fields.
 */
package com.valrarel.fragments.djscreen;

import android.view.View;
import android.widget.GridLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.fragments.ValrarelListFragment_ViewBinding;
import com.valrarel.views.ImageViewState;
import com.valrarel.views.NonSwipeablePager;

/**
 * Binds the config screen's views on top of the views bound by ValrarelListFragment_ViewBinding. It
 * also keeps the clickable power-state view so its listener can be removed later.
 */
public class MainConfigFragment_ViewBinding extends ValrarelListFragment_ViewBinding {
  private MainConfigFragment target;

  private View ivPowerStateView;

  public MainConfigFragment_ViewBinding(final MainConfigFragment target, View source) {
    // The parent binding runs first, so its fields are set before this class binds its own.
    super(target, source);

    this.target = target;

    target.grid = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'grid'", GridLayout.class);
    target.capsuleControlPager = Utils.findRequiredViewAsType(source, R.id.capsuleControlPager, "field 'capsuleControlPager'", NonSwipeablePager.class);
    View view;
        view = Utils.findRequiredView(source, R.id.ivPowerState, "field 'ivPowerState' and method 'onViewClicked'");
    target.ivPowerState = Utils.castView(view, R.id.ivPowerState, "field 'ivPowerState'", ImageViewState.class);
    this.ivPowerStateView = view;
        // Butter Knife's debouncing listener ignores a tap that follows another within the same
        // frame, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
            public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainConfigFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid = null;
    target.capsuleControlPager = null;
    target.ivPowerState = null;

    ivPowerStateView.setOnClickListener(null);
    ivPowerStateView = null;

    super.unbind();
  }
}
