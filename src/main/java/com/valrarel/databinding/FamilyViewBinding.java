/*
 * Binds the family_view layout to a LinearLayout root, a PieChartView from the hellocharts
 * library, and a title text view. Both inflate paths end in bind, which resolves the chart and
 * then the title. If either is missing, bind throws instead of returning a binding.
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
import com.valrarel.views.TypeFaceTextView;

import lecho.lib.hellocharts.view.PieChartView;

public final
class FamilyViewBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final PieChartView chart;
  
  @NonNull
  public final TypeFaceTextView title;
  
  private FamilyViewBinding(@NonNull LinearLayout rootView, @NonNull PieChartView chart,
      @NonNull TypeFaceTextView title) {
    this.rootView = rootView;
    this.chart = chart;
    this.title = title;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static FamilyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FamilyViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent works only while attachToParent is
    // false.
    View view = inflater.inflate(R.layout.family_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static FamilyViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The chart is looked up before the title. A break keeps the id that failed, so the message
    // names the first missing view.
    missingId: {
      id = R.id.chart;
      PieChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.title;
      TypeFaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FamilyViewBinding((LinearLayout) rootView, chart, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
