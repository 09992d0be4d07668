/*
 * Gives typed, non-null references to the views of the activity_message layout: a header
 * container, a toolbar, several text views and a button. inflate builds the view tree and hands
 * its top view to bind. bind looks up each required id in order and returns the binding, or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

/**
 * Only bind creates instances, after every lookup succeeded, so all fields are non-null.
 */
public final class ActivityMessageBinding {
  /**
   * Returned by getRoot; the same object as the public root field.
   */
  private final RelativeLayout rootView;

  public final LinearLayout llHeader;

  public final RelativeLayout root;

  public final CustomToolbar toolbar;

  public final TypeFaceTextView tvDate;

  public final TypeFaceTextView tvMessage;

  /**
   * Typed as TypeFaceButton, so code using this field works with it as a button, not as a
   * TypeFaceTextView.
   */
  public final TypeFaceButton tvShowMore;

  public final TypeFaceTextView tvTitle;

  private ActivityMessageBinding(RelativeLayout rootView, LinearLayout llHeader,
      RelativeLayout root, CustomToolbar toolbar, TypeFaceTextView tvDate,
      TypeFaceTextView tvMessage, TypeFaceButton tvShowMore,
      TypeFaceTextView tvTitle) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.root = root;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvShowMore = tvShowMore;
    this.tvTitle = tvTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. With
   * false, a given parent only supplies layout parameters.
   */
  public static ActivityMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMessageBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break keeps id at the lookup that failed; the error path after the block relies on that
    // value.
    missingId: {
      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // root is the top view itself, cast rather than looked up. A top view that is not a
      // RelativeLayout throws ClassCastException here, but only if llHeader was found first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypeFaceTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TypeFaceTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TypeFaceButton tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeFaceTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMessageBinding((RelativeLayout) rootView, llHeader, root, toolbar, tvDate,
          tvMessage, tvShowMore, tvTitle);
    }
    // Example: if llHeader, toolbar and tvDate are found but tvMessage is not, id is
    // R.id.tvMessage and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
