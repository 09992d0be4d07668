/*
 * Binds a capsule list item, whose root is a ConstraintLayout that holds a single
 * TypeFaceCheckBox. inflate builds R.layout.item_capsule and delegates to bind. bind succeeds only
 * when the check box is found below the root.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.TypeFaceCheckBox;

public final class ItemCapsuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root. It is exposed under a second name and reached by a cast, not an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TypeFaceCheckBox tvcbCapsule;

  private ItemCapsuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TypeFaceCheckBox tvcbCapsule) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvcbCapsule = tvcbCapsule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets each caller choose whether and where to add the item.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_capsule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapsuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    // The cast to ConstraintLayout has already run above, so a root of another class fails before
    // tvcbCapsule is searched for.
    int id;
    missingId: {
      id = R.id.tvcbCapsule;
      // The result must be a TypeFaceCheckBox, or the assignment throws ClassCastException.
      TypeFaceCheckBox tvcbCapsule = ViewBindings.findChildViewById(rootView, id);
      if (tvcbCapsule == null) {
        break missingId;
      }

      return new ItemCapsuleBinding((ConstraintLayout) rootView, clContainer, tvcbCapsule);
    }
    // tvcbCapsule is the only id checked, so it is always the one named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
