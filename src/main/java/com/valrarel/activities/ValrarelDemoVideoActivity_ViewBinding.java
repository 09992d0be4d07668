/*
 * Writes the found views straight into the activity's package-visible fields; unbind clears them
 * so the activity no longer holds the views.
 */
package com.valrarel.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;

/**
 * Binds the three views of ValrarelDemoVideoActivity. Each lookup is required, so a view missing from
 * the layout fails at bind time.
 */
public class ValrarelDemoVideoActivity_ViewBinding implements Unbinder {
  private ValrarelDemoVideoActivity target;

  public ValrarelDemoVideoActivity_ViewBinding(ValrarelDemoVideoActivity target) {
    // Searches from the window's decor view, so the content view must already be set; the activity
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ValrarelDemoVideoActivity_ViewBinding(ValrarelDemoVideoActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.activityLayout = Utils.findRequiredViewAsType(source, R.id.clDemoVideo, "field 'activityLayout'", ConstraintLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.vvDemoVideoView, "field 'videoView'", VideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbLoadingHomeVideo, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ValrarelDemoVideoActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityLayout = null;
    target.videoView = null;
    target.progressBar = null;
  }
}
