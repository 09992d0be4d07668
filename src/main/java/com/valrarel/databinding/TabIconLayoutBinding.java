/*
 * Binds R.layout.tab_icon_layout: a LinearLayout root with one ImageView inside. bind looks up
 * ivIcon by id and takes llTabContainer from the root itself. It then builds the binding or
 * throws, naming the missing id.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;

public final class TabIconLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as getRoot(); both are the root LinearLayout passed to bind.
   */
  @NonNull
  public final LinearLayout llTabContainer;

  private TabIconLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llTabContainer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llTabContainer = llTabContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIconLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // ivIcon is the only lookup, so it is the only id the exception can name.
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast directly from the root, so no lookup or null check guards it. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llTabContainer = (LinearLayout) rootView;

      return new TabIconLayoutBinding((LinearLayout) rootView, ivIcon, llTabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
