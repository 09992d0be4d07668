/*
 * Binds the dialog_confirmation layout to typed fields: a ConstraintLayout root, a button and a
 * title text view. Both inflate overloads end in bind, which looks up every child once, so holders
 * of the binding read fields instead of calling findViewById again. A caller that already has an
 * inflated view can call bind directly.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final
class DialogConfirmationBinding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final TypeFaceButton btConfirmation;
  
  @NonNull
  public final TypeFaceTextView tvTitle;
  
  private DialogConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeFaceButton btConfirmation, @NonNull TypeFaceTextView tvTitle) {
    this.rootView = rootView;
    this.btConfirmation = btConfirmation;
    this.tvTitle = tvTitle;
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below through addView, so
    // attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in order and the first null breaks out with id still naming that view, so if
    // both are missing only bt_confirmation is reported.
    missingId: {
      id = R.id.bt_confirmation;
      TypeFaceButton btConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypeFaceTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new DialogConfirmationBinding((ConstraintLayout) rootView, btConfirmation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
