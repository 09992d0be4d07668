/*
 * A schedule reaches the editor either from a row tap, as a copy of the stored one, or from ADD,
 * as fresh defaults. showEditor loads it into editedSchedule, startMinuteOfDay, durationMinutes,
 * the presenter and the editor views. Picker pages hold their values until UPDATE copies them
 * back, and SAVE gathers every editor value into editedSchedule before sending it. Replies arrive
 * as ResponseBusEvent; add and delete replies unlock the list and trigger a fresh fetch. SAVE and
 * the editor's delete expect showEditor to have run first, since editedSchedule and familyAdapter
 * are only set there.
 */
package com.valrarel.fragments.schedules;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.kyleduo.switchbutton.SwitchButton;
import com.valrarel.R;
import com.valrarel.ValrarelApp;
import com.valrarel.activities.IntervalActivity;
import com.valrarel.adapters.ComplexValrarelSchedsAndIntervalAdapter;
import com.valrarel.adapters.MoodosFamilysInSchedulesAdapter;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.SchedulerDto;
import com.valrarel.api.dtos.request.SetScheduleDto;
import com.valrarel.api.dtos.response.GetSchedulerResponse;
import com.valrarel.api.dtos.response.SchedulerResponse;
import com.valrarel.api.dtos.response.ValrarelBoxesResponse;
import com.valrarel.api.dtos.subs.WeekDaysDto;
import com.valrarel.api.requests.AddNewValrarelScheduleRequest;
import com.valrarel.api.requests.DeleteValrarelScheduleRequest;
import com.valrarel.api.requests.GetValrarelSchedulersRequest;
import com.valrarel.databinding.FragmentSchedulerBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.ValrarelMode;
import com.valrarel.fragments.BaseFragment;
import com.valrarel.models.SchedulerModel;
import com.valrarel.models.ValrarelBox;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.IntervalItemClickedEvent;
import com.valrarel.otto.events.OnSchedulerActionInvoked;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.otto.events.SchedDeletedEvent;
import com.valrarel.otto.events.SchedSelectedActionEvent;
import com.valrarel.otto.events.SchedSelectedEvent;
import com.valrarel.otto.events.SchedUpdateSelected;
import com.valrarel.utilities.CalendarUtils;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.views.AccessibleSeekBarView;
import com.valrarel.views.DurationButtonView;
import com.valrarel.views.SchedulerStateView;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceCheckBox;
import com.valrarel.views.TypeFaceTextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The schedules tab. The flipper shows the list (page 0), the pickers of the editor (pages
 * SchedulerScreenType.REPEAT, DURATION and START_TIME) and the editor itself (EDIT_PAGE). The
 * toolbar buttons arrive as OnSchedulerActionInvoked; every change is sent with /set_schedule and
 * the list is then fetched again.
 */
public class SchedulesFragment extends BaseFragment {

    /**
     * These are child indexes of vSchedFlipper. The picker pages use the SchedulerScreenType
     * values themselves as indexes, so the layout's child order must agree with all of these
     * constants.
     */
    private static final int LIST_PAGE = 0;
    private static final int EDIT_PAGE = 4;

