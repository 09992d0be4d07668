/*
 * Wraps the inflated my_valrarel_list_row tree in a binding whose fields point at two images and
 * two texts inside a RelativeLayout. inflate creates the tree and bind resolves each child id in
 * turn, handing the results to the private constructor. getRoot returns the RelativeLayout that
 * holds these views.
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
import com.valrarel.views.TypeFaceTextView;

/**
 * Holds the views of R.layout.my_valrarel_list_row. bind sets all four children or throws.
 */
public final class MyValrarelListRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TypeFaceTextView tvDeviceName;

  @NonNull
  public final TypeFaceTextView tvDeviceSerial;

  private MyValrarelListRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDevice, @NonNull TypeFaceTextView tvDeviceName,
      @NonNull TypeFaceTextView tvDeviceSerial) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivDevice = ivDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSerial = tvDeviceSerial;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyValrarelListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyValrarelListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params resolve against it even when the row is not
    // attached here.
    View root = inflater.inflate(R.layout.my_valrarel_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyValrarelListRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // If a view has the right id but the wrong class, this cast throws ClassCastException before
      // the null check is reached.
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TypeFaceTextView tvDeviceName = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceSerial;
      TypeFaceTextView tvDeviceSerial = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSerial == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A wrong root type therefore shows
      // up as ClassCastException, not as the missing-view message.
      return new MyValrarelListRowBinding((RelativeLayout) rootView, ivArrow, ivDevice, tvDeviceName,
          tvDeviceSerial);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // thrown type is NullPointerException even though the cause is a view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
