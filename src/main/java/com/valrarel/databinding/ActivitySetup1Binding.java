/*
 * Binds the first setup screen, built from activity_setup1 with a RelativeLayout root. Either
 * inflate overload hands the inflated root to bind. bind looks up five children and the toolbar by
 * id, casts each one and passes them to the private constructor. The resulting fields keep
 * pointing at that single view tree.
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

public final class ActivitySetup1Binding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypeFaceTextView TvPlugYourValrarel;

  @NonNull
  public final TypeFaceButton btnAddDemo;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewValrarel;

  @NonNull
  public final TypeFaceButton nextBtn;

  /**
   * The root RelativeLayout itself, and the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout setup1Root;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivitySetup1Binding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceTextView TvPlugYourValrarel, @NonNull TypeFaceButton btnAddDemo,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewValrarel,
      @NonNull TypeFaceButton nextBtn, @NonNull RelativeLayout setup1Root,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.TvPlugYourValrarel = TvPlugYourValrarel;
    this.btnAddDemo = btnAddDemo;
    this.imageViewArrow = imageViewArrow;
    this.imageViewValrarel = imageViewValrarel;
    this.nextBtn = nextBtn;
    this.setup1Root = setup1Root;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params. The caller is responsible for
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. This keeps the inflated root as the value
    // handed to bind, with parent used only for layout params.
    View root = inflater.inflate(R.layout.activity_setup1, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail here, so callers pair true with a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.TvPlugYourValrarel;
      TypeFaceTextView TvPlugYourValrarel = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (TvPlugYourValrarel == null) {
        break missingId;
      }

      id = R.id.btnAddDemo;
      TypeFaceButton btnAddDemo = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddDemo == null) {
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

      // The root cannot be found with findChildViewById, which looks only at descendants. It is
      // cast directly, and throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout setup1Root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Two buttons and two ImageViews share
      // types, so swapping them would compile silently.
      return new ActivitySetup1Binding((RelativeLayout) rootView, TvPlugYourValrarel, btnAddDemo,
          imageViewArrow, imageViewValrarel, nextBtn, setup1Root, toolbar);
    }
    // The reported name is the first absent id in lookup order. For example, if imageViewArrow and
    // toolbar are both missing, the message names imageViewArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
