/*
 * ButterKnife binding that fills FamilyView's four view fields from a source view and clears them
 * on unbind.
 */
package com.valrarel.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.valrarel.R;

public class FamilyView_ViewBinding implements Unbinder {
  private FamilyView target;

  public FamilyView_ViewBinding(FamilyView target) {
    // The view itself is the search root.
    this(target, target);
  }

  public FamilyView_ViewBinding(FamilyView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type; the quoted
    // field name appears in that error.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.family_chart, "field 'chartView'", PieChart.class);
    target.familyContainer = Utils.findRequiredViewAsType(source, R.id.familyContainer, "field 'familyContainer'", LinearLayout.class);
    target.familyChartContainer = Utils.findRequiredViewAsType(source, R.id.family_chart_container, "field 'familyChartContainer'", LinearLayout.class);
    target.familyName = Utils.findRequiredViewAsType(source, R.id.family_name, "field 'familyName'", TypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    FamilyView target = this.target;
    // Unbinding twice fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all four fields; later reads of them on the view see null.
    target.chartView = null;
    target.familyContainer = null;
    target.familyChartContainer = null;
    target.familyName = null;
  }
}
