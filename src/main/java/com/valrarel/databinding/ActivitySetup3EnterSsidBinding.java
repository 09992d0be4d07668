/*
 * Binds the screen where a network name, and optionally a password, are entered. It is built from
 * activity_setup3_enter_ssid. Either inflate overload passes the inflated root to bind. bind
 * fetches nine children by id, in a fixed order, and casts each one. It also takes the root
 * LinearLayout directly, then hands everything to the private constructor. A missing required view
 * stops binding with an exception naming the first missing id. A view of an unexpected class
 * throws ClassCastException from its cast.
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
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceCheckBox;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySetup3EnterSsidBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and the container below are found independently by id. The binding does not
   * check how they are nested in the layout.
   */
  @NonNull
  public final TypeFaceCheckBox checkboxPasswordRequired;

  @NonNull
  public final LinearLayout containerCheckboxPasswordRequired;

  /**
   * inputNetworkName and inputNetworkPassword share the type TypeFaceEditText. Only their ids
   * decide which field is which.
   */
  @NonNull
  public final TypeFaceEditText inputNetworkName;

  @NonNull
  public final TypeFaceEditText inputNetworkPassword;

  @NonNull
  public final TypeFaceTextView label24SupportedOnly;

  @NonNull
  public final TypeFaceTextView labelCaseSensitiveName;

  @NonNull
  public final TypeFaceButton nextBtn;

  /**
   * This is rootView itself, cast to LinearLayout, so it always equals getRoot.
   */
  @NonNull
  public final LinearLayout setup3Root;

  @NonNull
  public final TypeFaceTextView title;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivitySetup3EnterSsidBinding(@NonNull LinearLayout rootView,
      @NonNull TypeFaceCheckBox checkboxPasswordRequired,
      @NonNull LinearLayout containerCheckboxPasswordRequired,
      @NonNull TypeFaceEditText inputNetworkName, @NonNull TypeFaceEditText inputNetworkPassword,
      @NonNull TypeFaceTextView label24SupportedOnly,
      @NonNull TypeFaceTextView labelCaseSensitiveName, @NonNull TypeFaceButton nextBtn,
      @NonNull LinearLayout setup3Root, @NonNull TypeFaceTextView title,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.checkboxPasswordRequired = checkboxPasswordRequired;
    this.containerCheckboxPasswordRequired = containerCheckboxPasswordRequired;
    this.inputNetworkName = inputNetworkName;
    this.inputNetworkPassword = inputNetworkPassword;
    this.label24SupportedOnly = label24SupportedOnly;
    this.labelCaseSensitiveName = labelCaseSensitiveName;
    this.nextBtn = nextBtn;
    this.setup3Root = setup3Root;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetup3EnterSsidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetup3EnterSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, is what bind receives.
    // Attachment happens only through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setup3_enter_ssid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetup3EnterSsidBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Resource ids are snake_case while fields are camelCase. For example,
      // checkbox_password_required fills checkboxPasswordRequired.
      id = R.id.checkbox_password_required;
      TypeFaceCheckBox checkboxPasswordRequired = (TypeFaceCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxPasswordRequired == null) {
        break missingId;
      }

      id = R.id.container_checkbox_password_required;
      LinearLayout containerCheckboxPasswordRequired = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCheckboxPasswordRequired == null) {
        break missingId;
      }

      id = R.id.input_network_name;
      TypeFaceEditText inputNetworkName = (TypeFaceEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputNetworkName == null) {
        break missingId;
      }

      id = R.id.input_network_password;
      TypeFaceEditText inputNetworkPassword = (TypeFaceEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputNetworkPassword == null) {
        break missingId;
      }

      // label_24_supported_only becomes label24SupportedOnly. The digits are kept as they are in
      // the field name.
      id = R.id.label_24_supported_only;
      TypeFaceTextView label24SupportedOnly = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (label24SupportedOnly == null) {
        break missingId;
      }

      id = R.id.label_case_sensitive_name;
      TypeFaceTextView labelCaseSensitiveName = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelCaseSensitiveName == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TypeFaceButton nextBtn = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById only looks below rootView. A root
      // that is not a LinearLayout throws ClassCastException here, after seven successful lookups.
      LinearLayout setup3Root = (LinearLayout) rootView;

      id = R.id.title;
      TypeFaceTextView title = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Several parameters share types: two TypeFaceEditText and three TypeFaceTextView. A swapped
      // argument would compile and silently bind the wrong view, so the order must match the
      // constructor.
      return new ActivitySetup3EnterSsidBinding((LinearLayout) rootView, checkboxPasswordRequired,
          containerCheckboxPasswordRequired, inputNetworkName, inputNetworkPassword,
          label24SupportedOnly, labelCaseSensitiveName, nextBtn, setup3Root, title, toolbar);
    }
    // getResourceName turns the first missing id in lookup order into its full name. For example,
    // if input_network_password and title are both absent, only input_network_password appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
