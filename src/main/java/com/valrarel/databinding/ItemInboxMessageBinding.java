/*
 * Binds an inbox message row whose root is a SwipeRevealLayout from an external library. The row
 * holds a delete area, a message container and date and title labels. bind checks four ids and
 * takes swipeLayout from the root itself. It returns a complete binding or throws, naming the
 * first id it cannot find.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public final class ItemInboxMessageBinding implements ViewBinding {
  /**
   * Shares its object with swipeLayout, so getRoot and swipeLayout return the same view.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * A FrameLayout found by id under the root, kept apart from the message container.
   */
  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final LinearLayout llMessageContainer;

  /**
   * Set by casting the root, because findChildViewById only searches descendants.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TypeFaceTextView tvMessageDate;

  @NonNull
  public final TypeFaceTextView tvMessageTitle;

  private ItemInboxMessageBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout deleteLayout, @NonNull LinearLayout llMessageContainer,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TypeFaceTextView tvMessageDate,
      @NonNull TypeFaceTextView tvMessageTitle) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.llMessageContainer = llMessageContainer;
    this.swipeLayout = swipeLayout;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_inbox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteLayout;
      // Looked up first, so when both this and a later view are missing, the error names
      // deleteLayout.
      FrameLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.llMessageContainer;
      LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainer == null) {
        break missingId;
      }

      // The cast runs only after deleteLayout and llMessageContainer are found, so a wrong root
      // class shows up only once those two exist.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      // The title is checked after the date, so when both are missing only tvMessageDate is named.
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

      // The root is cast again for the private field. Both casts refer to the same object.
      return new ItemInboxMessageBinding((SwipeRevealLayout) rootView, deleteLayout,
          llMessageContainer, swipeLayout, tvMessageDate, tvMessageTitle);
    }
    // id holds whichever lookup failed last. The swipeLayout cast never changes it, so a wrong
    // root class is reported as ClassCastException, not through this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
