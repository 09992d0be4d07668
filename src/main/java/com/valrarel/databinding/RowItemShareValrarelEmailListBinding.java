/*
 * Gives typed access to a LinearLayout row, inflated from row_item_share_valrarel_email_list, that
 * holds an ImageView and a TypeFaceTextView. The inflate overloads build the tree and pass it to
 * bind. bind looks up ivDeleteEmail, then tvEmail, and either constructs the binding or throws
 * with the missing id's resource name.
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
import com.valrarel.views.TypeFaceTextView;

/**
 * Holds the two views of R.layout.row_item_share_valrarel_email_list.
 */
public final class RowItemShareValrarelEmailListBinding {
  /**
   * Cast from bind's argument; getRoot() hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteEmail;

  @NonNull
  public final TypeFaceTextView tvEmail;

  private RowItemShareValrarelEmailListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteEmail, @NonNull TypeFaceTextView tvEmail) {
    this.rootView = rootView;
    this.ivDeleteEmail = ivDeleteEmail;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemShareValrarelEmailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemShareValrarelEmailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the optional addView below does it
    // instead. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_share_valrarel_email_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemShareValrarelEmailListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // id is assigned before the lookup so that a break leaves it pointing at this view.
      id = R.id.ivDeleteEmail;
      ImageView ivDeleteEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TypeFaceTextView tvEmail = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded, and the root cast happens last.
      return new RowItemShareValrarelEmailListBinding((LinearLayout) rootView, ivDeleteEmail, tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
