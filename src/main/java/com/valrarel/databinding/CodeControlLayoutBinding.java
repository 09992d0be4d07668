/*
 * Binds the code_control_layout layout, which has a LinearLayout container and a plain View under
 * a RelativeLayout root. The inflate overloads build the tree and call bind, which looks up both
 * children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;

public final class CodeControlLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCodeCointrolRoot;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDummy;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private CodeControlLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCodeCointrolRoot, @NonNull View vDummy) {
    this.rootView = rootView;
    this.llCodeCointrolRoot = llCodeCointrolRoot;
    this.vDummy = vDummy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; attachToParent true requires it to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.code_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeControlLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_code_cointrol_root;
      LinearLayout llCodeCointrolRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCodeCointrolRoot == null) {
        break missingId;
      }

      id = R.id.v_dummy;
      View vDummy = ViewBindings.findChildViewById(rootView, id);
      if (vDummy == null) {
        break missingId;
      }

      return new CodeControlLayoutBinding((RelativeLayout) rootView, llCodeCointrolRoot, vDummy);
    }
    // If ll_code_cointrol_root is absent, it is reported even when v_dummy is absent too, because
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
