/*
 * Binds the second setup screen from activity_setup2. The inflate overloads create the view tree,
 * and bind resolves the required children by id into one binding instance. Any required view that
 * is absent or of the wrong type stops binding with an exception.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySetup2Binding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypeFaceTextView TvTurnOn;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewValrarel;

  @NonNull
  public final TypeFaceButton nextBtn;

  /**
   * Not looked up by id: it is rootView cast to RelativeLayout, the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout setup2Root;

  @NonNull
  public final TypeFaceTextView textView;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivitySetup2Binding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceTextView TvTurnOn, @NonNull ImageView imageViewArrow,
      @NonNull ImageView imageViewValrarel, @NonNull TypeFaceButton nextBtn,
      @NonNull RelativeLayout setup2Root, @NonNull TypeFaceTextView textView,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.TvTurnOn = TvTurnOn;
    this.imageViewArrow = imageViewArrow;
    this.imageViewValrarel = imageViewValrarel;
    this.nextBtn = nextBtn;
    this.setup2Root = setup2Root;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. Attaching happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.TvTurnOn;
      TypeFaceTextView TvTurnOn = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (TvTurnOn == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewValrarel;
      ImageView imageViewValrarel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewValrarel == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TypeFaceButton nextBtn = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The root is taken from rootView itself, because the child search does not include it. A
      // root that is not a RelativeLayout throws ClassCastException here, after the four lookups
      // above.
      RelativeLayout setup2Root = (RelativeLayout) rootView;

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

      // TvTurnOn and textView are both TypeFaceTextView, so their argument positions must match
      // the parameters exactly.
      return new ActivitySetup2Binding((RelativeLayout) rootView, TvTurnOn, imageViewArrow,
          imageViewValrarel, nextBtn, setup2Root, textView, toolbar);
    }
    // The first id in lookup order that was not found ends up in the message. For example, if both
    // textView and toolbar are missing, the message names textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
