/*
 * Binds the network-list setup layout to typed references for its hidden-network button, list,
 * toolbar and texts. inflate creates the tree and passes it to bind. bind fetches each child by id
 * in order and throws at the first one missing, using its resource name. On success every final
 * field refers to a view that was present when bind ran.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySetupSelectNetworkFromListBinding {
  /**
   * Same instance as root; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypeFaceButton btnHiddenNetwork;

  /**
   * Assigned the root itself rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as RecyclerView, so bind's cast fails with ClassCastException if the layout uses another
   * class under this id.
   */
  @NonNull
  public final RecyclerView rvNetworkList;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvInfo;

  @NonNull
  public final TypeFaceTextView tvTitle;

  /**
   * Private; bind calls it only after all five lookups succeeded.
   */
  private ActivitySetupSelectNetworkFromListBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceButton btnHiddenNetwork, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvNetworkList, @NonNull CustomToolbar toolbar,
      @NonNull TypeFaceTextView tvInfo, @NonNull TypeFaceTextView tvTitle) {
    this.rootView = rootView;
    this.btnHiddenNetwork = btnHiddenNetwork;
    this.root = root;
    this.rvNetworkList = rvNetworkList;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupSelectNetworkFromListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupSelectNetworkFromListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the tree unattached; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_setup_select_network_from_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupSelectNetworkFromListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The first missing child in this order is reported. If rv_network_list and tv_title are both
    // absent, only rv_network_list is named.
    missingId: {
      id = R.id.btn_hidden_network;
      TypeFaceButton btnHiddenNetwork = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHiddenNetwork == null) {
        break missingId;
      }

      // The cast happens after btn_hidden_network is found but before the list lookup, so a root
      // of the wrong type fails here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv_network_list;
      RecyclerView rvNetworkList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNetworkList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TypeFaceTextView tvInfo = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypeFaceTextView tvTitle = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup returned null.
      return new ActivitySetupSelectNetworkFromListBinding((RelativeLayout) rootView, btnHiddenNetwork,
          root, rvNetworkList, toolbar, tvInfo, tvTitle);
    }
    // id holds the id of the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
