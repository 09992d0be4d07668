/*
 * Holds typed references to the views of the custom_favorite_view layout: delete and share icons,
 * a pie chart and its container, the family name text, a disable overlay and three further plain
 * views. inflate builds the tree and passes the root to bind. bind resolves nine child IDs in a
 * fixed order and throws NullPointerException naming the first absent one. The root LinearLayout
 * is stored twice, as the private root and as familyContainer.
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

import com.github.mikephil.charting.charts.PieChart;
import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public final class CustomFavoriteViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteFavorite;

  @NonNull
  public final PieChart familyChart;

  @NonNull
  public final LinearLayout familyChartContainer;

  @NonNull
  public final LinearLayout familyContainer;

  @NonNull
  public final TypeFaceTextView familyName;

  @NonNull
  public final ImageView shareFavorite;

  @NonNull
  public final View vDisableOverlay;

  @NonNull
  public final View viewAboveDelete;

  @NonNull
  public final View viewAboveShare;

  @NonNull
  public final View viewBottom;

  /**
   * Private. bind is the only caller and passes the same root object for both rootView and
   * familyContainer.
   */
  private CustomFavoriteViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteFavorite, @NonNull PieChart familyChart,
      @NonNull LinearLayout familyChartContainer, @NonNull LinearLayout familyContainer,
      @NonNull TypeFaceTextView familyName, @NonNull ImageView shareFavorite,
      @NonNull View vDisableOverlay, @NonNull View viewAboveDelete, @NonNull View viewAboveShare,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.deleteFavorite = deleteFavorite;
    this.familyChart = familyChart;
    this.familyChartContainer = familyChartContainer;
    this.familyContainer = familyContainer;
    this.familyName = familyName;
    this.shareFavorite = shareFavorite;
    this.vDisableOverlay = vDisableOverlay;
    this.viewAboveDelete = viewAboveDelete;
    this.viewAboveShare = viewAboveShare;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFavoriteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFavoriteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout parameters on the
    // root. addView then attaches only when asked, and throws NullPointerException if asked with a
    // null parent.
    View root = inflater.inflate(R.layout.custom_favorite_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFavoriteViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the code after this labelled block can report which
    // view was missing.
    missingId: {
      id = R.id.delete_favorite;
      ImageView deleteFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteFavorite == null) {
        break missingId;
      }

      id = R.id.family_chart;
      PieChart familyChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (familyChart == null) {
        break missingId;
      }

      id = R.id.family_chart_container;
      LinearLayout familyChartContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (familyChartContainer == null) {
        break missingId;
      }

      // No lookup is made here: the container is the root itself. A root that is not a
      // LinearLayout throws ClassCastException at this cast, after the first three lookups have
      // already succeeded.
      LinearLayout familyContainer = (LinearLayout) rootView;

      id = R.id.family_name;
      TypeFaceTextView familyName = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.share_favorite;
      ImageView shareFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareFavorite == null) {
        break missingId;
      }

      id = R.id.v_disable_overlay;
      // This view and the three after it are taken as plain View, so no cast can fail; only their
      // presence is required.
      View vDisableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vDisableOverlay == null) {
        break missingId;
      }

      id = R.id.view_above_delete;
      View viewAboveDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveDelete == null) {
        break missingId;
      }

      id = R.id.view_above_share;
      View viewAboveShare = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveShare == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // This is the same root cast as for familyContainer, so both fields end up referring to one
      // object.
      return new CustomFavoriteViewBinding((LinearLayout) rootView, deleteFavorite, familyChart,
          familyChartContainer, familyContainer, familyName, shareFavorite, vDisableOverlay,
          viewAboveDelete, viewAboveShare, viewBottom);
    }
    // Example: if everything through v_disable_overlay resolves but view_above_delete does not, id
    // holds R.id.view_above_delete and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
