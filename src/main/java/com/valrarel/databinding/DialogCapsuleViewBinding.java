/*
 * Holds typed references to the dialog_capsule_view layout: change-capsule and reset-usage
 * buttons, a close image, a name text and a plain margin view, under a LinearLayout root. inflate
 * builds the tree and passes its root to bind. bind resolves five children in a fixed order and
 * throws NullPointerException naming the first absent one. getRoot returns the LinearLayout passed
 * to bind.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final class DialogCapsuleViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeFaceButton btChangeCapsule;

  @NonNull
  public final TypeFaceButton btResetUsage;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TypeFaceTextView tvName;

  @NonNull
  public final View vMargin;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private DialogCapsuleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TypeFaceButton btChangeCapsule, @NonNull TypeFaceButton btResetUsage,
      @NonNull AppCompatImageView ivClose, @NonNull TypeFaceTextView tvName, @NonNull View vMargin) {
    this.rootView = rootView;
    this.btChangeCapsule = btChangeCapsule;
    this.btResetUsage = btResetUsage;
    this.ivClose = ivClose;
    this.tvName = tvName;
    this.vMargin = vMargin;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCapsuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCapsuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters. addView attaches when
    // asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_capsule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCapsuleViewBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so the code after this block can name the one that failed.
    missingId: {
      id = R.id.bt_change_capsule;
      TypeFaceButton btChangeCapsule = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (btChangeCapsule == null) {
        break missingId;
      }

      id = R.id.bt_reset_usage;
      TypeFaceButton btResetUsage = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (btResetUsage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TypeFaceTextView tvName = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_margin;
      // Taken as a plain View, so only its presence is checked, not its type.
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is the last check; any other root type throws
      // ClassCastException here.
      return new DialogCapsuleViewBinding((LinearLayout) rootView, btChangeCapsule, btResetUsage,
          ivClose, tvName, vMargin);
    }
    // Example: if iv_close is absent, id holds R.id.iv_close, and the message is the fixed prefix
    // followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
