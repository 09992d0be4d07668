/*
 * Gives typed, non-null references to the views of the activity_interval layout. The inflate
 * overloads build the view tree and pass its top view to bind. bind finds each required child by
 * id, then either builds the binding or throws a NullPointerException naming the first id it could
 * not find. bind can also be called directly on a view that has already been inflated.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceTextView;

/**
 * Instances come only from bind, after every lookup has succeeded, so no field is ever null.
 */
public final class ActivityIntervalBinding {
  /**
   * Returned by getRoot; it is the same object as the public root field.
   */
  private final RelativeLayout rootView;

  public final TypeFaceTextView intervalTitle;

  public final RelativeLayout rlInterval;

  public final RelativeLayout root;

  public final RecyclerView rvIntervalList;

  public final SwitchButton sbIntervalState;

  public final CustomToolbar toolbar;

  public final TypeFaceTextView tvIntervalInfo;

  private ActivityIntervalBinding(RelativeLayout rootView,
      TypeFaceTextView intervalTitle, RelativeLayout rlInterval,
      RelativeLayout root, RecyclerView rvIntervalList,
      SwitchButton sbIntervalState, CustomToolbar toolbar,
      TypeFaceTextView tvIntervalInfo) {
    this.rootView = rootView;
    this.intervalTitle = intervalTitle;
    this.rlInterval = rlInterval;
    this.root = root;
    this.rvIntervalList = rvIntervalList;
    this.sbIntervalState = sbIntervalState;
    this.toolbar = toolbar;
    this.tvIntervalInfo = tvIntervalInfo;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityIntervalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false still lets a non-null parent supply layout parameters, and
   * the view is added separately only when asked. attachToParent true needs a non-null parent,
   * because addView is called on it.
   */
  public static ActivityIntervalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIntervalBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break leaves the block with id still holding the id being tried, so the error path after
    // the block knows which view was absent.
    missingId: {
      id = R.id.intervalTitle;
      TypeFaceTextView intervalTitle = ViewBindings.findChildViewById(rootView, id);
      if (intervalTitle == null) {
        break missingId;
      }

      id = R.id.rlInterval;
      RelativeLayout rlInterval = ViewBindings.findChildViewById(rootView, id);
      if (rlInterval == null) {
        break missingId;
      }

      // No lookup is done here, because root is rootView itself cast to RelativeLayout. A top view
      // of another type fails with ClassCastException rather than the missing-view error, and only
      // once intervalTitle and rlInterval were found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rvIntervalList;
      RecyclerView rvIntervalList = ViewBindings.findChildViewById(rootView, id);
      if (rvIntervalList == null) {
        break missingId;
      }

      id = R.id.sbIntervalState;
      SwitchButton sbIntervalState = ViewBindings.findChildViewById(rootView, id);
      if (sbIntervalState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIntervalInfo;
      TypeFaceTextView tvIntervalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalInfo == null) {
        break missingId;
      }

      return new ActivityIntervalBinding((RelativeLayout) rootView, intervalTitle, rlInterval, root,
          rvIntervalList, sbIntervalState, toolbar, tvIntervalInfo);
    }
    // Example: if intervalTitle is found but rlInterval is not, id is R.id.rlInterval at the
    // break, and getResourceName turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
