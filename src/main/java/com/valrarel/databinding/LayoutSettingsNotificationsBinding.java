/*
 * Binds layout_settings_notifications: one SwitchButton, sbProfileNotifications, under a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind looks the switch up and
 * either returns a binding that holds it or throws a NullPointerException naming its id.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.valrarel.R;

public final class LayoutSettingsNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton sbProfileNotifications;

  /**
   * Private; bind calls it only after finding the switch, so neither field is null.
   */
  private LayoutSettingsNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton sbProfileNotifications) {
    this.rootView = rootView;
    this.sbProfileNotifications = sbProfileNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the layout's own root comes back. When attachToParent is
    // true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.layout_settings_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break can only mean that sbProfileNotifications was not found.
    missingId: {
      id = R.id.sbProfileNotifications;
      SwitchButton sbProfileNotifications = ViewBindings.findChildViewById(rootView, id);
      if (sbProfileNotifications == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutSettingsNotificationsBinding((RelativeLayout) rootView,
          sbProfileNotifications);
    }
    // Turns the id into its resource name so the exception message names the absent switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
