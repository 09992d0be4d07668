/*
 * Binds the adjust_fragment layout, exposing its four SliderView children as final fields under a
 * ConstraintLayout root. The inflate overloads build the tree and call bind, which looks up
 * slider1 through slider4 in order and throws a NullPointerException naming the first slider it
 * cannot find.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.SliderView;

public final class AdjustFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the four sliders is required; bind never builds a binding with fewer.
   */
  @NonNull
  public final SliderView slider1;

  @NonNull
  public final SliderView slider2;

  @NonNull
  public final SliderView slider3;

  @NonNull
  public final SliderView slider4;

  /**
   * Only bind calls this, after all four lookups have returned non-null.
   */
  private AdjustFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull SliderView slider1,
      @NonNull SliderView slider2, @NonNull SliderView slider3, @NonNull SliderView slider4) {
    this.rootView = rootView;
    this.slider1 = slider1;
    this.slider2 = slider2;
    this.slider3 = slider3;
    this.slider4 = slider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params; when attachToParent is true, addView is
    // called on parent, so it must then be non-null.
    View root = inflater.inflate(R.layout.adjust_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // A failed lookup breaks here, skipping the return, so the throw sees the id of that slider.
    missingId: {
      id = R.id.slider1;
      SliderView slider1 = ViewBindings.findChildViewById(rootView, id);
      if (slider1 == null) {
        break missingId;
      }

      id = R.id.slider2;
      SliderView slider2 = ViewBindings.findChildViewById(rootView, id);
      if (slider2 == null) {
        break missingId;
      }

      id = R.id.slider3;
      SliderView slider3 = ViewBindings.findChildViewById(rootView, id);
      if (slider3 == null) {
        break missingId;
      }

      id = R.id.slider4;
      SliderView slider4 = ViewBindings.findChildViewById(rootView, id);
      if (slider4 == null) {
        break missingId;
      }

      return new AdjustFragmentBinding((ConstraintLayout) rootView, slider1, slider2, slider3,
          slider4);
    }
    // Example: with slider2 and slider4 missing, the lookups stop at slider2, so only slider2 is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
