/*
 * Wraps the toolbar layout so callers get typed references to its 23 named child views plus the
 * top-level ConstraintLayout, with no further lookups. Views are created either through inflate,
 * which builds the layout and then binds it, or by passing an existing view to bind. bind looks up
 * every child by id and only builds the object once all lookups succeed. If any id is absent it
 * stops at the first gap and throws, naming that id. After construction every field is final, so
 * the references match whatever hierarchy was bound and are never looked up again.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrarel.R;
import com.valrarel.views.DiffuserPurifierSelectionView;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceEditText;
import com.valrarel.views.TypeFaceTextView;

public final class LayoutCustomToolBarBinding {
  /**
   * The ConstraintLayout returned by getRoot; it is held privately so the public field named root
   * can refer to a different view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLogo;

  @NonNull
  public final TypeFaceTextView bottomSubTitle;

  @NonNull
  public final TypeFaceEditText centerEtScreenTitle;

  @NonNull
  public final ImageView centerLogo;

  @NonNull
  public final TypeFaceTextView centerTvScreenTitle;

  @NonNull
  public final LinearLayout containerValrarelName;

  @NonNull
  public final ConstraintLayout containerToolbarDjScreen;

  @NonNull
  public final AppCompatImageView iv3Lines;

  @NonNull
  public final ImageView ivInterval;

  @NonNull
  public final ImageView ivShuffle;

  @NonNull
  public final TypeFaceButton leftBtToolbarAction;

  @NonNull
  public final ImageButton leftIbToolbarAction;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TypeFaceTextView leftTvAndIcon;

  @NonNull
  public final TypeFaceButton rightButton;

  @NonNull
  public final ImageView rightIvBackAction;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final LinearLayout rightTextContainer;

  /**
   * Not the top-level view: this is the LinearLayout child whose id is root, found by bind like
   * any other child; getRoot returns rootView instead.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TypeFaceTextView tvValrarelBoxName;

  @NonNull
  public final RelativeLayout vCenterParent;

  @NonNull
  public final DiffuserPurifierSelectionView viewDiffuserPurifierSelection;

  /**
   * Private, so bind is the only way to obtain an instance; it stores the references without
   * checking them because bind has already rejected every null.
   */
  private LayoutCustomToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLogo, @NonNull TypeFaceTextView bottomSubTitle,
      @NonNull TypeFaceEditText centerEtScreenTitle, @NonNull ImageView centerLogo,
      @NonNull TypeFaceTextView centerTvScreenTitle, @NonNull LinearLayout containerValrarelName,
      @NonNull ConstraintLayout containerToolbarDjScreen, @NonNull AppCompatImageView iv3Lines,
      @NonNull ImageView ivInterval, @NonNull ImageView ivShuffle,
      @NonNull TypeFaceButton leftBtToolbarAction, @NonNull ImageButton leftIbToolbarAction,
      @NonNull RelativeLayout leftLayout, @NonNull TypeFaceTextView leftTvAndIcon,
      @NonNull TypeFaceButton rightButton, @NonNull ImageView rightIvBackAction,
      @NonNull RelativeLayout rightLayout, @NonNull AppCompatTextView rightText,
      @NonNull LinearLayout rightTextContainer, @NonNull LinearLayout root,
      @NonNull TypeFaceTextView tvValrarelBoxName, @NonNull RelativeLayout vCenterParent,
      @NonNull DiffuserPurifierSelectionView viewDiffuserPurifierSelection) {
    this.rootView = rootView;
    this.bottomLogo = bottomLogo;
    this.bottomSubTitle = bottomSubTitle;
    this.centerEtScreenTitle = centerEtScreenTitle;
    this.centerLogo = centerLogo;
    this.centerTvScreenTitle = centerTvScreenTitle;
    this.containerValrarelName = containerValrarelName;
    this.containerToolbarDjScreen = containerToolbarDjScreen;
    this.iv3Lines = iv3Lines;
    this.ivInterval = ivInterval;
    this.ivShuffle = ivShuffle;
    this.leftBtToolbarAction = leftBtToolbarAction;
    this.leftIbToolbarAction = leftIbToolbarAction;
    this.leftLayout = leftLayout;
    this.leftTvAndIcon = leftTvAndIcon;
    this.rightButton = rightButton;
    this.rightIvBackAction = rightIvBackAction;
    this.rightLayout = rightLayout;
    this.rightText = rightText;
    this.rightTextContainer = rightTextContainer;
    this.root = root;
    this.tvValrarelBoxName = tvValrarelBoxName;
    this.vCenterParent = vCenterParent;
    this.viewDiffuserPurifierSelection = viewDiffuserPurifierSelection;
  }

  /**
   * Returns the outermost view of the layout, the one to add to a window, set as content, or pass
   * to a parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout params from a container, so the caller must
   * set them or add the view through a method that supplies them.
   */
  @NonNull
  public static LayoutCustomToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build matching layout params, but attaching is
    // left to the next step so that the inflated root itself is returned rather than the parent.
    View root = inflater.inflate(R.layout.layout_custom_tool_bar, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same views that are
    // now in the parent.
    return bind(root);
  }

  /**
   * Requires a view inflated from the toolbar layout; its outermost view must be a
   * ConstraintLayout and every id below must be present under it, otherwise this throws.
   */
  @NonNull
  public static LayoutCustomToolBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.bottom_logo;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the id; the result is cast to the declared type, so a view of an unrelated
      // class under that id raises ClassCastException.
      ImageView bottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogo == null) {
        break missingId;
      }

      id = R.id.bottom_sub_title;
      TypeFaceTextView bottomSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubTitle == null) {
        break missingId;
      }

      id = R.id.center_et_screen_title;
      TypeFaceEditText centerEtScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerEtScreenTitle == null) {
        break missingId;
      }

      id = R.id.center_logo;
      ImageView centerLogo = ViewBindings.findChildViewById(rootView, id);
      if (centerLogo == null) {
        break missingId;
      }

      id = R.id.center_tv_screen_title;
      TypeFaceTextView centerTvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTvScreenTitle == null) {
        break missingId;
      }

      id = R.id.container_valrarel_name;
      LinearLayout containerValrarelName = ViewBindings.findChildViewById(rootView, id);
      if (containerValrarelName == null) {
        break missingId;
      }

      id = R.id.container_toolbar_dj_screen;
      ConstraintLayout containerToolbarDjScreen = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbarDjScreen == null) {
        break missingId;
      }

      id = R.id.iv_3_lines;
      AppCompatImageView iv3Lines = ViewBindings.findChildViewById(rootView, id);
      if (iv3Lines == null) {
        break missingId;
      }

      id = R.id.iv_interval;
      ImageView ivInterval = ViewBindings.findChildViewById(rootView, id);
      if (ivInterval == null) {
        break missingId;
      }

      id = R.id.iv_shuffle;
      ImageView ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.left_bt_toolbar_action;
      TypeFaceButton leftBtToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (leftBtToolbarAction == null) {
        break missingId;
      }

      id = R.id.left_ib_toolbar_action;
      ImageButton leftIbToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (leftIbToolbarAction == null) {
        break missingId;
      }

      id = R.id.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_tv_and_icon;
      TypeFaceTextView leftTvAndIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftTvAndIcon == null) {
        break missingId;
      }

      id = R.id.right_button;
      TypeFaceButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_iv_back_action;
      ImageView rightIvBackAction = ViewBindings.findChildViewById(rootView, id);
      if (rightIvBackAction == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_text;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.right_text_container;
      LinearLayout rightTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightTextContainer == null) {
        break missingId;
      }

      // This id is searched for under rootView like the others, so a layout whose outermost view
      // carries the id root instead of a child will fail here.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_valrarel_box_name;
      TypeFaceTextView tvValrarelBoxName = ViewBindings.findChildViewById(rootView, id);
      if (tvValrarelBoxName == null) {
        break missingId;
      }

      id = R.id.v_center_parent;
      RelativeLayout vCenterParent = ViewBindings.findChildViewById(rootView, id);
      if (vCenterParent == null) {
        break missingId;
      }

      id = R.id.view_diffuser_purifier_selection;
      DiffuserPurifierSelectionView viewDiffuserPurifierSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewDiffuserPurifierSelection == null) {
        break missingId;
      }

      // The cast requires the outermost view to be a ConstraintLayout; any other type throws
      // ClassCastException even though every child lookup succeeded.
      return new LayoutCustomToolBarBinding((ConstraintLayout) rootView, bottomLogo,
          bottomSubTitle, centerEtScreenTitle, centerLogo, centerTvScreenTitle, containerValrarelName,
          containerToolbarDjScreen, iv3Lines, ivInterval, ivShuffle, leftBtToolbarAction,
          leftIbToolbarAction, leftLayout, leftTvAndIcon, rightButton, rightIvBackAction,
          rightLayout, rightText, rightTextContainer, root, tvValrarelBoxName, vCenterParent,
          viewDiffuserPurifierSelection);
    }
    // Reached only through a break; for example, if bottom_logo is found but bottom_sub_title is
    // not, id holds R.id.bottom_sub_title and the message ends with id/bottom_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
