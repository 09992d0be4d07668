/*
 * Binds the edit_fragment layout to a LinearLayout root holding four SliderView fields. The
 * inflate overloads inflate the layout and pass it to bind, which finds slider1 through slider4 in
 * turn. bind throws at the first one absent, so a returned binding always has all four sliders.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.SliderView;

public final
class EditFragmentBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final SliderView slider1;
  
  @NonNull
  public final SliderView slider2;
  
  @NonNull
  public final SliderView slider3;
  
  @NonNull
  public final SliderView slider4;
  
  private EditFragmentBinding(@NonNull LinearLayout rootView, @NonNull SliderView slider1,
      @NonNull SliderView slider2, @NonNull SliderView slider3, @NonNull SliderView slider4) {
    this.rootView = rootView;
    this.slider1 = slider1;
    this.slider2 = slider2;
    this.slider3 = slider3;
    this.slider4 = slider4;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with neither parent layout params nor attachment.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating rather than by the inflater. That means
    // a true flag must come with a non-null parent.
    View view = inflater.inflate(R.layout.edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static EditFragmentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // slider1 is searched first and slider4 last. When several are missing, the reported id is the
    // lowest-numbered one, because the block exits at the first null.
    missingId: {
      id = R.id.slider1;
      SliderView slider1 = ViewBindings.findChildViewById(rootView, id);
      if (slider1 == null) {
        break missingId;
      }

      id = R.id.slider2;
      SliderView slider2 = ViewBindings.findChildViewById(rootView, id);
      if (slider2 == null) {
        break missingId;
      }

      id = R.id.slider3;
      SliderView slider3 = ViewBindings.findChildViewById(rootView, id);
      if (slider3 == null) {
        break missingId;
      }

      id = R.id.slider4;
      SliderView slider4 = ViewBindings.findChildViewById(rootView, id);
      if (slider4 == null) {
        break missingId;
      }

      // Needs a LinearLayout root, otherwise the cast throws.
      return new EditFragmentBinding((LinearLayout) rootView, slider1, slider2, slider3, slider4);
    }
    // Reached only after a break, so id holds the missing slider and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
