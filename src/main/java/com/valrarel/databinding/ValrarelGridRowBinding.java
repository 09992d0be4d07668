/*
 * Binds a LinearLayout row from R.layout.valrarel_grid_row that holds one ImageView. inflate
 * creates the tree and calls bind, which finds gridImage and returns the binding or throws with
 * that id's resource name.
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

/**
 * Holds the single gridImage view of R.layout.valrarel_grid_row.
 */
public final class ValrarelGridRowBinding {
  /**
   * The argument of bind, kept as a LinearLayout and returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridImage;

  private ValrarelGridRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridImage) {
    this.rootView = rootView;
    this.gridImage = gridImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValrarelGridRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params from the XML are not
    // generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValrarelGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valrarel_grid_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValrarelGridRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.gridImage;
      // With a single lookup, id can only name gridImage when the exception is thrown.
      ImageView gridImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      // The root is cast only after gridImage is found, so a missing gridImage is reported before
      // any mismatch in the root's type.
      return new ValrarelGridRowBinding((LinearLayout) rootView, gridImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
