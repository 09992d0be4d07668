/*
 * Butter Knife binding that looks up the splash root, version text and logo views from the
 * activity's layout and stores them in its fields; unbind clears those fields.
 */
package com.valrarel.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // With no view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.splashRoot = Utils.findRequiredViewAsType(source, R.id.root_splash, "field 'splashRoot'", RelativeLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'version'", TextView.class);
    target.ivSplashLogo = Utils.findRequiredViewAsType(source, R.id.ivSplashLogo, "field 'ivSplashLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A second unbind throws, since the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashRoot = null;
    target.version = null;
    target.ivSplashLogo = null;
  }
}
