/*
 * Wraps the custom_tab layout, whose root is a single ImageView, so bind does no child lookups and
 * exposes the root a second time as image.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;

public final class CustomTabBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private CustomTabBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // An explicit null check, since no lookup is done that would otherwise fail first. The message
    // is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and the root are the same object. A root that is not an ImageView throws
    // ClassCastException.
    ImageView image = (ImageView) rootView;

    return new CustomTabBinding((ImageView) rootView, image);
  }
}
