/*
 * Typed access to activity_setup5_many_valrarel: an image, a text view, a toolbar and a tryAgain
 * button under a LinearLayout root. The inflate overloads build the tree and defer to bind. bind
 * looks up the four children in order, casts the root for setup5Root, and builds the binding only
 * if all are found; otherwise the thrown exception names the first absent id.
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

public final class ActivitySetup5ManyValrarelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewValrarel;

  @NonNull
  public final LinearLayout setup5Root;

  @NonNull
  public final TypeFaceTextView textView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceButton tryAgain;

  private ActivitySetup5ManyValrarelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewValrarel, @NonNull LinearLayout setup5Root,
      @NonNull TypeFaceTextView textView, @NonNull CustomToolbar toolbar,
      @NonNull TypeFaceButton tryAgain) {
    this.rootView = rootView;
    this.imageViewValrarel = imageViewValrarel;
    this.setup5Root = setup5Root;
    this.textView = textView;
    this.toolbar = toolbar;
    this.tryAgain = tryAgain;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup5ManyValrarelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup5ManyValrarelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup5_many_valrarel, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup5ManyValrarelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewValrarel;
      ImageView imageViewValrarel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewValrarel == null) {
        break missingId;
      }

      // This is the same LinearLayout as rootView. The cast precedes the textView lookup, so a
      // wrong root type shows up as ClassCastException even when textView, toolbar or tryAgain are
      // missing.
      LinearLayout setup5Root = (LinearLayout) rootView;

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

      // tryAgain is checked last. A tree with every other child but no tryAgain passes three
      // lookups and still throws, naming tryAgain.
      id = R.id.tryAgain;
      TypeFaceButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      return new ActivitySetup5ManyValrarelBinding((LinearLayout) rootView, imageViewValrarel,
          setup5Root, textView, toolbar, tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
