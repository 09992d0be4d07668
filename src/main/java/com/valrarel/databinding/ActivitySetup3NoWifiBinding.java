/*
 * Holds typed references to the views of the activity_setup3_no_wifi layout so that screen code
 * reads them as fields. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required child by id, reuses the root as setup3Root, and passes everything to the
 * private constructor. A missing child makes bind throw, so a returned binding has every field
 * set.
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
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySetup3NoWifiBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewHotspot;

  @NonNull
  public final LinearLayout setup3Root;

  @NonNull
  public final TypeFaceTextView textView;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivitySetup3NoWifiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewHotspot, @NonNull LinearLayout setup3Root,
      @NonNull TypeFaceTextView textView, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.imageViewHotspot = imageViewHotspot;
    this.setup3Root = setup3Root;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup3NoWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup3NoWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by hand below. A non-null parent still lets the
    // inflater build layout params for the root from the layout file.
    View root = inflater.inflate(R.layout.activity_setup3_no_wifi, parent, false);
    // Passing true with a null parent ends in a NullPointerException at addView, so true requires
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup3NoWifiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewHotspot;
      // The generic lookup is cast to ImageView at this assignment. A child with this id but
      // another view class therefore throws ClassCastException instead of reaching the null check.
      ImageView imageViewHotspot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHotspot == null) {
        break missingId;
      }

      // setup3Root and the value getRoot returns are the same object.
      LinearLayout setup3Root = (LinearLayout) rootView;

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

      return new ActivitySetup3NoWifiBinding((LinearLayout) rootView, imageViewHotspot,
          setup3Root, textView, toolbar);
    }
    // getResourceName gives a name of the form package:id/textView. A tree lacking both textView
    // and toolbar reports textView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
