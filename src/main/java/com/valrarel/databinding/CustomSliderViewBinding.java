/*
 * Holds typed references to the custom_slider_view layout's minus and plus images and its
 * CustomSeekBar, under a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind resolves the three children in order and throws NullPointerException naming the first one
 * that is absent.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;
import com.valrarel.views.CustomSeekBar;

public final class CustomSliderViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView minusBtn;

  @NonNull
  public final ImageView plusBtn;

  @NonNull
  public final CustomSeekBar slider;

  private CustomSliderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView minusBtn,
      @NonNull ImageView plusBtn, @NonNull CustomSeekBar slider) {
    this.rootView = rootView;
    this.minusBtn = minusBtn;
    this.plusBtn = plusBtn;
    this.slider = slider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSliderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSliderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. Attachment happens through addView when the flag is
    // set, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.custom_slider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSliderViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is minus_btn, plus_btn, slider. id always names the view being searched, so
    // a break reports exactly that one.
    missingId: {
      id = R.id.minus_btn;
      ImageView minusBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.plus_btn;
      ImageView plusBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.slider;
      CustomSeekBar slider = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, and that is
      // checked only after all three children are found.
      return new CustomSliderViewBinding((LinearLayout) rootView, minusBtn, plusBtn, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
