/*
 * Holds typed references to the dialog_alert_simple layout: one OK button, an action icon, and
 * title and info texts, under a RelativeLayout root. These are the same IDs as
 * Dialog2buttonsBinding minus bt_action and ll_dialog, and the four shared fields have the same
 * names and types in both classes.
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

public final class DialogAlertSimpleBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypeFaceButton btOk;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final TypeFaceTextView tvDialogInfo;

  @NonNull
  public final TypeFaceTextView tvDialogTitle;

  /**
   * Private; only bind creates instances, after all four lookups succeed.
   */
  private DialogAlertSimpleBinding(@NonNull RelativeLayout rootView, @NonNull TypeFaceButton btOk,
      @NonNull ImageView ivActionIcon, @NonNull TypeFaceTextView tvDialogInfo,
      @NonNull TypeFaceTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.ivActionIcon = ivActionIcon;
    this.tvDialogInfo = tvDialogInfo;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView attaches when requested and throws
    // NullPointerException if the flag is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_alert_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id names the first absent view among
    // bt_ok, iv_action_icon, tv_dialog_info and tv_dialog_title.
    missingId: {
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

      return new DialogAlertSimpleBinding((RelativeLayout) rootView, btOk, ivActionIcon,
          tvDialogInfo, tvDialogTitle);
    }
    // Example: a layout lacking iv_action_icon gets past bt_ok, stops at the second step, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