    @BindView(R.id.rv_valrarel_scheds)
    RecyclerView rvValrarelScheds;
    @BindView(R.id.tvEmptyListView)
    TypeFaceTextView tvEmptyListView;
    @BindView(R.id.startHour)
    WheelPicker startHour;
    @BindView(R.id.startMinute)
    WheelPicker startMinute;
    @BindView(R.id.ivSchedEditRepeat)
    ImageView ivSchedEditRepeat;
    @BindView(R.id.btSchedEditRepeat)
    TypeFaceTextView btSchedEditRepeat;
    @BindView(R.id.tvSchedEditRepeat)
    TypeFaceTextView tvSchedEditRepeat;
    @BindView(R.id.ivSchedEditInterval)
    ImageView ivSchedEditinterval;
    @BindView(R.id.tvSchedEditInterval)
    TypeFaceTextView tvSchedEditInterval;
    @BindView(R.id.switchSchedEditInterval)
    SwitchButton switchSchedEditInterval;
    @BindView(R.id.ivSchedEditShuffle)
    ImageView ivSchedEditShuffle;
    @BindView(R.id.tvSchedEditShuffle)
    TypeFaceTextView tvSchedEditShuffle;
    @BindView(R.id.switchSchedEditShuffle)
    SwitchButton switchSchedEditShuffle;
    @BindView(R.id.fanVolume)
    AccessibleSeekBarView fanVolume;
    @BindView(R.id.vSchedFlipper)
    ViewFlipper vSchedFlipper;
    @BindView(R.id.vEditSchedMenu)
    LinearLayout vEditSchedMenu;
    @BindView(R.id.btSchedDelete)
    TypeFaceButton btSchedDelete;
    @BindView(R.id.vEditSchedRepeats)
    LinearLayout vEditSchedRepeats;
    @BindView(R.id.start_duration_hour)
    WheelPicker startDurationHour;
    @BindView(R.id.start_duration_minute)
    WheelPicker startDurationMinute;
    /**
     * The seven repeat boxes in display order; the weekday each one stands for comes from
     * getDayOfCheckBox, not from its number.
     */
    @BindView(R.id.cbSchedRepeat1)
    TypeFaceCheckBox cbSchedRepeat1;
    @BindView(R.id.cbSchedRepeat2)
    TypeFaceCheckBox cbSchedRepeat2;
    @BindView(R.id.cbSchedRepeat3)
    TypeFaceCheckBox cbSchedRepeat3;
    @BindView(R.id.cbSchedRepeat4)
    TypeFaceCheckBox cbSchedRepeat4;
    @BindView(R.id.cbSchedRepeat5)
    TypeFaceCheckBox cbSchedRepeat5;
    @BindView(R.id.cbSchedRepeat6)
    TypeFaceCheckBox cbSchedRepeat6;
    @BindView(R.id.cbSchedRepeat7)
    TypeFaceCheckBox cbSchedRepeat7;
    @BindView(R.id.ll_duration_pickers)
    LinearLayout llDurationPickers;
    @BindView(R.id.rl_all_day)
    RelativeLayout rlAllDay;
    @BindView(R.id.vTimers)
    LinearLayout vTimers;
    @BindView(R.id.dbv_time)
    DurationButtonView dbvTime;
    @BindView(R.id.dbv_on)
    DurationButtonView dbvOn;
    @BindView(R.id.dbv_off)
    DurationButtonView dbvOff;
    @BindView(R.id.tvSchedEditStartTime)
    TypeFaceTextView tvSchedEditStartTime;
    @BindView(R.id.ivSchedEditStartTime)
    ImageView ivSchedEditStartTime;
    @BindView(R.id.btSchedEditStartTime)
    TypeFaceTextView btSchedEditStartTime;
    /**
     * Shows the chosen on/off/duration state with the duration text. Its check changes go straight
     * to the presenter.
     */
    @BindView(R.id.schedulerStateView)
    SchedulerStateView schedulerStateView;
    @BindView(R.id.containerSchedulerInterval)
    RelativeLayout containerSchedulerInterval;
    @BindView(R.id.containerSchedulerShuffle)
    RelativeLayout containerSchedulerShuffle;

    /**
     * Used side by side with the ButterKnife fields; both refer to views of the same root.
     */
    private FragmentSchedulerBinding binding;
    private Unbinder unbinder;
    /**
     * Created once per view with an empty list; rows arrive only with a RequestGetSchedulers
     * reply.
     */
    private ComplexValrarelSchedsAndIntervalAdapter schedsAdapter;
    /**
     * Rebuilt for each schedule opened in the editor; readEditor reads its selection.
     */
    private MoodosFamilysInSchedulesAdapter familyAdapter;
    /**
     * Holds the editor's scheduler state, box mode and read-only flag across the picker pages. It
     * is created with the fragment, not with the view.
     */
    private final SchedulerPresenter presenter = new SchedulerPresenter();

