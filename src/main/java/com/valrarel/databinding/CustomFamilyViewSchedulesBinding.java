/*
 * Holds typed references to the views of the custom_family_view_schedules layout: a pie chart, a
 * name text, a chart row and a no-favorite text. Both inflate overloads end in bind, which
 * resolves each child once, in a fixed order, and throws NullPointerException at the first one
 * that is absent. The root RelativeLayout also serves as familyContainer.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.PieChart;
import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public final class CustomFamilyViewSchedulesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PieChart familyChart;

  @NonNull
  public final RelativeLayout familyContainer;

  @NonNull
  public final TypeFaceTextView familyName;

  @NonNull
  public final LinearLayout llFamilyChart;

  @NonNull
  public final TypeFaceTextView tvNoFavorite;

  private CustomFamilyViewSchedulesBinding(@NonNull RelativeLayout rootView,
      @NonNull PieChart familyChart, @NonNull RelativeLayout familyContainer,
      @NonNull TypeFaceTextView familyName, @NonNull LinearLayout llFamilyChart,
      @NonNull TypeFaceTextView tvNoFavorite) {
    this.rootView = rootView;
    this.familyChart = familyChart;
    this.familyContainer = familyContainer;
    this.familyName = familyName;
    this.llFamilyChart = llFamilyChart;
    this.tvNoFavorite = tvNoFavorite;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFamilyViewSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFamilyViewSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and never attaches the view.
    // attachToParent is applied by addView below, which throws NullPointerException when the flag
    // is true but parent is null.
    View root = inflater.inflate(R.layout.custom_family_view_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFamilyViewSchedulesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block leaves the ID of the first
    // missing view for the message below.
    missingId: {
      id = R.id.family_chart;
      PieChart familyChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (familyChart == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout familyContainer = (RelativeLayout) rootView;

      id = R.id.family_name;
      TypeFaceTextView familyName = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.ll_family_chart;
      LinearLayout llFamilyChart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFamilyChart == null) {
        break missingId;
      }

      id = R.id.tv_no_favorite;
      TypeFaceTextView tvNoFavorite = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoFavorite == null) {
        break missingId;
      }

      return new CustomFamilyViewSchedulesBinding((RelativeLayout) rootView, familyChart,
          familyContainer, familyName, llFamilyChart, tvNoFavorite);
    }
    // Example: with family_chart and family_name present but ll_family_chart absent, id holds
    // R.id.ll_family_chart, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
