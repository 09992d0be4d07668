/*
 * Binds the notification chooser layout, whose RelativeLayout root holds a mail group and a mobile
 * group, plus one text view. Each group has a container, a chooser image and an ImageViewState.
 * inflate builds the layout and hands it to bind. bind resolves all seven children by id before
 * constructing the object and throws, naming the first missing id, if any lookup fails.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;
import com.valrarel.views.ImageViewState;
import com.valrarel.views.TypeFaceTextView;

public final class LayoutNotificationChoosersBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The mail and mobile fields come in matching triples (container, chooser image, state image),
   * so a change to one channel usually needs the same change to the other.
   */
  @NonNull
  public final LinearLayout containerChooserMail;

  @NonNull
  public final LinearLayout containerChooserMobile;

  @NonNull
  public final ImageView ivChooserMail;

  @NonNull
  public final ImageView ivChooserMobile;

  @NonNull
  public final ImageViewState ivControlStateMail;

  @NonNull
  public final ImageViewState ivControlStateMobile;

  @NonNull
  public final TypeFaceTextView tvNotification;

  /**
   * Private; instances come only from bind, after every lookup has returned a view.
   */
  private LayoutNotificationChoosersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerChooserMail, @NonNull LinearLayout containerChooserMobile,
      @NonNull ImageView ivChooserMail, @NonNull ImageView ivChooserMobile,
      @NonNull ImageViewState ivControlStateMail, @NonNull ImageViewState ivControlStateMobile,
      @NonNull TypeFaceTextView tvNotification) {
    this.rootView = rootView;
    this.containerChooserMail = containerChooserMail;
    this.containerChooserMobile = containerChooserMobile;
    this.ivChooserMail = ivChooserMail;
    this.ivChooserMobile = ivChooserMobile;
    this.ivControlStateMail = ivControlStateMail;
    this.ivControlStateMobile = ivControlStateMobile;
    this.tvNotification = tvNotification;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationChoosersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationChoosersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the layout params only; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_choosers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order sets which id is reported: if both mail views are missing, the exception
   * names container_chooser_mail because it is checked first.
   */
  @NonNull
  public static LayoutNotificationChoosersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_chooser_mail;
      LinearLayout containerChooserMail = ViewBindings.findChildViewById(rootView, id);
      if (containerChooserMail == null) {
        break missingId;
      }

      id = R.id.container_chooser_mobile;
      LinearLayout containerChooserMobile = ViewBindings.findChildViewById(rootView, id);
      if (containerChooserMobile == null) {
        break missingId;
      }

      id = R.id.iv_chooser_mail;
      ImageView ivChooserMail = ViewBindings.findChildViewById(rootView, id);
      if (ivChooserMail == null) {
        break missingId;
      }

      id = R.id.iv_chooser_mobile;
      ImageView ivChooserMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivChooserMobile == null) {
        break missingId;
      }

      // The view at this id must be an ImageViewState; a plain ImageView here would fail the cast
      // on assignment.
      id = R.id.iv_control_state_mail;
      ImageViewState ivControlStateMail = ViewBindings.findChildViewById(rootView, id);
      if (ivControlStateMail == null) {
        break missingId;
      }

      id = R.id.iv_control_state_mobile;
      ImageViewState ivControlStateMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivControlStateMobile == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TypeFaceTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // A rootView that is not a RelativeLayout throws ClassCastException here, after all children
      // were found.
      return new LayoutNotificationChoosersBinding((RelativeLayout) rootView,
          containerChooserMail, containerChooserMobile, ivChooserMail, ivChooserMobile,
          ivControlStateMail, ivControlStateMobile, tvNotification);
    }
    // id still holds the failed lookup, so getResourceName turns it into the package-qualified
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
