/*
 * Binds the page indicator layout, whose only view is a RadioButton with no named children.
 * inflate builds it, and bind just checks and casts the view it is given.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;

public final class LayoutPageIndicatorViewBinding {
  @NonNull
  private final RadioButton rootView;

  private LayoutPageIndicatorViewBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_page_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageIndicatorViewBinding bind(@NonNull View rootView) {
    // rootView is checked directly because no child lookup exists here to reject a bad argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view is a RadioButton.
    return new LayoutPageIndicatorViewBinding((RadioButton) rootView);
  }
}
