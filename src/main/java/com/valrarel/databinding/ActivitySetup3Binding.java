/*
 * Binds the third setup screen from activity_setup3: its LinearLayout root, an image, a text view
 * and the toolbar. inflate produces the root, and bind resolves the three children by id into an
 * instance with final fields.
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
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySetup3Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewHotspot;

  /**
   * The root itself, and the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout setup3Root;

  @NonNull
  public final TypeFaceTextView textView;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivitySetup3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewHotspot, @NonNull LinearLayout setup3Root,
      @NonNull TypeFaceTextView textView, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.imageViewHotspot = imageViewHotspot;
    this.setup3Root = setup3Root;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. Attachment happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imageViewHotspot;
      ImageView imageViewHotspot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewHotspot == null) {
        break missingId;
      }

      // The root is cast, not searched for, because lookups cover descendants only. A root that is
      // not a LinearLayout throws ClassCastException before textView and toolbar are checked.
      LinearLayout setup3Root = (LinearLayout) rootView;

      id = R.id.textView;
      TypeFaceTextView textView = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySetup3Binding((LinearLayout) rootView, imageViewHotspot, setup3Root,
          textView, toolbar);
    }
    // id holds the first child in lookup order that was not found. For example, if
    // imageViewHotspot is absent, the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
