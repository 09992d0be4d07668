/*
 * Binds the custom_capsule_view layout: a name text view, a ring image, a curved code text, an
 * icon and one plain View, all under a RelativeLayout root. The inflate overloads build the tree
 * and call bind, which resolves the five children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The binding holds only these
 * references.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.CurvedTextView;
import com.valrarel.views.TypeFaceTextView;

public final class CustomCapsuleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypeFaceTextView capsuleName;

  @NonNull
  public final ImageView capsuleRing;

  @NonNull
  public final CurvedTextView ctvCapsuleCode;

  @NonNull
  public final ImageView icon;

  /**
   * Declared as a plain View, so callers must cast it before using any subtype methods.
   */
  @NonNull
  public final View tvCapsuleType;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private CustomCapsuleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TypeFaceTextView capsuleName, @NonNull ImageView capsuleRing,
      @NonNull CurvedTextView ctvCapsuleCode, @NonNull ImageView icon, @NonNull View tvCapsuleType) {
    this.rootView = rootView;
    this.capsuleName = capsuleName;
    this.capsuleRing = capsuleRing;
    this.ctvCapsuleCode = ctvCapsuleCode;
    this.icon = icon;
    this.tvCapsuleType = tvCapsuleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCapsuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCapsuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; with attachToParent true, addView is called
    // on parent, so it must be non-null.
    View root = inflater.inflate(R.layout.custom_capsule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCapsuleViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Breaking out of this block skips the return, and the throw below reports the id of the
    // lookup that failed.
    missingId: {
      id = R.id.capsule_name;
      TypeFaceTextView capsuleName = ViewBindings.findChildViewById(rootView, id);
      if (capsuleName == null) {
        break missingId;
      }

      id = R.id.capsule_ring;
      ImageView capsuleRing = ViewBindings.findChildViewById(rootView, id);
      if (capsuleRing == null) {
        break missingId;
      }

      id = R.id.ctv_capsule_code;
      CurvedTextView ctvCapsuleCode = ViewBindings.findChildViewById(rootView, id);
      if (ctvCapsuleCode == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_capsule_type;
      // Any view type matches here, since the expected type is View.
      View tvCapsuleType = ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleType == null) {
        break missingId;
      }

      return new CustomCapsuleViewBinding((RelativeLayout) rootView, capsuleName, capsuleRing,
          ctvCapsuleCode, icon, tvCapsuleType);
    }
    // Order is capsule_name, capsule_ring, ctv_capsule_code, icon, tv_capsule_type, so with icon
    // and capsule_ring both missing, capsule_ring is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
