/*
 * Binds the dialog_delete_account_layout layout to a RelativeLayout root, a cancel and a confirm
 * button, a dialog title and an info text view. Inflation and binding are split: inflate builds
 * the view tree, then bind resolves all four children in one pass. If any child is missing, bind
 * throws, so no half-filled binding is ever returned. Every public field is therefore non-null
 * once an instance exists.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final
class DialogDeleteAccountLayoutBinding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final TypeFaceButton btDeleteCancel;
  
  @NonNull
  public final TypeFaceButton btDeleteConfirm;
  
  @NonNull
  public final TypeFaceTextView tvDialogTitle;
  
  @NonNull
  public final TypeFaceTextView tvInfo;
  
  private DialogDeleteAccountLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceButton btDeleteCancel, @NonNull TypeFaceButton btDeleteConfirm,
      @NonNull TypeFaceTextView tvDialogTitle, @NonNull TypeFaceTextView tvInfo) {
    this.rootView = rootView;
    this.btDeleteCancel = btDeleteCancel;
    this.btDeleteConfirm = btDeleteConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvInfo = tvInfo;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static DialogDeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the result stands alone until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static DialogDeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
    // The inflater is never asked to attach. With attachToParent true the view is added below,
    // which fails if parent is null.
    View view = inflater.inflate(R.layout.dialog_delete_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static DialogDeleteAccountLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id equal to the first absent
    // view. For example, if bt_delete_confirm and tv_info are both missing, only bt_delete_confirm
    // is named.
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

      id = R.id.tv_dialog_title;
      TypeFaceTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TypeFaceTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast requires the root to be a
      // RelativeLayout.
      return new DialogDeleteAccountLayoutBinding((RelativeLayout) rootView, btDeleteCancel,
          btDeleteConfirm, tvDialogTitle, tvInfo);
    }
    // Turns the numeric id into its full resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
