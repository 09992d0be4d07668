/*
 * Connects SchedulesFragment's view fields to its inflated layout and wires its handlers. Taps on
 * the delete button and on the interval and shuffle click areas go to OnViewClicked, and check
 * changes on the seven repeat boxes go to onCheckChanged. Every lookup is a required one, so a
 * layout that lacks any id, or holds a view of another type, fails in the constructor. Views that
 * carry a listener are also kept here, so unbind can detach those listeners after nulling the
 * fragment's fields. Build one binding per inflated view and unbind it at most once.
 */
package com.valrarel.fragments.schedules;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.kyleduo.switchbutton.SwitchButton;
import com.valrarel.R;
import com.valrarel.views.AccessibleSeekBarView;
import com.valrarel.views.DurationButtonView;
import com.valrarel.views.SchedulerStateView;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceCheckBox;
import com.valrarel.views.TypeFaceTextView;

public class SchedulesFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, which uses null to detect a
   * repeated call.
   */
  private SchedulesFragment target;

  /**
   * Kept apart from target.btSchedDelete so unbind can still reach the view after that field is
   * nulled.
   */
  private View btSchedDeleteView;

  /**
   * The seven repeat checkboxes are held as plain Views and cast to CompoundButton whenever their
   * check listener is set or cleared.
   */
  private View cbSchedRepeat1View;

  private View cbSchedRepeat2View;

  private View cbSchedRepeat3View;

  private View cbSchedRepeat4View;

  private View cbSchedRepeat5View;

  private View cbSchedRepeat6View;

  private View cbSchedRepeat7View;

  /**
   * The interval and shuffle click areas get no fragment field. These two references are the only
   * handles unbind has to detach their listeners.
   */
  private View schedulerIntervalClickView;

  private View schedulerShuffleClickView;

  /**
   * Lookups run top to bottom in this order. The first missing or mistyped view stops construction
   * and leaves the fields after it unset.
   */
  public SchedulesFragment_ViewBinding(final SchedulesFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType looks up the id in source and checks its class. The quoted
    // description names the field in the exception raised when either step fails.
    target.rvValrarelScheds = Utils.findRequiredViewAsType(source, R.id.rv_valrarel_scheds, "field 'rvValrarelScheds'", RecyclerView.class);
    target.tvEmptyListView = Utils.findRequiredViewAsType(source, R.id.tvEmptyListView, "field 'tvEmptyListView'", TypeFaceTextView.class);
    // The start hour and minute wheel pickers are only bound here; this class sets no selection
    // listener on them.
    target.startHour = Utils.findRequiredViewAsType(source, R.id.startHour, "field 'startHour'", WheelPicker.class);
    target.startMinute = Utils.findRequiredViewAsType(source, R.id.startMinute, "field 'startMinute'", WheelPicker.class);
    target.ivSchedEditRepeat = Utils.findRequiredViewAsType(source, R.id.ivSchedEditRepeat, "field 'ivSchedEditRepeat'", ImageView.class);
    target.btSchedEditRepeat = Utils.findRequiredViewAsType(source, R.id.btSchedEditRepeat, "field 'btSchedEditRepeat'", TypeFaceTextView.class);
    target.tvSchedEditRepeat = Utils.findRequiredViewAsType(source, R.id.tvSchedEditRepeat, "field 'tvSchedEditRepeat'", TypeFaceTextView.class);
    target.ivSchedEditinterval = Utils.findRequiredViewAsType(source, R.id.ivSchedEditInterval, "field 'ivSchedEditinterval'", ImageView.class);
    target.tvSchedEditInterval = Utils.findRequiredViewAsType(source, R.id.tvSchedEditInterval, "field 'tvSchedEditInterval'", TypeFaceTextView.class);
    target.switchSchedEditInterval = Utils.findRequiredViewAsType(source, R.id.switchSchedEditInterval, "field 'switchSchedEditInterval'", SwitchButton.class);
    target.ivSchedEditShuffle = Utils.findRequiredViewAsType(source, R.id.ivSchedEditShuffle, "field 'ivSchedEditShuffle'", ImageView.class);
    target.tvSchedEditShuffle = Utils.findRequiredViewAsType(source, R.id.tvSchedEditShuffle, "field 'tvSchedEditShuffle'", TypeFaceTextView.class);
    target.switchSchedEditShuffle = Utils.findRequiredViewAsType(source, R.id.switchSchedEditShuffle, "field 'switchSchedEditShuffle'", SwitchButton.class);
    target.fanVolume = Utils.findRequiredViewAsType(source, R.id.fanVolume, "field 'fanVolume'", AccessibleSeekBarView.class);
    target.vSchedFlipper = Utils.findRequiredViewAsType(source, R.id.vSchedFlipper, "field 'vSchedFlipper'", ViewFlipper.class);
    target.vEditSchedMenu = Utils.findRequiredViewAsType(source, R.id.vEditSchedMenu, "field 'vEditSchedMenu'", LinearLayout.class);
    // Reused for each view that needs both a field and a listener: it is fetched as a plain View,
    // cast for the field, then stored for unbind.
    View view;
        // The description names the method as well, so a missing button is reported against both
        // the field and its click handler.
        view = Utils.findRequiredView(source, R.id.btSchedDelete, "field 'btSchedDelete' and method 'OnViewClicked'");
    target.btSchedDelete = Utils.castView(view, R.id.btSchedDelete, "field 'btSchedDelete'", TypeFaceButton.class);
    this.btSchedDeleteView = view;
        // The debouncing listener drops a tap that follows another within the same frame, so a
        // quick double tap on delete reaches OnViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
            public void doClick(View clickedView) {
        // Passes on the tapped view, the only argument OnViewClicked gets to tell which of its
        // three sources fired.
        target.OnViewClicked(clickedView);
      }
    });
    target.vEditSchedRepeats = Utils.findRequiredViewAsType(source, R.id.vEditSchedRepeats, "field 'vEditSchedRepeats'", LinearLayout.class);
    // The duration pickers are bound as fields only, with no listener set here.
    target.startDurationHour = Utils.findRequiredViewAsType(source, R.id.start_duration_hour, "field 'startDurationHour'", WheelPicker.class);
    target.startDurationMinute = Utils.findRequiredViewAsType(source, R.id.start_duration_minute, "field 'startDurationMinute'", WheelPicker.class);
    // Each of the seven repeat boxes follows the same pattern. All of them share onCheckChanged
    // and pass the box itself, so the handler receives the exact button whose state changed.
    view = Utils.findRequiredView(source, R.id.cbSchedRepeat1, "field 'cbSchedRepeat1' and method 'onCheckChanged'");
    target.cbSchedRepeat1 = Utils.castView(view, R.id.cbSchedRepeat1, "field 'cbSchedRepeat1'", TypeFaceCheckBox.class);
    this.cbSchedRepeat1View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isChecked is the box's state after the change.
        target.onCheckChanged(button, isChecked);
      }
    });
        view = Utils.findRequiredView(source, R.id.cbSchedRepeat2, "field 'cbSchedRepeat2' and method 'onCheckChanged'");
    target.cbSchedRepeat2 = Utils.castView(view, R.id.cbSchedRepeat2, "field 'cbSchedRepeat2'", TypeFaceCheckBox.class);
    this.cbSchedRepeat2View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
        view = Utils.findRequiredView(source, R.id.cbSchedRepeat3, "field 'cbSchedRepeat3' and method 'onCheckChanged'");
    target.cbSchedRepeat3 = Utils.castView(view, R.id.cbSchedRepeat3, "field 'cbSchedRepeat3'", TypeFaceCheckBox.class);
    this.cbSchedRepeat3View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
        view = Utils.findRequiredView(source, R.id.cbSchedRepeat4, "field 'cbSchedRepeat4' and method 'onCheckChanged'");
    target.cbSchedRepeat4 = Utils.castView(view, R.id.cbSchedRepeat4, "field 'cbSchedRepeat4'", TypeFaceCheckBox.class);
    this.cbSchedRepeat4View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
        view = Utils.findRequiredView(source, R.id.cbSchedRepeat5, "field 'cbSchedRepeat5' and method 'onCheckChanged'");
    target.cbSchedRepeat5 = Utils.castView(view, R.id.cbSchedRepeat5, "field 'cbSchedRepeat5'", TypeFaceCheckBox.class);
    this.cbSchedRepeat5View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
        view = Utils.findRequiredView(source, R.id.cbSchedRepeat6, "field 'cbSchedRepeat6' and method 'onCheckChanged'");
    target.cbSchedRepeat6 = Utils.castView(view, R.id.cbSchedRepeat6, "field 'cbSchedRepeat6'", TypeFaceCheckBox.class);
    this.cbSchedRepeat6View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
        view = Utils.findRequiredView(source, R.id.cbSchedRepeat7, "field 'cbSchedRepeat7' and method 'onCheckChanged'");
    target.cbSchedRepeat7 = Utils.castView(view, R.id.cbSchedRepeat7, "field 'cbSchedRepeat7'", TypeFaceCheckBox.class);
    this.cbSchedRepeat7View = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
    // These are plain lookups with no listener. The views only need a field, so nothing about them
    // is kept for unbind.
    target.llDurationPickers = Utils.findRequiredViewAsType(source, R.id.ll_duration_pickers, "field 'llDurationPickers'", LinearLayout.class);
    target.rlAllDay = Utils.findRequiredViewAsType(source, R.id.rl_all_day, "field 'rlAllDay'", RelativeLayout.class);
    target.vTimers = Utils.findRequiredViewAsType(source, R.id.vTimers, "field 'vTimers'", LinearLayout.class);
    // The three DurationButtonView instances are bound as fields only, with no handlers set by
    // this class.
    target.dbvTime = Utils.findRequiredViewAsType(source, R.id.dbv_time, "field 'dbvTime'", DurationButtonView.class);
    target.dbvOn = Utils.findRequiredViewAsType(source, R.id.dbv_on, "field 'dbvOn'", DurationButtonView.class);
    target.dbvOff = Utils.findRequiredViewAsType(source, R.id.dbv_off, "field 'dbvOff'", DurationButtonView.class);
    target.tvSchedEditStartTime = Utils.findRequiredViewAsType(source, R.id.tvSchedEditStartTime, "field 'tvSchedEditStartTime'", TypeFaceTextView.class);
    target.ivSchedEditStartTime = Utils.findRequiredViewAsType(source, R.id.ivSchedEditStartTime, "field 'ivSchedEditStartTime'", ImageView.class);
    target.btSchedEditStartTime = Utils.findRequiredViewAsType(source, R.id.btSchedEditStartTime, "field 'btSchedEditStartTime'", TypeFaceTextView.class);
    target.schedulerStateView = Utils.findRequiredViewAsType(source, R.id.schedulerStateView, "field 'schedulerStateView'", SchedulerStateView.class);
    target.containerSchedulerInterval = Utils.findRequiredViewAsType(source, R.id.containerSchedulerInterval, "field 'containerSchedulerInterval'", RelativeLayout.class);
    target.containerSchedulerShuffle = Utils.findRequiredViewAsType(source, R.id.containerSchedulerShuffle, "field 'containerSchedulerShuffle'", RelativeLayout.class);
        // Only the handler is bound here. The fragment gets no reference to this view, so its
        // listener is reachable only through schedulerIntervalClickView.
        view = Utils.findRequiredView(source, R.id.sched_edit_menu_switch_interval_click, "method 'OnViewClicked'");
    this.schedulerIntervalClickView = view;
        // The interval and shuffle areas use the same debounced OnViewClicked route as the delete
        // button.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
            public void doClick(View clickedView) {
        target.OnViewClicked(clickedView);
      }
    });
        view = Utils.findRequiredView(source, R.id.sched_edit_menu_switch_shuffle_click, "method 'OnViewClicked'");
    this.schedulerShuffleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
            public void doClick(View clickedView) {
        target.OnViewClicked(clickedView);
      }
    });
  }

  /**
   * Call this at most once on the binding built for the current view. Afterwards every bound
   * fragment field is null and no listener set by this class remains.
   */
  @Override
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the teardown below runs.
    SchedulesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind hit the check above and throw.
    this.target = null;

    // The fields are nulled so the fragment holds no views of a layout that is being discarded;
    // any access after this point sees null.
    target.rvValrarelScheds = null;
    target.tvEmptyListView = null;
    target.startHour = null;
    target.startMinute = null;
    target.ivSchedEditRepeat = null;
    target.btSchedEditRepeat = null;
    target.tvSchedEditRepeat = null;
    target.ivSchedEditinterval = null;
    target.tvSchedEditInterval = null;
    target.switchSchedEditInterval = null;
    target.ivSchedEditShuffle = null;
    target.tvSchedEditShuffle = null;
    target.switchSchedEditShuffle = null;
    target.fanVolume = null;
    target.vSchedFlipper = null;
    target.vEditSchedMenu = null;
    target.btSchedDelete = null;
    target.vEditSchedRepeats = null;
    target.startDurationHour = null;
    target.startDurationMinute = null;
    target.cbSchedRepeat1 = null;
    target.cbSchedRepeat2 = null;
    target.cbSchedRepeat3 = null;
    target.cbSchedRepeat4 = null;
    target.cbSchedRepeat5 = null;
    target.cbSchedRepeat6 = null;
    target.cbSchedRepeat7 = null;
    target.llDurationPickers = null;
    target.rlAllDay = null;
    target.vTimers = null;
    target.dbvTime = null;
    target.dbvOn = null;
    target.dbvOff = null;
    target.tvSchedEditStartTime = null;
    target.ivSchedEditStartTime = null;
    target.btSchedEditStartTime = null;
    target.schedulerStateView = null;
    target.containerSchedulerInterval = null;
    target.containerSchedulerShuffle = null;

    // Listeners are removed through the views saved here, because the fragment's fields are
    // already null. Each removed listener also held a reference to target.
    btSchedDeleteView.setOnClickListener(null);
    btSchedDeleteView = null;
    ((CompoundButton) cbSchedRepeat1View).setOnCheckedChangeListener(null);
    cbSchedRepeat1View = null;
    ((CompoundButton) cbSchedRepeat2View).setOnCheckedChangeListener(null);
    cbSchedRepeat2View = null;
    ((CompoundButton) cbSchedRepeat3View).setOnCheckedChangeListener(null);
    cbSchedRepeat3View = null;
    ((CompoundButton) cbSchedRepeat4View).setOnCheckedChangeListener(null);
    cbSchedRepeat4View = null;
    ((CompoundButton) cbSchedRepeat5View).setOnCheckedChangeListener(null);
    cbSchedRepeat5View = null;
    ((CompoundButton) cbSchedRepeat6View).setOnCheckedChangeListener(null);
    cbSchedRepeat6View = null;
    ((CompoundButton) cbSchedRepeat7View).setOnCheckedChangeListener(null);
    cbSchedRepeat7View = null;
    // These two views exist only in this class. Skipping this step would leave their listeners
    // attached, with nothing left to remove them.
    schedulerIntervalClickView.setOnClickListener(null);
    schedulerIntervalClickView = null;
    schedulerShuffleClickView.setOnClickListener(null);
    schedulerShuffleClickView = null;
  }
}
