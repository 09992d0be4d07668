/*
 * Binds the activity_setup6 layout, which holds an image, the edit field valrarel_name_et and a
 * toolbar under a LinearLayout root. inflate builds the tree and calls bind. bind looks up the
 * three children in order and uses the root as setup6Root. It either returns a binding with every
 * field filled or throws naming the first id it could not find.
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
import com.valrarel.views.TypeFaceEditText;

public final class ActivitySetup6Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewValrarel;

  @NonNull
  public final TypeFaceEditText valrarelNameEt;

  @NonNull
  public final LinearLayout setup6Root;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivitySetup6Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewValrarel, @NonNull TypeFaceEditText valrarelNameEt,
      @NonNull LinearLayout setup6Root, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.imageViewValrarel = imageViewValrarel;
    this.valrarelNameEt = valrarelNameEt;
    this.setup6Root = setup6Root;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Adding it to parent happens below, only when
    // attachToParent is true, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_setup6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup6Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewValrarel;
      ImageView imageViewValrarel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewValrarel == null) {
        break missingId;
      }

      id = R.id.valrarel_name_et;
      // The lookup result is cast to TypeFaceEditText on assignment. A view with the same id but
      // another class therefore throws ClassCastException rather than breaking out.
      TypeFaceEditText valrarelNameEt = ViewBindings.findChildViewById(rootView, id);
      if (valrarelNameEt == null) {
        break missingId;
      }

      // The root fills this field without a lookup. A root of the wrong type is caught by this
      // cast only after imageViewValrarel and valrarel_name_et are found.
      LinearLayout setup6Root = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // setup6Root and the private rootView end up as the same LinearLayout.
      return new ActivitySetup6Binding((LinearLayout) rootView, imageViewValrarel, valrarelNameEt,
          setup6Root, toolbar);
    }
    // For example, a tree with the image but no valrarel_name_et leaves id at valrarel_name_et,
    // and the message names it; toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
