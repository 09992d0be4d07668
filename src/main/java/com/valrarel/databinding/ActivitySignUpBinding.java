/*
 * Binds the activity_sign_up layout. The inflate overloads create the view tree, and bind resolves
 * its six required children by id into typed final fields, throwing a NullPointerException that
 * names the first id it cannot find. Callers then reach the email field, the two password fields,
 * the sign-up button, the toolbar and the error text directly through this object. signUpRoot and
 * the private rootView are the same LinearLayout.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeFaceEditText registerEmailEt;

  @NonNull
  public final TypeFaceEditText registerPassword2Et;

  @NonNull
  public final TypeFaceEditText registerPasswordEt;

  @NonNull
  public final TypeFaceButton signUpBtn;

  /**
   * Filled by casting the root view, not by an id lookup.
   */
  @NonNull
  public final LinearLayout signUpRoot;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvErrorMsg;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView,
      @NonNull TypeFaceEditText registerEmailEt,
      @NonNull TypeFaceEditText registerPassword2Et, @NonNull TypeFaceEditText registerPasswordEt,
      @NonNull TypeFaceButton signUpBtn, @NonNull LinearLayout signUpRoot,
      @NonNull CustomToolbar toolbar, @NonNull TypeFaceTextView tvErrorMsg) {
    this.rootView = rootView;
    this.registerEmailEt = registerEmailEt;
    this.registerPassword2Et = registerPassword2Et;
    this.registerPasswordEt = registerPasswordEt;
    this.signUpBtn = signUpBtn;
    this.signUpRoot = signUpRoot;
    this.toolbar = toolbar;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here; attaching is done afterward by
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.register_email_et;
      TypeFaceEditText registerEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailEt == null) {
        break missingId;
      }

      id = R.id.register_password_2_et;
      TypeFaceEditText registerPassword2Et = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword2Et == null) {
        break missingId;
      }

      id = R.id.register_password_et;
      TypeFaceEditText registerPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordEt == null) {
        break missingId;
      }

      id = R.id.signUp_btn;
      TypeFaceButton signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      // The same object is passed again as rootView in the constructor call below.
      LinearLayout signUpRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TypeFaceTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new ActivitySignUpBinding((LinearLayout) rootView, registerEmailEt,
          registerPassword2Et, registerPasswordEt, signUpBtn, signUpRoot, toolbar, tvErrorMsg);
    }
    // Example: if register_password_2_et is missing, the message names that id, even when later
    // views such as tvErrorMsg are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
