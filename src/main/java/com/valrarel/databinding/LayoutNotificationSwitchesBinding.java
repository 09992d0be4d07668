/*
 * Binds the notification switch layout: a RelativeLayout root that holds two SwitchButton toggles,
 * one for mail and one for mobile, and a label. inflate builds the layout and passes it to bind.
 * bind finds the three children by id in field order and throws, naming the first one absent,
 * before any object exists.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kyleduo.switchbutton.SwitchButton;
import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public final class LayoutNotificationSwitchesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton sbMailNotifications;

  @NonNull
  public final SwitchButton sbMobileNotifications;

  @NonNull
  public final TypeFaceTextView tvNotification;

  /**
   * Private; bind calls it only after all three lookups have returned non-null views.
   */
  private LayoutNotificationSwitchesBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton sbMailNotifications, @NonNull SwitchButton sbMobileNotifications,
      @NonNull TypeFaceTextView tvNotification) {
    this.rootView = rootView;
    this.sbMailNotifications = sbMailNotifications;
    this.sbMobileNotifications = sbMobileNotifications;
    this.tvNotification = tvNotification;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSwitchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSwitchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; it is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_switches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSwitchesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sb_mail_notifications;
      SwitchButton sbMailNotifications = ViewBindings.findChildViewById(rootView, id);
      if (sbMailNotifications == null) {
        break missingId;
      }

      id = R.id.sb_mobile_notifications;
      SwitchButton sbMobileNotifications = ViewBindings.findChildViewById(rootView, id);
      if (sbMobileNotifications == null) {
        break missingId;
      }

      // The chooser layout uses the same id; each lookup searches only under its own rootView, so
      // the two bindings do not interfere.
      id = R.id.tv_notification;
      TypeFaceTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // The cast requires the outermost view to be a RelativeLayout.
      return new LayoutNotificationSwitchesBinding((RelativeLayout) rootView,
          sbMailNotifications, sbMobileNotifications, tvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
