/*
 * Wraps the activity_setup_choose_version layout in one object of typed fields. The layout has a
 * ConstraintLayout root holding a title, info text, an image, a toolbar, two buttons, a
 * LinearLayout, a RadioGroup and three radio buttons. The inflate overloads build the tree and
 * pass its root to bind. bind performs eleven lookups in a fixed order, casts the root for the
 * root field, and calls the private constructor only if no child is missing. The first missing id
 * is named in a thrown exception, so a returned binding has every field set.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceRadioButton;
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySetupChooseVersionBinding {
  /**
   * Same object as the public root field; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypeFaceButton btNext;

  @NonNull
  public final ImageView imageViewValrarel2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TypeFaceButton valrarelSupportBtn;

  @NonNull
  public final TypeFaceRadioButton rbVer1;

  @NonNull
  public final TypeFaceRadioButton rbVer2;

  @NonNull
  public final TypeFaceRadioButton rbVer3;

  /**
   * Found by its own id, separately from rbVer1 to rbVer3; bind does not check that those buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup rgValrarelVersions;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvInfo;

  @NonNull
  public final TypeFaceTextView tvTitle;

  private ActivitySetupChooseVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypeFaceButton btNext, @NonNull ImageView imageViewValrarel2, @NonNull LinearLayout ll,
      @NonNull TypeFaceButton valrarelSupportBtn, @NonNull TypeFaceRadioButton rbVer1,
      @NonNull TypeFaceRadioButton rbVer2, @NonNull TypeFaceRadioButton rbVer3,
      @NonNull RadioGroup rgValrarelVersions, @NonNull ConstraintLayout root,
      @NonNull CustomToolbar toolbar, @NonNull TypeFaceTextView tvInfo,
      @NonNull TypeFaceTextView tvTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.imageViewValrarel2 = imageViewValrarel2;
    this.ll = ll;
    this.valrarelSupportBtn = valrarelSupportBtn;
    this.rbVer1 = rbVer1;
    this.rbVer2 = rbVer2;
    this.rbVer3 = rbVer3;
    this.rgValrarelVersions = rgValrarelVersions;
    this.root = root;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupChooseVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupChooseVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only shapes the root's layout params,
    // and the add is done below.
    View root = inflater.inflate(R.layout.activity_setup_choose_version, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupChooseVersionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btNext is the first of eleven checks. If both btNext and tvTitle are absent, the break
      // comes here and the message names btNext.
      id = R.id.btNext;
      TypeFaceButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.imageViewValrarel2;
      ImageView imageViewValrarel2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewValrarel2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.valrarelSupportBtn;
      TypeFaceButton valrarelSupportBtn = ViewBindings.findChildViewById(rootView, id);
      if (valrarelSupportBtn == null) {
        break missingId;
      }

      // Each radio button is looked up on its own, so removing any one of rbVer1 to rbVer3 from
      // the layout makes bind throw.
      id = R.id.rbVer1;
      TypeFaceRadioButton rbVer1 = ViewBindings.findChildViewById(rootView, id);
      if (rbVer1 == null) {
        break missingId;
      }

      id = R.id.rbVer2;
      TypeFaceRadioButton rbVer2 = ViewBindings.findChildViewById(rootView, id);
      if (rbVer2 == null) {
        break missingId;
      }

      id = R.id.rbVer3;
      TypeFaceRadioButton rbVer3 = ViewBindings.findChildViewById(rootView, id);
      if (rbVer3 == null) {
        break missingId;
      }

      id = R.id.rgValrarelVersions;
      RadioGroup rgValrarelVersions = ViewBindings.findChildViewById(rootView, id);
      if (rgValrarelVersions == null) {
        break missingId;
      }

      // The cast comes after eight successful lookups and before toolbar. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TypeFaceTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeFaceTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast once more for the private field, so root and getRoot() refer to the same
      // ConstraintLayout.
      return new ActivitySetupChooseVersionBinding((ConstraintLayout) rootView, btNext,
          imageViewValrarel2, ll, valrarelSupportBtn, rbVer1, rbVer2, rbVer3, rgValrarelVersions, root,
          toolbar, tvInfo, tvTitle);
    }
    // The id from the last assignment before the break becomes a name of the form
    // package:id/tvInfo, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