    /**
     * The schedule being edited, as it is sent to the server; a new one has an empty id.
     */
    private SchedulerResponse editedSchedule;
    /**
     * Minutes after midnight, 0 to 1439 when set from the pickers; 7:30 is 7 * 60 + 30 = 450.
     */
    private int startMinuteOfDay;
    /**
     * Length of a duration schedule in minutes, 0 to 1439 when set from the pickers.
     */
    private int durationMinutes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSchedulerBinding.inflate(inflater, container, false);
        // Bound to the binding's root, so the @BindView fields and binding point at the same
        // views.
        unbinder = ButterKnife.bind(this, binding.getRoot());
        binding.getRoot().setBackgroundColor(mAppTheme.getAppMainBgColor());
        // The editor's fan volume is fanVolume in both modes.
        binding.layoutSchedulerEdit.lAirPurifier.getRoot().setVisibility(View.GONE);
        // Refreshed from the device setting each time the view is made.
        CalendarUtils.is24HourFormat = DateFormat.is24HourFormat(getContext());

        schedsAdapter = new ComplexValrarelSchedsAndIntervalAdapter(new ArrayList<>(), Me.getMe().getCurrentValrarelIntervalString());
        rvValrarelScheds.setLayoutManager(new LinearLayoutManager(getContext()));
        rvValrarelScheds.setAdapter(schedsAdapter);
        binding.layoutSchedulerEdit.rvFamily.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Wheel items are "00".."23" and "00".."59", so an item's position equals its number.
        // showSelectPage and readSelectPage rely on that.
        startHour.setData(getNumbers(24));
        startMinute.setData(getNumbers(60));
        startDurationHour.setData(getNumbers(24));
        startDurationMinute.setData(getNumbers(60));

        // Labels each box with its day name, in the locale's week order.
        TypeFaceCheckBox[] repeats = getRepeatCheckBoxes();
        for (int i = 0; i < repeats.length; i++) {
            repeats[i].setText(HelperUtils.dayToString(getDayOfCheckBox(i)));
        }

        // Text, button and icon of the start-time row all open the same picker page.
        View.OnClickListener startTimeClick = v -> showSelectPage(SchedulerScreenType.START_TIME);
        tvSchedEditStartTime.setOnClickListener(startTimeClick);
        btSchedEditStartTime.setOnClickListener(startTimeClick);
        ivSchedEditStartTime.setOnClickListener(startTimeClick);
        View.OnClickListener repeatClick = v -> showSelectPage(SchedulerScreenType.REPEAT);
        btSchedEditRepeat.setOnClickListener(repeatClick);
        tvSchedEditRepeat.setOnClickListener(repeatClick);
        ivSchedEditRepeat.setOnClickListener(repeatClick);

        schedulerStateView.setCheckedChangeListener(presenter::setSchedulerState);
        schedulerStateView.setDurationClickListener(() -> showSelectPage(SchedulerScreenType.DURATION));
        dbvTime.setDarkSkin();
        dbvOn.setDarkSkin();
        dbvOff.setDarkSkin();
        // Each duration-page button switches the state shown on that page.
        dbvTime.setButtonClickListener(v -> setDurationPageState(SchedulerStateView.SchedulerState.DURATION));
        dbvOn.setButtonClickListener(v -> setDurationPageState(SchedulerStateView.SchedulerState.ON));
        dbvOff.setButtonClickListener(v -> setDurationPageState(SchedulerStateView.SchedulerState.OFF));

        // A tap on the mode selector sets the presenter's mode from hasPurifier alone; showMode
        // then shows or hides the rows that only apply to the diffuser.
        binding.layoutSchedulerEdit.viewDiffuserPurifierSelection.setOnViewTouchListener((hasPurifier, isSelected) -> {
            presenter.setValrarelMode(hasPurifier ? ValrarelMode.PURIFIER : ValrarelMode.DIFFUSER);
            showMode();
        });

