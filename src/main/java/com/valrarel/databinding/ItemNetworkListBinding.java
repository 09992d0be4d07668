/*
 * Binds the item_network_list layout. inflate builds the views and hands the root to bind, which
 * casts the root and finds two required children by id. bind stores them in final fields, or
 * throws with the name of the first id it cannot find.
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

public final class ItemNetworkListBinding {
  private final RelativeLayout rootView;

  public final ImageView ivNetworkStrength;

  /**
   * This refers to the root itself, so it is the same object that getRoot() returns.
   */
  public final RelativeLayout networkListItem;

  public final TypeFaceTextView tvNetworkName;

  private ItemNetworkListBinding(RelativeLayout rootView,
      ImageView ivNetworkStrength, RelativeLayout networkListItem,
      TypeFaceTextView tvNetworkName) {
    this.rootView = rootView;
    this.ivNetworkStrength = ivNetworkStrength;
    this.networkListItem = networkListItem;
    this.tvNetworkName = tvNetworkName;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemNetworkListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params. The new view is attached by addView
   * instead, and only when attachToParent is true, which then requires a non-null parent.
   */
  public static ItemNetworkListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_network_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNetworkListBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivNetworkStrength;
      ImageView ivNetworkStrength = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkStrength == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, before tvNetworkName is checked.
      RelativeLayout networkListItem = (RelativeLayout) rootView;

      id = R.id.tvNetworkName;
      TypeFaceTextView tvNetworkName =
          (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkName == null) {
        break missingId;
      }

      return new ItemNetworkListBinding((RelativeLayout) rootView, ivNetworkStrength,
          networkListItem, tvNetworkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
