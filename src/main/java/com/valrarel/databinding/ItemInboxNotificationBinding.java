/*
 * Binds an inbox notification row, whose root is a ConstraintLayout holding seven named views: a
 * delete check box, a message container, a selection frame with an image, and message, date and
 * title text views. inflate builds R.layout.item_inbox_notification and delegates to bind. bind
 * resolves all seven ids in order and only then casts the root. A missing view stops it at the
 * first absent id with a NullPointerException.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public final class ItemInboxNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A standard CheckBox rather than a TypeFace variant, so the layout must declare it with a class
   * assignable to CheckBox.
   */
  @NonNull
  public final CheckBox cbDelete;

  /**
   * The LinearLayout that holds the message content, looked up by id below the root.
   */
  @NonNull
  public final LinearLayout containerMessage;

  /**
   * The FrameLayout that holds the selection views, separate from containerMessage.
   */
  @NonNull
  public final FrameLayout containerSelection;

  @NonNull
  public final TypeFaceTextView tvMessage;

  @NonNull
  public final TypeFaceTextView tvMessageDate;

  @NonNull
  public final TypeFaceTextView tvMessageTitle;

  /**
   * An AppCompatImageView, checked last in bind. A layout without it fails only after the six
   * earlier views are found.
   */
  @NonNull
  public final AppCompatImageView vSelection;

  private ItemInboxNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDelete, @NonNull LinearLayout containerMessage,
      @NonNull FrameLayout containerSelection, @NonNull TypeFaceTextView tvMessage,
      @NonNull TypeFaceTextView tvMessageDate, @NonNull TypeFaceTextView tvMessageTitle,
      @NonNull AppCompatImageView vSelection) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.containerMessage = containerMessage;
    this.containerSelection = containerSelection;
    this.tvMessage = tvMessage;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageTitle = tvMessageTitle;
    this.vSelection = vSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching is done only on request below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_inbox_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches the root's whole subtree. An id used twice in the layout gives back
      // the first match found in child order.
      id = R.id.cbDelete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.containerMessage;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.containerSelection;
      FrameLayout containerSelection = ViewBindings.findChildViewById(rootView, id);
      if (containerSelection == null) {
        break missingId;
      }

      // tvMessage, tvMessageDate and tvMessageTitle share one class, so swapping their ids in the
      // layout would not fail here but would bind the wrong labels.
      id = R.id.tvMessage;
      TypeFaceTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageDate;
      TypeFaceTextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TypeFaceTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.vSelection;
      AppCompatImageView vSelection = ViewBindings.findChildViewById(rootView, id);
      if (vSelection == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all seven lookups and fails only at this
      // cast.
      return new ItemInboxNotificationBinding((ConstraintLayout) rootView, cbDelete,
          containerMessage, containerSelection, tvMessage, tvMessageDate, tvMessageTitle, vSelection);
    }
    // The resource name comes from the root's own Resources, so the message names the id as the
    // layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
