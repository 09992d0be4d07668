/*
 * Binds the item_interval_type layout. inflate builds the view tree, and bind collects the root
 * and its two required children into final fields. If a child id is not found, bind throws an
 * exception that names the first one missing.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public final class ItemIntervalTypeBinding {
  private final RelativeLayout rootView;

  public final ImageView ivIntervalV;

  /**
   * This is the same object as the root, which bind casts instead of looking up.
   */
  public final RelativeLayout rlIntervalListItem;

  public final TypeFaceTextView tvIntervalType;

  private ItemIntervalTypeBinding(RelativeLayout rootView, ImageView ivIntervalV,
      RelativeLayout rlIntervalListItem, TypeFaceTextView tvIntervalType) {
    this.rootView = rootView;
    this.ivIntervalV = ivIntervalV;
    this.rlIntervalListItem = rlIntervalListItem;
    this.tvIntervalType = tvIntervalType;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemIntervalTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * During inflation the parent only supplies layout params. Attaching happens through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  public static ItemIntervalTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interval_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemIntervalTypeBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out with id still naming that view. The checks run iv_interval_v and
    // then tv_interval_type, so the first one missing is the one reported.
    missingId: {
      id = R.id.iv_interval_v;
      ImageView ivIntervalV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIntervalV == null) {
        break missingId;
      }

      RelativeLayout rlIntervalListItem = (RelativeLayout) rootView;

      id = R.id.tv_interval_type;
      TypeFaceTextView tvIntervalType =
          (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalType == null) {
        break missingId;
      }

      return new ItemIntervalTypeBinding((RelativeLayout) rootView, ivIntervalV,
          rlIntervalListItem, tvIntervalType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
