/*
 * Binds the prepare-for-connection setup layout to typed references for its buttons, texts,
 * images, wizard view and toolbar. Both inflate overloads create the tree and pass it to bind,
 * which does all the checking. bind fetches eleven children by id in a fixed order and treats the
 * root RelativeLayout as the twelfth reference. As soon as one child is absent it stops and throws
 * with that child's resource name, so a returned binding always has every field set.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final class ActivitySetupPrepareForConnectionBinding {
  /**
   * Holds the same object as root. getRoot exposes it for use as the screen's content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewValrarel2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TypeFaceButton valrarelSupportBtn;

  @NonNull
  public final TypeFaceButton nextBtn;

  /**
   * Filled with the root view itself in bind, not found by id, so it cannot be missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TypeFaceTextView tvInfo;

  @NonNull
  public final TypeFaceTextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View vWizard3;

  @NonNull
  public final ImageView version1LinkImage;

  @NonNull
  public final TypeFaceTextView version1LinkPrefix;

  @NonNull
  public final TypeFaceTextView version1LinkSuffix;

  /**
   * Only bind calls this, after every lookup succeeded. The argument order must match the call in
   * bind because several parameters share a type and a swap would still compile.
   */
  private ActivitySetupPrepareForConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewValrarel2, @NonNull LinearLayout ll,
      @NonNull TypeFaceButton valrarelSupportBtn, @NonNull TypeFaceButton nextBtn,
      @NonNull RelativeLayout root, @NonNull CustomToolbar toolbar, @NonNull TypeFaceTextView tvInfo,
      @NonNull TypeFaceTextView tvTitle, @NonNull View vWizard3, @NonNull ImageView version1LinkImage,
      @NonNull TypeFaceTextView version1LinkPrefix, @NonNull TypeFaceTextView version1LinkSuffix) {
    this.rootView = rootView;
    this.imageViewValrarel2 = imageViewValrarel2;
    this.ll = ll;
    this.valrarelSupportBtn = valrarelSupportBtn;
    this.nextBtn = nextBtn;
    this.root = root;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.vWizard3 = vWizard3;
    this.version1LinkImage = version1LinkImage;
    this.version1LinkPrefix = version1LinkPrefix;
    this.version1LinkSuffix = version1LinkSuffix;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupPrepareForConnectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupPrepareForConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built detached, and parent only supplies layout parameters; attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.activity_setup_prepare_for_connection, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupPrepareForConnectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checks run top to bottom, so if several children are missing only the first in this order is
    // named. For example, with next_btn and tv_title both absent, the break happens while id holds
    // next_btn.
    missingId: {
      id = R.id.imageView_valrarel_2;
      ImageView imageViewValrarel2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewValrarel2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.valrarel_support_btn;
      // The lookup result is null when no child has this id, and the cast assumes a
      // TypeFaceButton. A view of another class with the same id throws ClassCastException
      // instead.
      TypeFaceButton valrarelSupportBtn = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (valrarelSupportBtn == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TypeFaceButton nextBtn = (TypeFaceButton) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The only reference taken without an id lookup. A root that is not a RelativeLayout throws
      // ClassCastException at this point.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TypeFaceTextView tvInfo = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypeFaceTextView tvTitle = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_wizard_3;
      // No cast, so this check fails only when the id is absent, never because of the view's
      // class.
      View vWizard3 = ViewBindings.findChildViewById(rootView, id);
      if (vWizard3 == null) {
        break missingId;
      }

      id = R.id.version1_link_image;
      ImageView version1LinkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (version1LinkImage == null) {
        break missingId;
      }

      id = R.id.version1_link_prefix;
      TypeFaceTextView version1LinkPrefix = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (version1LinkPrefix == null) {
        break missingId;
      }

      id = R.id.version1_link_suffix;
      TypeFaceTextView version1LinkSuffix = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (version1LinkSuffix == null) {
        break missingId;
      }

      // Runs only when all eleven lookups returned non-null views.
      return new ActivitySetupPrepareForConnectionBinding((RelativeLayout) rootView, imageViewValrarel2,
          ll, valrarelSupportBtn, nextBtn, root, toolbar, tvInfo, tvTitle, vWizard3, version1LinkImage,
          version1LinkPrefix, version1LinkSuffix);
    }
    // id still holds the value set just before the failed lookup, which identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified name, so the message tells which layout entry is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
