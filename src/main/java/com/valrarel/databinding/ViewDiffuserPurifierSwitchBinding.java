/*
 * Binds R.layout.view_diffuser_purifier_switch, whose whole layout is a single SwitchButton, so
 * the binding holds that one view under two names.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kyleduo.switchbutton.SwitchButton;
import com.valrarel.R;

public final class ViewDiffuserPurifierSwitchBinding {
  @NonNull
  private final SwitchButton rootView;

  /**
   * Same object as getRoot(); bind assigns both from the one root view.
   */
  @NonNull
  public final SwitchButton sbDiffuserPurifier;

  private ViewDiffuserPurifierSwitchBinding(@NonNull SwitchButton rootView,
      @NonNull SwitchButton sbDiffuserPurifier) {
    this.rootView = rootView;
    this.sbDiffuserPurifier = sbDiffuserPurifier;
  }

  @NonNull
  public SwitchButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiffuserPurifierSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiffuserPurifierSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_diffuser_purifier_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiffuserPurifierSwitchBinding bind(@NonNull View rootView) {
    // With no child to look up there is no missing-id case, so only a null argument is rejected
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than SwitchButton throws ClassCastException at this cast.
    SwitchButton sbDiffuserPurifier = (SwitchButton) rootView;

    return new ViewDiffuserPurifierSwitchBinding((SwitchButton) rootView, sbDiffuserPurifier);
  }
}
