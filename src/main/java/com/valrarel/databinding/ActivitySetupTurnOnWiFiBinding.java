/*
 * Wraps the views of the activity_setup_turn_on_wi_fi layout in one object, so callers reach each
 * widget through a typed final field instead of separate findViewById calls. The inflate overloads
 * build the view tree with a LayoutInflater and pass its top view to bind. bind looks up every
 * required child by id and throws a NullPointerException naming the first id it cannot find; when
 * all are found, it passes them to the private constructor. An instance keeps no other state, and
 * its fields never change after bind returns.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySetupTurnOnWiFiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypeFaceButton btToDeviceSettings;

  @NonNull
  public final ImageView imageViewValrarel;

  @NonNull
  public final ImageView imageViewValrarel2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llNoValrarelNetwork;

  /**
   * Not found by id: bind fills it by casting the layout's top view, so it and rootView refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvInfo;

  @NonNull
  public final TypeFaceTextView tvNoValrarelNetwork;

  private ActivitySetupTurnOnWiFiBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceButton btToDeviceSettings, @NonNull ImageView imageViewValrarel,
      @NonNull ImageView imageViewValrarel2, @NonNull LinearLayout ll,
      @NonNull LinearLayout llNoValrarelNetwork, @NonNull RelativeLayout root,
      @NonNull CustomToolbar toolbar, @NonNull TypeFaceTextView tvInfo,
      @NonNull TypeFaceTextView tvNoValrarelNetwork) {
    this.rootView = rootView;
    this.btToDeviceSettings = btToDeviceSettings;
    this.imageViewValrarel = imageViewValrarel;
    this.imageViewValrarel2 = imageViewValrarel2;
    this.ll = ll;
    this.llNoValrarelNetwork = llNoValrarelNetwork;
    this.root = root;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvNoValrarelNetwork = tvNoValrarelNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupTurnOnWiFiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupTurnOnWiFiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so a non-null parent only supplies layout params here and
    // attaching happens separately below. When attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_setup_turn_on_wi_fi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupTurnOnWiFiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still holding that lookup's id.
    missingId: {
      id = R.id.bt_to_device_settings;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // view has the id.
      TypeFaceButton btToDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (btToDeviceSettings == null) {
        break missingId;
      }

      id = R.id.imageViewValrarel;
      ImageView imageViewValrarel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewValrarel == null) {
        break missingId;
      }

      id = R.id.imageViewValrarel2;
      ImageView imageViewValrarel2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewValrarel2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_no_valrarel_network;
      LinearLayout llNoValrarelNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoValrarelNetwork == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TypeFaceTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_valrarel_network;
      TypeFaceTextView tvNoValrarelNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNoValrarelNetwork == null) {
        break missingId;
      }

      return new ActivitySetupTurnOnWiFiBinding((RelativeLayout) rootView, btToDeviceSettings,
          imageViewValrarel, imageViewValrarel2, ll, llNoValrarelNetwork, root, toolbar, tvInfo,
          tvNoValrarelNetwork);
    }
    // Example: if toolbar and tv_info are both absent, the toolbar check fails first, so only
    // toolbar appears in the message, in package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
