/*
 * Binds the activity_setup4 layout to typed fields: an image, a next button, a text view and a
 * toolbar below a LinearLayout root. inflate builds the tree and forwards it to bind. bind checks
 * the four children in order, takes the root itself as setup4Root, and constructs the binding only
 * when none is missing; otherwise it throws, naming the first absent id.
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

public final class ActivitySetup4Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewValrarel;

  @NonNull
  public final TypeFaceButton nextBtn;

  @NonNull
  public final LinearLayout setup4Root;

  @NonNull
  public final TypeFaceTextView textView;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivitySetup4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewValrarel, @NonNull TypeFaceButton nextBtn,
      @NonNull LinearLayout setup4Root, @NonNull TypeFaceTextView textView,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.imageViewValrarel = imageViewValrarel;
    this.nextBtn = nextBtn;
    this.setup4Root = setup4Root;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The actual add happens below and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewValrarel;
      ImageView imageViewValrarel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewValrarel == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      // If a view with id nextBtn exists but is not a TypeFaceButton, the assignment throws
      // ClassCastException before the null check.
      TypeFaceButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The root fills this field without a lookup. A wrong root type surfaces as
      // ClassCastException only if imageViewValrarel and nextBtn were both found first.
      LinearLayout setup4Root = (LinearLayout) rootView;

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

      // rootView is cast again here, so the private root and the public setup4Root hold the same
      // LinearLayout.
      return new ActivitySetup4Binding((LinearLayout) rootView, imageViewValrarel, nextBtn,
          setup4Root, textView, toolbar);
    }
    // A tree missing only toolbar reaches here with id equal to R.id.toolbar, giving a message
    // that ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
