/*
 * Holds typed references to the views of the notification settings screen, all taken from one
 * inflation of activity_notifications_settings. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by id, casts it and hands them all to the
 * private constructor. bind can also be called directly on a root that is already inflated. After
 * construction the binding only exposes the same view objects, through final fields and getRoot.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.controls.NotificationChoosersControl;
import com.valrarel.views.controls.NotificationSwitchesControl;

public final class ActivityNotificationsSettingsBinding {
  /**
   * The same object as vRoot. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final NotificationChoosersControl nccAboutMyMoodos;

  @NonNull
  public final NotificationChoosersControl nccPresonolizedOffers;

  @NonNull
  public final NotificationChoosersControl nccProductUpdates;

  @NonNull
  public final NotificationSwitchesControl sbAllNotifications;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * This is the layout root itself, not a child. bind fills it by casting rootView, so vRoot and
   * getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout vRoot;

  private ActivityNotificationsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llView,
      @NonNull NotificationChoosersControl nccAboutMyMoodos,
      @NonNull NotificationChoosersControl nccPresonolizedOffers,
      @NonNull NotificationChoosersControl nccProductUpdates,
      @NonNull NotificationSwitchesControl sbAllNotifications, @NonNull CustomToolbar toolbar,
      @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.llView = llView;
    this.nccAboutMyMoodos = nccAboutMyMoodos;
    this.nccPresonolizedOffers = nccPresonolizedOffers;
    this.nccProductUpdates = nccProductUpdates;
    this.sbAllNotifications = sbAllNotifications;
    this.toolbar = toolbar;
    this.vRoot = vRoot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached. The
    // caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only supplies layout params, so the
    // returned view is always the layout's own root, which is what bind expects. With true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_notifications_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ll1;
      // A view that has this id but is of another class makes the cast throw ClassCastException
      // instead of taking the missing-id path.
      LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.nccAboutMyMoodos;
      NotificationChoosersControl nccAboutMyMoodos = (NotificationChoosersControl) ViewBindings.findChildViewById(rootView, id);
      if (nccAboutMyMoodos == null) {
        break missingId;
      }

      id = R.id.nccPresonolizedOffers;
      NotificationChoosersControl nccPresonolizedOffers = (NotificationChoosersControl) ViewBindings.findChildViewById(rootView, id);
      if (nccPresonolizedOffers == null) {
        break missingId;
      }

      id = R.id.nccProductUpdates;
      NotificationChoosersControl nccProductUpdates = (NotificationChoosersControl) ViewBindings.findChildViewById(rootView, id);
      if (nccProductUpdates == null) {
        break missingId;
      }

      id = R.id.sbAllNotifications;
      NotificationSwitchesControl sbAllNotifications = (NotificationSwitchesControl) ViewBindings.findChildViewById(rootView, id);
      if (sbAllNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout vRoot = (LinearLayout) rootView;

      return new ActivityNotificationsSettingsBinding((LinearLayout) rootView, ll1, llView,
          nccAboutMyMoodos, nccPresonolizedOffers, nccProductUpdates, sbAllNotifications, toolbar,
          vRoot);
    }
    // id holds the first missing id in lookup order. For example, if llView and toolbar are both
    // absent, the message names llView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
