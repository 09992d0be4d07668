/*
 * Typed view access for activity_setup7: an image, a next button, a text view, a toolbar and
 * tv_add_device below a LinearLayout root. inflate creates the tree and forwards it to bind. bind
 * runs five lookups in order and casts the root for setup7Root between the second and third. It
 * builds the binding only when all five succeed, and reports the first miss by id.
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
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySetup7Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewValrarel;

  @NonNull
  public final TypeFaceButton nextBtn;

  @NonNull
  public final LinearLayout setup7Root;

  @NonNull
  public final TypeFaceTextView textView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvAddDevice;

  private ActivitySetup7Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewValrarel, @NonNull TypeFaceButton nextBtn,
      @NonNull LinearLayout setup7Root, @NonNull TypeFaceTextView textView,
      @NonNull CustomToolbar toolbar, @NonNull TypeFaceTextView tvAddDevice) {
    this.rootView = rootView;
    this.imageViewValrarel = imageViewValrarel;
    this.nextBtn = nextBtn;
    this.setup7Root = setup7Root;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tvAddDevice = tvAddDevice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup7, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup7Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is imageViewValrarel, nextBtn, textView, toolbar, tv_add_device. With nextBtn
      // and tv_add_device both absent, the message names nextBtn.
      id = R.id.imageViewValrarel;
      ImageView imageViewValrarel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewValrarel == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TypeFaceButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, but only once the image and nextBtn lookups have passed.
      LinearLayout setup7Root = (LinearLayout) rootView;

      id = R.id.textView;
      TypeFaceTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TypeFaceTextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so each public field is set and getRoot
      // returns the same object as setup7Root.
      return new ActivitySetup7Binding((LinearLayout) rootView, imageViewValrarel, nextBtn,
          setup7Root, textView, toolbar, tvAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
