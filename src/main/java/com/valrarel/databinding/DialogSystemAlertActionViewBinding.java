/*
 * Binds the dialog_system_alert_action_view layout to a RelativeLayout root, two buttons, an
 * action icon and a title text view. inflate produces the view tree and bind resolves each child
 * into a final field. A failed lookup ends in an exception naming the view, so no instance exists
 * unless all four children are present.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final
class DialogSystemAlertActionViewBinding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final TypeFaceButton btDeleteCancel;
  
  @NonNull
  public final TypeFaceButton btDeleteConfirm;
  
  @NonNull
  public final ImageView ivActionIcon;
  
  @NonNull
  public final TypeFaceTextView tvDialogTitle;
  
  private DialogSystemAlertActionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceButton btDeleteCancel, @NonNull TypeFaceButton btDeleteConfirm,
      @NonNull ImageView ivActionIcon, @NonNull TypeFaceTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDeleteCancel = btDeleteCancel;
    this.btDeleteConfirm = btDeleteConfirm;
    this.ivActionIcon = ivActionIcon;
    this.tvDialogTitle = tvDialogTitle;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static DialogSystemAlertActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static DialogSystemAlertActionViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that on request. A null
    // parent with attachToParent true therefore fails there.
    View view = inflater.inflate(R.layout.dialog_system_alert_action_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static DialogSystemAlertActionViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The four searches run in field order. A break out of the labeled block leaves id on the
    // first missing view, even if later views are also absent.
    missingId: {
      id = R.id.bt_delete_cancel;
      TypeFaceButton btDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteCancel == null) {
        break missingId;
      }

      id = R.id.bt_delete_confirm;
      TypeFaceButton btDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.iv_action_icon;
      ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TypeFaceTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Built only after every lookup succeeded. A root that is not a RelativeLayout makes this
      // cast throw.
      return new DialogSystemAlertActionViewBinding((RelativeLayout) rootView, btDeleteCancel,
          btDeleteConfirm, ivActionIcon, tvDialogTitle);
    }
    // Only this id is reported, not every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
