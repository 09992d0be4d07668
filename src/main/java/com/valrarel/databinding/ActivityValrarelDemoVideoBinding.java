/*
 * Gives typed, non-null references to the activity_valrarel_demo_video layout: the top
 * ConstraintLayout, a ProgressBar and a VideoView. inflate builds the view tree and hands its top
 * view to bind. bind returns the binding or throws a NullPointerException naming the first missing
 * id.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;

/**
 * Typed handles for activity_valrarel_demo_video; only bind creates instances, so every field is
 * non-null.
 */
public final class ActivityValrarelDemoVideoBinding {
  /**
   * Returned by getRoot; the same object as activityLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout activityLayout;

  public final ProgressBar progressBar;

  public final VideoView videoView;

  private ActivityValrarelDemoVideoBinding(ConstraintLayout rootView,
      ConstraintLayout activityLayout, ProgressBar progressBar,
      VideoView videoView) {
    this.rootView = rootView;
    this.activityLayout = activityLayout;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityValrarelDemoVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; with
   * false, a given parent only supplies layout parameters.
   */
  public static ActivityValrarelDemoVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_valrarel_demo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityValrarelDemoVideoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Cast first with no lookup, so a top view that is not a ConstraintLayout throws
      // ClassCastException before progressBar or videoView is searched for.
      ConstraintLayout activityLayout = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityValrarelDemoVideoBinding((ConstraintLayout) rootView, activityLayout,
          progressBar, videoView);
    }
    // Example: if progressBar is absent, id is still R.id.progressBar, and videoView is never
    // looked up. The message names only progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
