/*
 * Binds the activity_splash_screen layout, which has two looked-up children, a logo image and a
 * version text view. The inflate overloads build the tree and call bind, which resolves both by
 * id, treats the top RelativeLayout as splashRoot, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSplashLogo;

  /**
   * Refers to the same RelativeLayout as rootView; bind fills it by casting, not by id lookup.
   */
  @NonNull
  public final RelativeLayout splashRoot;

  @NonNull
  public final TypeFaceTextView tvVersion;

  /**
   * Only bind calls this, once both lookups have succeeded.
   */
  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSplashLogo, @NonNull RelativeLayout splashRoot,
      @NonNull TypeFaceTextView tvVersion) {
    this.rootView = rootView;
    this.ivSplashLogo = ivSplashLogo;
    this.splashRoot = splashRoot;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when non-null, only provides layout params; attachToParent true calls addView on it,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.ivSplashLogo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      RelativeLayout splashRoot = (RelativeLayout) rootView;

      id = R.id.tvVersion;
      TypeFaceTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((RelativeLayout) rootView, ivSplashLogo, splashRoot,
          tvVersion);
    }
    // If ivSplashLogo and tvVersion are both missing, only ivSplashLogo is named, because its
    // check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
