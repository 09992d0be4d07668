/*
 * Binds the inbox layout, a RecyclerView and a toolbar under a RelativeLayout root that is exposed
 * both as root and through getRoot. Inflate creates the tree and hands it to bind. Bind returns
 * only when both children are found; otherwise it throws naming the first missing ID, checking
 * inbox_list before toolbar.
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
import androidx.viewbinding.ViewBinding;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView inboxList;

  /**
   * Same object as rootView: bind casts the passed view and hands it in twice.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Only bind calls this, once inbox_list and toolbar are both found.
   */
  private ActivityInboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView inboxList, @NonNull RelativeLayout root,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.inboxList = inboxList;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the RelativeLayout root is returned. Attachment, when asked for,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inbox_list;
      // Looks only among the root's descendants; a root that is not a ViewGroup gives null here,
      // and inbox_list is reported.
      RecyclerView inboxList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (inboxList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the toolbar is
      // looked up.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityInboxBinding((RelativeLayout) rootView, inboxList, root, toolbar);
    }
    // If inbox_list is present but toolbar is absent, id is R.id.toolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