        vSchedFlipper.setDisplayedChild(LIST_PAGE);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The interval may have been changed in IntervalActivity.
        if (schedsAdapter != null && Me.getMe().getCurrentValrarel() != null) {
            schedsAdapter.updateIntervalMode();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ClientManager.getInstance().executeAppPageVisit(ConstUtils.PageNames.main_schedule);
        }
    }

    @Override
    public void updateUiOnGetBoxesResponse(ValrarelBox valrarelBox) {
        super.updateUiOnGetBoxesResponse(valrarelBox);
        schedsAdapter.updateIntervalMode();
        // Besides the add and delete replies, this boxes reply is the only place the list is
        // requested.
        requestSchedules();
    }

    @Override
    public void updateUi(String favoriteId, ValrarelBox valrarelBox, ValrarelBox otherBox) {
        super.updateUi(favoriteId, valrarelBox, otherBox);
        if (valrarelBox != null) {
            schedsAdapter.updateIntervalMode();
        }
    }

    @Override
    public void updateUiOnIntervalBoxResponse(ValrarelBox modoBox) {
        super.updateUiOnIntervalBoxResponse(modoBox);
        schedsAdapter.updateIntervalMode();
    }

    private void requestSchedules() {
        // The query holds the account token and the device key kept in Me.
        ClientManager.getInstance().executeRequest(new GetValrarelSchedulersRequest(new SchedulerDto(Me.getMe().getToken(), Me.getMe().getDeviceKey()).toJson()));
    }

    @Subscribe
    public void onSchedulerAction(OnSchedulerActionInvoked event) {
        switch (event.getType()) {
            case EDIT:
                // Toggles the list's edit mode; nothing is sent.
                schedsAdapter.updateEditMode();
                break;
            case ADD:
                // New schedule defaults are: type "on", starting now, active, and the box's
                // current mode, fan volume and applied favorite. Its id is left unset, so
                // showEditor hides the delete button.
                SchedulerResponse schedule = new SchedulerResponse();
                // This branch assumes a current box exists.
                ValrarelBox box = Me.getMe().getCurrentValrarel();
                Calendar now = Calendar.getInstance();
                schedule.device_key = box.getDeviceKey();
                // Lowercasing with ENGLISH keeps the sent name independent of the device locale.
                schedule.schedule_type = SchedulerStateView.SchedulerState.ON.name().toLowerCase(Locale.ENGLISH);
                // Minute of day for now; at 14:05 this is 14 * 60 + 5 = 845.
                schedule.minute_wakeup = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
                schedule.active = true;
                schedule.box_mode = box.getBoxMode().asStrValue();
                schedule.fan_volume = box.getFanVolume();
                schedule.favorite_id = box.getFavorite_id_applied();
                schedule.interval = false;
                schedule.shuffle = false;
                ClientManager.getInstance().executeAppPageVisit(ConstUtils.PageNames.schedule_new_schedule);
                showEditor(schedule);
                break;
            // Cancel: editedSchedule is left unsent and the list is shown again.
            case NONE:
                schedsAdapter.disableEditMode();
                vSchedFlipper.setDisplayedChild(LIST_PAGE);
                break;
            case UPDATE:
                // readSelectPage decides what to read from the page still displayed, so it must
                // run before the flipper switches to the editor.
                readSelectPage();
                vSchedFlipper.setDisplayedChild(EDIT_PAGE);
                break;
            case SAVE:
                // Editor values are written into editedSchedule first; the request body is built
                // from it right after.
                readEditor();
                ClientManager.getInstance().executeRequest(new AddNewValrarelScheduleRequest(new SetScheduleDto(Me.getMe().getToken(), editedSchedule).toJson()));
                // The list returns at once, without waiting for the reply; the
                // RequestAddNewSchedule reply later refetches it.
                schedsAdapter.disableEditMode();
                vSchedFlipper.setDisplayedChild(LIST_PAGE);
                break;
        }
    }

    @Subscribe
    public void onSchedSelected(SchedSelectedEvent event) {
        // A row whose id is not among the current box's schedules is ignored.
        SchedulerResponse schedule = findSchedule(event.getSchedModel().id);
        if (schedule != null) {
            showEditor(schedule);
        }
    }

    /**
     * A list toggle or a delete icon; the adapter stays locked until the reply arrives.
     */
    @Subscribe
    public void onSchedAction(SchedSelectedActionEvent event) {
        // Nothing is sent for an unknown id, so the list is unlocked here instead of in a reply
        // handler.
        SchedulerResponse schedule = findSchedule(event.getSchedModel().id);
        if (schedule == null) {
            ComplexValrarelSchedsAndIntervalAdapter.lockView(false);
            return;
        }
        if (event.isDeleteAction()) {
            // Deleting sends the whole schedule with deleted set to true, not only its id.
            schedule.deleted = true;
            ClientManager.getInstance().executeRequest(new DeleteValrarelScheduleRequest(new SetScheduleDto(Me.getMe().getToken(), schedule).toJson()));
        } else {
            // A toggle copies the row's on/off into active and sends the full schedule again
            // through the add request.
            schedule.active = event.getSchedModel().isSchedOn;
            ClientManager.getInstance().executeRequest(new AddNewValrarelScheduleRequest(new SetScheduleDto(Me.getMe().getToken(), schedule).toJson()));
        }
    }

    @Subscribe
    public void onIntervalItemClicked(IntervalItemClickedEvent event) {
        // Returning from the activity runs onResume, which refreshes the interval row.
        startActivity(IntervalActivity.class);
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent event) {
        // Replies without a request type are ignored.
        if (event.getType() == null) {
            return;
        }
        switch (event.getType()) {
            case RequestGetSchedulers:
                // Handled only when there is no transport error and responseHasErrors reports
                // none.
                if (event.getError() == null && !responseHasErrors(event.getResponse())) {
                    GetSchedulerResponse response = GetSchedulerResponse.fromJson(event.getResponse());
                    // The raw reply is also kept on the current box, as well as being shown.
                    Me.getMe().getCurrentValrarel().setSchedsFromJson(event.getResponse());
                    // A reply without data gives an empty list, which shows the empty view.
                    List<SchedulerModel> models = response.getData() == null ? new ArrayList<>() : SchedulerModel.toModels(response.getData());
                    schedsAdapter.updateSchedsList(models);
                    tvEmptyListView.setVisibility(models.isEmpty() ? View.VISIBLE : View.GONE);
                }
                break;
            case RequestAddNewSchedule:
            case RequestDeleteSchedule:
                // Failed or not, the list is fetched again so the rows show the server's state.
                ComplexValrarelSchedsAndIntervalAdapter.lockView(false);
                if (event.getError() == null) {
                    // Its result is not used here.
                    responseHasErrors(event.getResponse());
                }
                requestSchedules();
                break;
            // A boxes reply fetched for the interval row; only the first box's interval is taken.
            case RequestGetBoxesInSchedulesFragmentForInterval:
                if (event.getError() == null && !responseHasErrors(event.getResponse())) {
                    ValrarelBoxesResponse response = ValrarelBoxesResponse.fromJson(event.getResponse());
                    // Null or empty data leaves the interval as it was.
                    if (response.data != null && response.data.length > 0) {
                        Me.getMe().updateCurrentValrarelInterval(response.data[0]);
                        schedsAdapter.updateIntervalMode();
                    }
                }
                break;
        }
    }

    /**
     * Delete in the editor, and the taps on the interval and shuffle switches (each switch is
     * covered by a view that takes its taps).
     */
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btSchedDelete:
                // The schedule is deleted as it was loaded, without readEditor, so unsaved edits
                // are not sent. For a new schedule the button is hidden.
                editedSchedule.deleted = true;
                ClientManager.getInstance().executeRequest(new DeleteValrarelScheduleRequest(new SetScheduleDto(Me.getMe().getToken(), editedSchedule).toJson()));
                schedsAdapter.disableEditMode();
                vSchedFlipper.setDisplayedChild(LIST_PAGE);
                // Posted right away, before the server replies.
                AppBus.getBus().post(new SchedDeletedEvent());
                break;
            case R.id.sched_edit_menu_switch_interval_click:
                // Flips the switch itself, so the switch's own change events fire.
                switchSchedEditInterval.setChecked(!switchSchedEditInterval.isChecked());
                break;
            case R.id.sched_edit_menu_switch_shuffle_click:
                switchSchedEditShuffle.setChecked(!switchSchedEditShuffle.isChecked());
                break;
        }
    }

    /**
     * Any repeat box change refreshes the summary text; the arguments are not used.
     */
    public void onCheckChanged(CompoundButton button, boolean isChecked) {
        tvSchedEditRepeat.setText(getRepeatsText());
    }

    /**
     * A copy of the stored schedule with this id, so edits are not kept when they are not saved.
     */
    private SchedulerResponse findSchedule(String id) {
        // Searches the schedules stored on the current box.
        for (SchedulerResponse schedule : Me.getMe().getCurrentValrarel().getSettingsWake()) {
            // Stored schedules are expected to carry a non-null id.
            if (schedule.id.equals(id)) {
                // A Gson round trip gives a deep copy, with nested weekdays included.
                return SchedulerResponse.fromJson(ValrarelApp.getGson().toJson(schedule));
            }
        }
        return null;
    }

    private void showEditor(SchedulerResponse schedule) {
        // Kept by reference: a copy for a stored schedule, the new object for ADD.
        editedSchedule = schedule;
        ValrarelBox box = Me.getMe().getCurrentValrarel();
        SchedulerStateView.SchedulerState state = SchedulerStateView.SchedulerState.getByName(schedule.schedule_type);
        boolean isOff = state == SchedulerStateView.SchedulerState.OFF;
        // An "off" schedule starts at its sleep minute and the others at the wake-up minute,
        // matching what readEditor writes. A missing value becomes 0, midnight.
        startMinuteOfDay = valueOf(isOff ? schedule.minute_sleep : schedule.minute_wakeup);
        durationMinutes = valueOf(schedule.duration_minutes);

        // The presenter is set before the views, since resetState and showMode read it.
        presenter.setSchedulerState(state);
        // A schedule without a mode takes the box's current mode.
        presenter.setValrarelMode(schedule.box_mode == null ? box.getBoxMode() : ValrarelMode.getMode(schedule.box_mode));
        presenter.setDiffuserPurifierIsReadOnly(box.isBoxModeReadonly());
        schedulerStateView.resetState(state, getDurationText(), false);

        tvSchedEditStartTime.setText(getStartTimeText());
        TypeFaceCheckBox[] repeats = getRepeatCheckBoxes();
        boolean[] days = toDays(schedule.weekdays);
        for (int i = 0; i < repeats.length; i++) {
            // days is indexed by Calendar day minus 1, so box i is checked from the day it
            // displays.
            repeats[i].setChecked(days[getDayOfCheckBox(i) - 1]);
        }
        tvSchedEditRepeat.setText(getRepeatsText());
        // Loading must not fire the switch listeners; Boolean.TRUE.equals treats a null value as
        // off.
        switchSchedEditInterval.setCheckedImmediatelyNoEvent(Boolean.TRUE.equals(schedule.interval));
        switchSchedEditShuffle.setCheckedImmediatelyNoEvent(Boolean.TRUE.equals(schedule.shuffle));
        // A missing fan volume falls back to the box's current volume.
        fanVolume.setProgress(schedule.fan_volume == null ? box.getFanVolume() : schedule.fan_volume);
        // The adapter starts with the schedule's favorite_id, which may be null.
        familyAdapter = new MoodosFamilysInSchedulesAdapter(schedule.favorite_id);
        binding.layoutSchedulerEdit.rvFamily.setAdapter(familyAdapter);
        // The mode row is hidden when the box's mode is read-only.
        binding.layoutSchedulerEdit.llDiffuserPurifier.setVisibility(presenter.isDiffuserPurifierIsReadOnly() ? View.GONE : View.VISIBLE);
        showMode();
        // Only a schedule with a non-empty id can be deleted.
        btSchedDelete.setVisibility(schedule.id == null || schedule.id.isEmpty() ? View.GONE : View.VISIBLE);
        vSchedFlipper.setDisplayedChild(EDIT_PAGE);
    }

    /**
     * Shuffle and the favorite to apply belong to the diffuser mode only.
     */
    private void showMode() {
        // readEditor uses the same isDiffuser check to drop shuffle and the favorite, so values
        // hidden here are not sent.
        if (presenter.isPurifier()) {
            binding.layoutSchedulerEdit.viewDiffuserPurifierSelection.setPurifier();
        } else {
            binding.layoutSchedulerEdit.viewDiffuserPurifierSelection.setDiffuser();
        }
        int diffuserOnly = presenter.isDiffuser() ? View.VISIBLE : View.GONE;
        containerSchedulerShuffle.setVisibility(diffuserOnly);
        binding.layoutSchedulerEdit.tvFamilyText.setVisibility(diffuserOnly);
        binding.layoutSchedulerEdit.rvFamily.setVisibility(diffuserOnly);
    }

    private void showSelectPage(@SchedulerScreenType int type) {
        switch (type) {
            case SchedulerScreenType.START_TIME:
                // A start of 450 puts the hour wheel on 7 and the minute wheel on 30.
                startHour.setSelectedItemPosition(startMinuteOfDay / 60);
                startMinute.setSelectedItemPosition(startMinuteOfDay % 60);
                break;
            case SchedulerScreenType.DURATION:
                startDurationHour.setSelectedItemPosition(durationMinutes / 60);
                startDurationMinute.setSelectedItemPosition(durationMinutes % 60);
                // Duration-page buttons and pickers follow the state already in the presenter.
                setDurationPageState(presenter.getSchedulerState());
                ClientManager.getInstance().executeAppPageVisit(ConstUtils.PageNames.schedule_duration_picker);
                break;
            case SchedulerScreenType.REPEAT:
                ClientManager.getInstance().executeAppPageVisit(ConstUtils.PageNames.schedule_days_picker);
                break;
        }
        // The page type doubles as the flipper index.
        vSchedFlipper.setDisplayedChild(type);
        AppBus.getBus().post(new SchedUpdateSelected(type));
    }

    /**
     * On the duration page "time" shows the duration pickers and "on" the all-day note.
     */
    private void setDurationPageState(SchedulerStateView.SchedulerState state) {
        // The chosen state reaches the presenter at once; the duration minutes only come back with
        // UPDATE.
        presenter.setSchedulerState(state);
        dbvTime.setStateOn(state == SchedulerStateView.SchedulerState.DURATION);
        dbvOn.setStateOn(state == SchedulerStateView.SchedulerState.ON);
        dbvOff.setStateOn(state == SchedulerStateView.SchedulerState.OFF);
        // Pickers show only for DURATION and the all-day note only for ON; OFF shows neither.
        llDurationPickers.setVisibility(state == SchedulerStateView.SchedulerState.DURATION ? View.VISIBLE : View.GONE);
        rlAllDay.setVisibility(state == SchedulerStateView.SchedulerState.ON ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes the values of the picker page shown back into the editor.
     */
    private void readSelectPage() {
        // Only the start-time and duration pages carry values; the repeat boxes are read directly
        // when saving.
        switch (vSchedFlipper.getDisplayedChild()) {
            case SchedulerScreenType.START_TIME:
                // Hour 7 and minute 30 give 450.
                startMinuteOfDay = startHour.getCurrentItemPosition() * 60 + startMinute.getCurrentItemPosition();
                tvSchedEditStartTime.setText(getStartTimeText());
                break;
            case SchedulerScreenType.DURATION:
                durationMinutes = startDurationHour.getCurrentItemPosition() * 60 + startDurationMinute.getCurrentItemPosition();
                // Refreshes the state view with the new duration text.
                schedulerStateView.resetState(presenter.getSchedulerState(), getDurationText(), false);
                break;
        }
    }

    /**
     * An "off" schedule switches the box off at its start time (the sleep minute); "on" and
     * "duration" switch it on at the wake-up minute, and a duration ends at the sleep minute.
     */
    private void readEditor() {
        SchedulerStateView.SchedulerState state = presenter.getSchedulerState();
        editedSchedule.schedule_type = state.name().toLowerCase(Locale.ENGLISH);
        // minute_wakeup is written even for an "off" schedule; showEditor reads minute_sleep for
        // those.
        editedSchedule.minute_wakeup = startMinuteOfDay;
        // Wraps past midnight: a start of 1380 (23:00) with 120 minutes gives 1500 % 1440 = 60
        // (01:00). For any other state the sleep minute equals the start.
        editedSchedule.minute_sleep = state == SchedulerStateView.SchedulerState.DURATION ? (startMinuteOfDay + durationMinutes) % (24 * 60) : startMinuteOfDay;
        TypeFaceCheckBox[] repeats = getRepeatCheckBoxes();
        boolean[] days = new boolean[7];
        for (int i = 0; i < repeats.length; i++) {
            // Places each box's state at its Calendar day minus 1, giving a Sunday-first array
            // whatever the display order.
            days[getDayOfCheckBox(i) - 1] = repeats[i].isChecked();
        }
        WeekDaysDto weekdays = new WeekDaysDto();
        weekdays.sun = days[0];
        weekdays.mon = days[1];
        weekdays.tue = days[2];
        weekdays.wed = days[3];
        weekdays.thu = days[4];
        weekdays.fri = days[5];
        weekdays.sat = days[6];
        editedSchedule.weekdays = weekdays;
        editedSchedule.box_mode = presenter.getValrarelMode().asStrValue();
        editedSchedule.interval = switchSchedEditInterval.isChecked();
        // Shuffle is sent as false outside the diffuser mode, whatever the switch shows.
        editedSchedule.shuffle = presenter.isDiffuser() && switchSchedEditShuffle.isChecked();
        // The seek bar's volume is sent in both modes.
        editedSchedule.fan_volume = fanVolume.getProgress();
        // The favorite is sent only in the diffuser mode and when the selected position is above
        // 0; otherwise it is null.
        editedSchedule.favorite_id = presenter.isDiffuser() && familyAdapter.getSelectedPosition() > 0 ? familyAdapter.getSelectedFamilyMember().getId() : null;
    }

    private TypeFaceCheckBox[] getRepeatCheckBoxes() {
        return new TypeFaceCheckBox[]{cbSchedRepeat1, cbSchedRepeat2, cbSchedRepeat3, cbSchedRepeat4, cbSchedRepeat5, cbSchedRepeat6, cbSchedRepeat7};
    }

    /**
     * The Calendar day (Sunday 1 .. Saturday 7) of a repeat box, starting on the locale's first day.
     */
    private int getDayOfCheckBox(int index) {
        // With Monday first, index 0 gives (0 + 1) % 7 + 1 = 2 (Monday) and index 6 gives 7 % 7 +
        // 1 = 1 (Sunday). Otherwise index 0 is 1 (Sunday).
        return ValrarelApp.isMondayFirstWeekDay() ? (index + 1) % 7 + 1 : index + 1;
    }

    private boolean[] toDays(WeekDaysDto weekdays) {
        // No weekdays means no day is checked, shown as "once only".
        if (weekdays == null) {
            return new boolean[7];
        }
        // Sunday first, so each day's index is its Calendar day minus 1.
        return new boolean[]{weekdays.sun, weekdays.mon, weekdays.tue, weekdays.wed, weekdays.thu, weekdays.fri, weekdays.sat};
    }

    private String getRepeatsText() {
        List<String> days = new ArrayList<>();
        TypeFaceCheckBox[] repeats = getRepeatCheckBoxes();
        for (int i = 0; i < repeats.length; i++) {
            if (repeats[i].isChecked()) {
                days.add(HelperUtils.dayToString(getDayOfCheckBox(i)));
            }
        }
        // No days gives the once-only text and all seven give the everyday text. Anything else
        // lists the checked days in box order, separated by bullets.
        if (days.isEmpty()) {
            return getString(R.string.once_only);
        }
        return days.size() == 7 ? getString(R.string.everyday) : TextUtils.join(" \u2022 ", days);
    }

    private String getStartTimeText() {
        return CalendarUtils.getTimeBySystemFormat(toDate(startMinuteOfDay).getTime());
    }

    private String getDurationText() {
        return CalendarUtils.toDurationString(toDate(durationMinutes).getTime());
    }

    /**
     * Adds the minutes to the calendar left by CalendarUtils.reset. The start time and the
     * duration are both formatted from the result.
     */
    private static Calendar toDate(int minuteOfDay) {
        Calendar calendar = Calendar.getInstance();
        CalendarUtils.reset(calendar);
        calendar.add(Calendar.MINUTE, minuteOfDay);
        return calendar;
    }

    private static int valueOf(Integer minutes) {
        // A missing value counts as 0.
        return minutes == null ? 0 : minutes;
    }

    private static List<String> getNumbers(int count) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Two digits with an English locale, so item i reads "00" to "59" in ASCII digits on
            // every device.
            numbers.add(String.format(Locale.ENGLISH, "%02d", i));
        }
        return numbers;
    }
}
