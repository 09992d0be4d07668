/*
 * Binds activity_setup5, a LinearLayout root with an image and a toolbar, to typed fields. inflate
 * creates the tree and calls bind. bind finds the two children, reuses the root as setup5Root, and
 * throws naming the first missing id before any instance is built.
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

public final class ActivitySetup5Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewValrarel;

  @NonNull
  public final LinearLayout setup5Root;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivitySetup5Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewValrarel,
      @NonNull LinearLayout setup5Root, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.imageViewValrarel = imageViewValrarel;
    this.setup5Root = setup5Root;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below rather than by the inflater; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewValrarel;
      ImageView imageViewValrarel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewValrarel == null) {
        break missingId;
      }

      // There is no lookup here because the root is the field. A root that is not a LinearLayout
      // throws ClassCastException at this cast, once imageViewValrarel has been found.
      LinearLayout setup5Root = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySetup5Binding((LinearLayout) rootView, imageViewValrarel, setup5Root,
          toolbar);
    }
    // With both children absent, id still holds imageViewValrarel, the first one checked, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
