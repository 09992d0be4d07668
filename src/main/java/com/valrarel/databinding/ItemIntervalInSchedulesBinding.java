/*
 * Turns the item_interval_in_schedules layout into one object that holds typed references to its
 * views. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * required child by id in a fixed order, casts it, and hands all of them to the private
 * constructor. If a child is missing, binding ends with an exception that names its id, so no
 * half-filled binding is ever returned.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public final class ItemIntervalInSchedulesBinding {
  private final LinearLayout rootView;

  public final ImageView itemIntervalImage;

  public final ImageView ivInterval;

  /**
   * This holds the same object as the root, because bind casts rootView itself rather than looking
   * it up. This field and getRoot() therefore return one view.
   */
  public final LinearLayout llItemInterval;

  public final RelativeLayout rlItemInterval;

  public final TypeFaceTextView tvItemIntervalTitle;

  public final TypeFaceTextView tvState;

  public final View vBottomLine;

  private ItemIntervalInSchedulesBinding(LinearLayout rootView,
      ImageView itemIntervalImage, ImageView ivInterval,
      LinearLayout llItemInterval, RelativeLayout rlItemInterval,
      TypeFaceTextView tvItemIntervalTitle, TypeFaceTextView tvState,
      View vBottomLine) {
    this.rootView = rootView;
    this.itemIntervalImage = itemIntervalImage;
    this.ivInterval = ivInterval;
    this.llItemInterval = llItemInterval;
    this.rlItemInterval = rlItemInterval;
    this.tvItemIntervalTitle = tvItemIntervalTitle;
    this.tvState = tvState;
    this.vBottomLine = vBottomLine;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemIntervalInSchedulesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only shapes the new view's
   * layout params. The addView below does the attaching, and it fails on a null parent when
   * attachToParent is true.
   */
  public static ItemIntervalInSchedulesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interval_in_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemIntervalInSchedulesBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block with id still set, so the first absent
    // view in this order is the one reported. If both iv_interval and tv_state are missing, the
    // message names iv_interval.
    missingId: {
      id = R.id.item_interval_image;
      ImageView itemIntervalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIntervalImage == null) {
        break missingId;
      }

      id = R.id.iv_interval;
      ImageView ivInterval = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInterval == null) {
        break missingId;
      }

      // The root is taken by casting, not by lookup. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llItemInterval = (LinearLayout) rootView;

      id = R.id.rlItemInterval;
      RelativeLayout rlItemInterval = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlItemInterval == null) {
        break missingId;
      }

      id = R.id.tvItemIntervalTitle;
      TypeFaceTextView tvItemIntervalTitle =
          (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemIntervalTitle == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TypeFaceTextView tvState = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ItemIntervalInSchedulesBinding((LinearLayout) rootView, itemIntervalImage,
          ivInterval, llItemInterval, rlItemInterval, tvItemIntervalTitle, tvState, vBottomLine);
    }
    // This is reached only through a break, so id names the missing view. getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
