/*
 * Holds typed references to the dialog_2buttons layout: an action button, an OK button, an action
 * icon, a dialog container, and title and info texts, under a RelativeLayout root. inflate builds
 * the tree and passes its root to bind. bind resolves six children in a fixed order and builds the
 * holder only when all exist; otherwise it throws NullPointerException with the first missing ID's
 * resource name.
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
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final class Dialog2buttonsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypeFaceButton btAction;

  @NonNull
  public final TypeFaceButton btOk;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TypeFaceTextView tvDialogInfo;

  @NonNull
  public final TypeFaceTextView tvDialogTitle;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private Dialog2buttonsBinding(@NonNull RelativeLayout rootView, @NonNull TypeFaceButton btAction,
      @NonNull TypeFaceButton btOk, @NonNull ImageView ivActionIcon, @NonNull LinearLayout llDialog,
      @NonNull TypeFaceTextView tvDialogInfo, @NonNull TypeFaceTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.btOk = btOk;
    this.ivActionIcon = ivActionIcon;
    this.llDialog = llDialog;
    this.tvDialogInfo = tvDialogInfo;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog2buttonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog2buttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the root keep the parent's layout parameters. addView
    // attaches it when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_2buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog2buttonsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bt_action, bt_ok, iv_action_icon, ll_dialog, tv_dialog_info, tv_dialog_title. id
    // is updated before each one, so the labelled break carries the failing ID out.
    missingId: {
      id = R.id.bt_action;
      TypeFaceButton btAction = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      TypeFaceButton btOk = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.iv_action_icon;
      ImageView ivActionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_info;
      TypeFaceTextView tvDialogInfo = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TypeFaceTextView tvDialogTitle = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a wrongly typed root fails with ClassCastException
      // only after all six children are found.
      return new Dialog2buttonsBinding((RelativeLayout) rootView, btAction, btOk, ivActionIcon,
          llDialog, tvDialogInfo, tvDialogTitle);
    }
    // Example: if bt_action exists but bt_ok does not, the block stops at the second step and the
    // message names R.id.bt_ok's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
