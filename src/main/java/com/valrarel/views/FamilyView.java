/*
 * Card-like view showing a named pie chart whose container is made square after layout.
 * Construction inflates custom_favorite_view, binds the views, registers the view on the app's
 * event bus, applies theme colours and schedules a two-pass resize; detaching unregisters it from
 * the bus. setChartData then styles the chart, fills it and sets the name.
 */
package com.valrarel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.valrarel.R;
import com.valrarel.otto.AppBus;
import com.valrarel.themes.ValrarelTheme;

public class FamilyView extends LinearLayout {
  @BindView(R.id.family_chart)
  PieChart chartView;

  /**
   * Set by setChartData to the same PieChart as chartView; null before that, and getChartData then
   * returns null.
   */
  PieChart data;

  @BindView(R.id.familyContainer)
  LinearLayout familyContainer;
  @BindView(R.id.family_chart_container)
  LinearLayout familyChartContainer;
  @BindView(R.id.family_name)
  TypeFaceTextView familyName;

  /**
   * Target box from the size-taking constructor; the XML constructors leave both at 0, so the
   * first resize pass gives the container width 0.
   */
  private int mWidth;
  private int mHeight;

  public FamilyView(Context context, int width, int height) {
    super(context);

    mWidth = width;
    mHeight = height;

    initView();
  }

  /**
   * Does no inflation or binding: the bound fields stay null and the view is not registered on the
   * bus.
   */
  public FamilyView(Context context) {
    super(context);
  }

  public FamilyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public FamilyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.custom_favorite_view, this, true);
    ButterKnife.bind(this);
    // Registered here and unregistered in onDetachedFromWindow.
    AppBus.getBus().register(this);

    updateAppSkin();

    // Runs after binding because it reads familyChartContainer.
    resize();
  }

  private void resize() {
    ViewTreeObserver observer = familyChartContainer.getViewTreeObserver();
    // Each listener removes itself first, so it runs once, on the next layout pass.
    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        (familyChartContainer.getViewTreeObserver()).removeOnGlobalLayoutListener(this);

        // First pass: width becomes the smaller requested side, with height 0 and weight 0.85 so
        // the parent LinearLayout hands out the space. Example: 600 by 400 gives width 400.
        int size = Math.min(FamilyView.this.mWidth, FamilyView.this.mHeight);

        familyChartContainer.setLayoutParams(new LayoutParams(size, 0, 0.85f));

        (familyChartContainer.getViewTreeObserver()).addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            (familyChartContainer.getViewTreeObserver()).removeOnGlobalLayoutListener(this);
            // Second pass, after the weighted layout: the container becomes a square of its
            // smaller measured side, so a 400 by 300 result ends at 300 by 300.
            int h = familyChartContainer.getHeight();
            int w = familyChartContainer.getWidth();
            int min = Math.min(w, h);

            familyChartContainer.setLayoutParams(new LayoutParams(min, min));
          }
        });
      }
    });
  }

  /**
   * Same two-pass square sizing as resize.
   */
  private void resize2() {
    ViewTreeObserver observer = familyChartContainer.getViewTreeObserver();
    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        (familyChartContainer.getViewTreeObserver()).removeOnGlobalLayoutListener(this);

        int size = Math.min(FamilyView.this.mWidth, FamilyView.this.mHeight);

        familyChartContainer.setLayoutParams(new LayoutParams(size, 0, 0.85f));

        (familyChartContainer.getViewTreeObserver()).addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            (familyChartContainer.getViewTreeObserver()).removeOnGlobalLayoutListener(this);
            int h = familyChartContainer.getHeight();
            int w = familyChartContainer.getWidth();
            int min = Math.min(w, h);

            familyChartContainer.setLayoutParams(new LayoutParams(min, min));
          }
        });
      }
    });
  }

  private void updateAppSkin() {
    familyChartContainer.setBackgroundColor(ValrarelTheme.instance.getAppSubBgColor());
    familyName.setTextColor(ValrarelTheme.instance.getSubTextColor());
  }

  public PieChart getChartData() {
    return data;
  }

  public String getFamilyName() {
    return familyName.getText().toString();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    AppBus.getBus().unregister(this);
  }

  public void setChartData(PieData pieData, String name) {
    familyName.setText(name);
    // Slices show percentages, with no description, legend, rotation or centre hole.
    chartView.setUsePercentValues(true);
    chartView.setDescription(null);
    chartView.getLegend().setEnabled(false);
    chartView.setRotationEnabled(false);
    chartView.setDrawHoleEnabled(false);

    chartView.setData(pieData);
    data = chartView;
  }
}
