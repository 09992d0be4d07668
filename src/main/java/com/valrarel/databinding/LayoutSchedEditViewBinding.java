/*
 * Gives typed references to the views of layout_sched_edit_view, so callers use fields instead of
 * repeated id lookups. Control enters through one of the two inflate methods or through bind.
 * inflate builds the view tree and passes it to bind, which looks up each required child in a
 * fixed order and only then calls the private constructor. If any required view is absent, bind
 * throws before an instance exists, so a binding that does exist holds no null field. Each field
 * is final and assigned once, and there is no other state.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.valrarel.R;
import com.valrarel.views.AccessibleSeekBarView;
import com.valrarel.views.DiffuserPurifierSelectionView;
import com.valrarel.views.SchedulerStateView;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceTextView;

public final class LayoutSchedEditViewBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the passed view to ScrollView, so the layout's root
   * must be a ScrollView or bind fails with ClassCastException; getRoot hands back this same
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TypeFaceButton btSchedDelete;

  @NonNull
  public final TypeFaceTextView btSchedEditRepeat;

  @NonNull
  public final TypeFaceTextView btSchedEditStartTime;

  @NonNull
  public final RelativeLayout containerSchedulerInterval;

  @NonNull
  public final RelativeLayout containerSchedulerRepeat;

  @NonNull
  public final RelativeLayout containerSchedulerShuffle;

  @NonNull
  public final RelativeLayout containerSchedulerStartTime;

  @NonNull
  public final AccessibleSeekBarView fanVolume;

  @NonNull
  public final ImageView ivSchedEditInterval;

  @NonNull
  public final ImageView ivSchedEditRepeat;

  @NonNull
  public final ImageView ivSchedEditShuffle;

  @NonNull
  public final ImageView ivSchedEditStartTime;

  /**
   * Unlike the other fields, this is not a view. bind finds the view with id lAir_purifier as a
   * plain View, passes it to LayoutAirPurifierBinding.bind and stores the binding that call
   * returns.
   */
  @NonNull
  public final LayoutAirPurifierBinding lAirPurifier;

  @NonNull
  public final LinearLayout llDiffuserPurifier;

  @NonNull
  public final ConstraintLayout rlBottomContainer;

  @NonNull
  public final RecyclerView rvFamily;

  @NonNull
  public final SchedulerStateView schedulerStateView;

  @NonNull
  public final SwitchButton switchSchedEditInterval;

  @NonNull
  public final SwitchButton switchSchedEditShuffle;

  @NonNull
  public final TypeFaceTextView tvDiffuser;

  @NonNull
  public final TypeFaceTextView tvFamilyText;

  @NonNull
  public final TypeFaceTextView tvPurifier;

  @NonNull
  public final TypeFaceTextView tvSchedEditInterval;

  @NonNull
  public final TypeFaceTextView tvSchedEditRepeat;

  @NonNull
  public final TypeFaceTextView tvSchedEditShuffle;

  @NonNull
  public final TypeFaceTextView tvSchedEditStartTime;

  @NonNull
  public final LinearLayout vEditSchedMenu;

  @NonNull
  public final DiffuserPurifierSelectionView viewDiffuserPurifierSelection;

  /**
   * Private, and called only from bind after every lookup has succeeded, so each argument is
   * non-null here. Many parameters share a type, for example nine TypeFaceTextView ones, so an
   * argument swapped in the call from bind would still compile and put views in the wrong fields;
   * keep the two lists in the same order.
   */
  private LayoutSchedEditViewBinding(@NonNull ScrollView rootView,
      @NonNull TypeFaceButton btSchedDelete, @NonNull TypeFaceTextView btSchedEditRepeat,
      @NonNull TypeFaceTextView btSchedEditStartTime,
      @NonNull RelativeLayout containerSchedulerInterval,
      @NonNull RelativeLayout containerSchedulerRepeat,
      @NonNull RelativeLayout containerSchedulerShuffle,
      @NonNull RelativeLayout containerSchedulerStartTime,
      @NonNull AccessibleSeekBarView fanVolume, @NonNull ImageView ivSchedEditInterval,
      @NonNull ImageView ivSchedEditRepeat, @NonNull ImageView ivSchedEditShuffle,
      @NonNull ImageView ivSchedEditStartTime, @NonNull LayoutAirPurifierBinding lAirPurifier,
      @NonNull LinearLayout llDiffuserPurifier, @NonNull ConstraintLayout rlBottomContainer,
      @NonNull RecyclerView rvFamily, @NonNull SchedulerStateView schedulerStateView,
      @NonNull SwitchButton switchSchedEditInterval, @NonNull SwitchButton switchSchedEditShuffle,
      @NonNull TypeFaceTextView tvDiffuser, @NonNull TypeFaceTextView tvFamilyText,
      @NonNull TypeFaceTextView tvPurifier, @NonNull TypeFaceTextView tvSchedEditInterval,
      @NonNull TypeFaceTextView tvSchedEditRepeat, @NonNull TypeFaceTextView tvSchedEditShuffle,
      @NonNull TypeFaceTextView tvSchedEditStartTime, @NonNull LinearLayout vEditSchedMenu,
      @NonNull DiffuserPurifierSelectionView viewDiffuserPurifierSelection) {
    this.rootView = rootView;
    this.btSchedDelete = btSchedDelete;
    this.btSchedEditRepeat = btSchedEditRepeat;
    this.btSchedEditStartTime = btSchedEditStartTime;
    this.containerSchedulerInterval = containerSchedulerInterval;
    this.containerSchedulerRepeat = containerSchedulerRepeat;
    this.containerSchedulerShuffle = containerSchedulerShuffle;
    this.containerSchedulerStartTime = containerSchedulerStartTime;
    this.fanVolume = fanVolume;
    this.ivSchedEditInterval = ivSchedEditInterval;
    this.ivSchedEditRepeat = ivSchedEditRepeat;
    this.ivSchedEditShuffle = ivSchedEditShuffle;
    this.ivSchedEditStartTime = ivSchedEditStartTime;
    this.lAirPurifier = lAirPurifier;
    this.llDiffuserPurifier = llDiffuserPurifier;
    this.rlBottomContainer = rlBottomContainer;
    this.rvFamily = rvFamily;
    this.schedulerStateView = schedulerStateView;
    this.switchSchedEditInterval = switchSchedEditInterval;
    this.switchSchedEditShuffle = switchSchedEditShuffle;
    this.tvDiffuser = tvDiffuser;
    this.tvFamilyText = tvFamilyText;
    this.tvPurifier = tvPurifier;
    this.tvSchedEditInterval = tvSchedEditInterval;
    this.tvSchedEditRepeat = tvSchedEditRepeat;
    this.tvSchedEditShuffle = tvSchedEditShuffle;
    this.tvSchedEditStartTime = tvSchedEditStartTime;
    this.vEditSchedMenu = vEditSchedMenu;
    this.viewDiffuserPurifierSelection = viewDiffuserPurifierSelection;
  }

  /**
   * The fields point only at views inside this ScrollView, so this is the view to place on screen
   * or add to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must add getRoot() to the view hierarchy itself.
   */
  @NonNull
  public static LayoutSchedEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent for layout params but fixes attachToRoot to false. Attaching then happens by
   * hand below, and the inflater returns the layout's own root rather than the parent.
   */
  @NonNull
  public static LayoutSchedEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sched_edit_view, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the root has already been added to parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Wraps a view tree that already exists, such as one inflated elsewhere. rootView must be a
   * ScrollView with all twenty-eight required ids among its descendants.
   */
  @NonNull
  public static LayoutSchedEditViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a set of early exits. Each failed lookup breaks out while id
    // still holds the id it was searching for, a run that reaches the end returns a binding, and
    // the code after the block runs only on failure.
    missingId: {
      // The order of the lookups decides which id is reported when several are absent: only the
      // first one that fails, counting from here, reaches the exception.
      id = R.id.btSchedDelete;
      TypeFaceButton btSchedDelete = ViewBindings.findChildViewById(rootView, id);
      if (btSchedDelete == null) {
        break missingId;
      }

      id = R.id.btSchedEditRepeat;
      TypeFaceTextView btSchedEditRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btSchedEditRepeat == null) {
        break missingId;
      }

      id = R.id.btSchedEditStartTime;
      TypeFaceTextView btSchedEditStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btSchedEditStartTime == null) {
        break missingId;
      }

      id = R.id.containerSchedulerInterval;
      RelativeLayout containerSchedulerInterval = ViewBindings.findChildViewById(rootView, id);
      if (containerSchedulerInterval == null) {
        break missingId;
      }

      id = R.id.containerSchedulerRepeat;
      RelativeLayout containerSchedulerRepeat = ViewBindings.findChildViewById(rootView, id);
      if (containerSchedulerRepeat == null) {
        break missingId;
      }

      id = R.id.containerSchedulerShuffle;
      RelativeLayout containerSchedulerShuffle = ViewBindings.findChildViewById(rootView, id);
      if (containerSchedulerShuffle == null) {
        break missingId;
      }

      id = R.id.containerSchedulerStartTime;
      RelativeLayout containerSchedulerStartTime = ViewBindings.findChildViewById(rootView, id);
      if (containerSchedulerStartTime == null) {
        break missingId;
      }

      id = R.id.fanVolume;
      AccessibleSeekBarView fanVolume = ViewBindings.findChildViewById(rootView, id);
      if (fanVolume == null) {
        break missingId;
      }

      id = R.id.ivSchedEditInterval;
      ImageView ivSchedEditInterval = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedEditInterval == null) {
        break missingId;
      }

      id = R.id.ivSchedEditRepeat;
      ImageView ivSchedEditRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedEditRepeat == null) {
        break missingId;
      }

      id = R.id.ivSchedEditShuffle;
      ImageView ivSchedEditShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedEditShuffle == null) {
        break missingId;
      }

      id = R.id.ivSchedEditStartTime;
      ImageView ivSchedEditStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedEditStartTime == null) {
        break missingId;
      }

      id = R.id.lAir_purifier;
      // Kept as a plain View rather than a typed widget, because it is wrapped in a binding on the
      // next step instead of being stored directly.
      View lAirPurifier = ViewBindings.findChildViewById(rootView, id);
      if (lAirPurifier == null) {
        break missingId;
      }
      // The constructor receives this nested binding, not the raw view, and stores it as
      // lAirPurifier.
      LayoutAirPurifierBinding binding_lAirPurifier = LayoutAirPurifierBinding.bind(lAirPurifier);

      id = R.id.llDiffuserPurifier;
      LinearLayout llDiffuserPurifier = ViewBindings.findChildViewById(rootView, id);
      if (llDiffuserPurifier == null) {
        break missingId;
      }

      id = R.id.rlBottomContainer;
      ConstraintLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = R.id.rvFamily;
      RecyclerView rvFamily = ViewBindings.findChildViewById(rootView, id);
      if (rvFamily == null) {
        break missingId;
      }

      id = R.id.schedulerStateView;
      SchedulerStateView schedulerStateView = ViewBindings.findChildViewById(rootView, id);
      if (schedulerStateView == null) {
        break missingId;
      }

      id = R.id.switchSchedEditInterval;
      SwitchButton switchSchedEditInterval = ViewBindings.findChildViewById(rootView, id);
      if (switchSchedEditInterval == null) {
        break missingId;
      }

      id = R.id.switchSchedEditShuffle;
      SwitchButton switchSchedEditShuffle = ViewBindings.findChildViewById(rootView, id);
      if (switchSchedEditShuffle == null) {
        break missingId;
      }

      id = R.id.tvDiffuser;
      TypeFaceTextView tvDiffuser = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffuser == null) {
        break missingId;
      }

      id = R.id.tvFamilyText;
      TypeFaceTextView tvFamilyText = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyText == null) {
        break missingId;
      }

      id = R.id.tvPurifier;
      TypeFaceTextView tvPurifier = ViewBindings.findChildViewById(rootView, id);
      if (tvPurifier == null) {
        break missingId;
      }

      id = R.id.tvSchedEditInterval;
      TypeFaceTextView tvSchedEditInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedEditInterval == null) {
        break missingId;
      }

      id = R.id.tvSchedEditRepeat;
      TypeFaceTextView tvSchedEditRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedEditRepeat == null) {
        break missingId;
      }

      id = R.id.tvSchedEditShuffle;
      TypeFaceTextView tvSchedEditShuffle = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedEditShuffle == null) {
        break missingId;
      }

      id = R.id.tvSchedEditStartTime;
      TypeFaceTextView tvSchedEditStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedEditStartTime == null) {
        break missingId;
      }

      id = R.id.vEditSchedMenu;
      LinearLayout vEditSchedMenu = ViewBindings.findChildViewById(rootView, id);
      if (vEditSchedMenu == null) {
        break missingId;
      }

      id = R.id.viewDiffuserPurifierSelection;
      DiffuserPurifierSelectionView viewDiffuserPurifierSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewDiffuserPurifierSelection == null) {
        break missingId;
      }

      // Each local is non-null at this point. The cast throws ClassCastException if the root is
      // not a ScrollView, and that check comes only after all twenty-eight lookups have succeeded.
      return new LayoutSchedEditViewBinding((ScrollView) rootView, btSchedDelete, btSchedEditRepeat,
          btSchedEditStartTime, containerSchedulerInterval, containerSchedulerRepeat,
          containerSchedulerShuffle, containerSchedulerStartTime, fanVolume, ivSchedEditInterval,
          ivSchedEditRepeat, ivSchedEditShuffle, ivSchedEditStartTime, binding_lAirPurifier,
          llDiffuserPurifier, rlBottomContainer, rvFamily, schedulerStateView,
          switchSchedEditInterval, switchSchedEditShuffle, tvDiffuser, tvFamilyText, tvPurifier,
          tvSchedEditInterval, tvSchedEditRepeat, tvSchedEditShuffle, tvSchedEditStartTime,
          vEditSchedMenu, viewDiffuserPurifierSelection);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/rvFamily, so the message names the view that was not found instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind's @NonNull return value always holds; callers see
    // the failure as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
