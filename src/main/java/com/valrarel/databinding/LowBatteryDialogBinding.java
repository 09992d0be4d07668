/*
 * Holds typed references to the views of R.layout.low_battery_dialog: a RelativeLayout root, an
 * ImageView, a TypeFaceButton and two TypeFaceTextViews. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up each child by id and then either builds the binding
 * through the private constructor or throws. The fields are final, so a binding stays tied to the
 * one tree it was bound from.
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
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final class LowBatteryDialogBinding {
  /**
   * Kept private and reached only through getRoot(); it is bind's argument, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TypeFaceButton nextBtn;

  @NonNull
  public final TypeFaceTextView title;

  @NonNull
  public final TypeFaceTextView tvLowBattery;

  private LowBatteryDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TypeFaceButton nextBtn, @NonNull TypeFaceTextView title,
      @NonNull TypeFaceTextView tvLowBattery) {
    this.rootView = rootView;
    this.icon = icon;
    this.nextBtn = nextBtn;
    this.title = title;
    this.tvLowBattery = tvLowBattery;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowBatteryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is passed, the root's layout params from the XML are not generated and the
    // view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowBatteryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. parent only supplies layout params here, and attaching
    // is left to addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.low_battery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowBatteryDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TypeFaceButton nextBtn = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TypeFaceTextView title = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLowBattery;
      TypeFaceTextView tvLowBattery = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLowBattery == null) {
        break missingId;
      }

      return new LowBatteryDialogBinding((RelativeLayout) rootView, icon, nextBtn, title,
          tvLowBattery);
    }
    // This line is reached only through a break. For example, if the layout lacks nextBtn, the
    // icon lookup passed and id was last set to R.id.nextBtn, so the message names nextBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
