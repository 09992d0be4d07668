/*
 * Lets the user turn interval mode on or off for the current valrarel and pick one interval type,
 * keeping the screen in step with the state stored in Me. onCreate closes the screen when there is
 * no current valrarel. Otherwise it builds the list models on a worker thread and hands them to
 * init_ui on the UI thread. Toggling the switch or clicking a list item sends a
 * SetIntervalBoxRequest, and the reply arrives as a ResponseBusEvent. A successful reply writes
 * interval and type back to the current valrarel, and then the switch, list and info text are
 * redrawn from it. The switch is disabled on each toggle and enabled again when an error or an
 * interval-box reply arrives.
 */
package com.valrarel.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.valrarel.R;
import com.valrarel.adapters.IntervalTypesListAdapter;
import com.valrarel.adapters.VerticalDividerDecorationWithTopBottom;
import com.valrarel.api.ClientManager;
import com.valrarel.api.dtos.request.IntervalBoxDto;
import com.valrarel.api.dtos.response.IntervalBoxResponse;
import com.valrarel.api.requests.SetIntervalBoxRequest;
import com.valrarel.datamanagment.Me;
import com.valrarel.models.IntervalType;
import com.valrarel.models.IntervalTypeAndStateModel;
import com.valrarel.otto.events.IntervalsListItemClickedEvent;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.HelperUtils;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceTextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for turning interval mode on or off for the current valrarel and choosing its interval type.
 * Changes go to the server, and the stored state and the switch are updated from its response.
 */
public class IntervalActivity extends BaseActiveValrarelActivity {

    @BindView(R.id.rvIntervalList)
    RecyclerView rvIntervalList;

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.sbIntervalState)
    SwitchButton sbIntervalState;

    @BindView(R.id.rlInterval)
    RelativeLayout rlInterval;

    @BindView(R.id.tvIntervalInfo)
    TypeFaceTextView tvIntervalInfo;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.intervalTitle)
    TypeFaceTextView intervalTitle;

    /**
     * Assigned only in init_ui, so it stays null until the worker-built list has reached the UI
     * thread; onResponseReceived reads it on success.
     */
    IntervalTypesListAdapter intervalTypesListAdapter;

    /**
     * Set by init_runnable and run once on a new thread from onCreate.
     */
    private Runnable create_list;

    /**
     * Builds one model per interval type in Me, in the same order. An item is selected only when
     * interval mode is on and its type equals the current type, so nothing is selected while
     * interval mode is off. Example: interval on, current type 2, types [1, 2, 3] gives only the
     * second item selected. An empty type list gives an empty model list.
     */
    private List<IntervalTypeAndStateModel> create_types_list() {
        List<IntervalType> intervalTypes =
                Me.getMe().getIntervalTypes();

        int current_type = Me.getMe().getCurrentValrarel().getInterval_type();
        boolean current_state = Me.getMe().getCurrentValrarel().isInterval();

        List<IntervalTypeAndStateModel> intervalTypeAndStateModels =
                new ArrayList<>();
        for (IntervalType intervalType : intervalTypes) {
            @StringRes
            int textResId =
                    HelperUtils.getStringResByKeyword(intervalType.getKeyword());
            boolean selected =
                    current_state && current_type == intervalType.getType();

            intervalTypeAndStateModels.add(
                    new IntervalTypeAndStateModel(textResId, selected, intervalType.getType()));
        }

        return intervalTypeAndStateModels;
    }

    /**
     * Runs create_types_list on the calling thread, then posts init_ui to the UI thread with
     * runOnUiThread, because init_ui touches views.
     */
    private void init_runnable() {
        create_list = new Runnable() {
            @Override
            public void run() {
                final List list = create_types_list();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        init_ui(list);
                    }
                });
            }
        };
    }

    /**
     * Sets the switch and the visibility from the stored state before the listener is attached, so
     * this setChecked sends no request. It then shows the current type's minutes and attaches the
     * adapter, layout manager and divider decoration.
     */
    private void init_ui(List<IntervalTypeAndStateModel> intervalTypeAndStateModels) {
        boolean state = Me.getMe().getCurrentValrarel().isInterval();
        sbIntervalState.setChecked(state);

//            setting initial visibility according to interval state
        if (state) {
            setViewVisibility(View.VISIBLE);
        } else {
            setViewVisibility(View.INVISIBLE);
        }

//            adding listeners
        setSwitchButtonListener();
        setIntervalInfoText(Me.getMe().getCurrentValrarel().getInterval_type());

        intervalTypesListAdapter =
                new IntervalTypesListAdapter(intervalTypeAndStateModels);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvIntervalList.setLayoutManager(llm);
        rvIntervalList.setAdapter(intervalTypesListAdapter);
        rvIntervalList.addItemDecoration(
                new VerticalDividerDecorationWithTopBottom(this,
                        R.drawable.interval_list_divider,
                        R.drawable.interval_list_top_bottom,
                        ValrarelTheme.instance
                                .getBorderBgColor()));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interval);
        ButterKnife.bind(this);

        setToolbarAndThemeColors();

        // Everything below dereferences the current valrarel, so without one the screen closes at
        // once.
        if (Me.getMe().getCurrentValrarel() == null) {
            finish();
            return;
        }

        // Shows the stored state at once, before the list is ready; no listener is attached yet,
        // so no request goes out.
        sbIntervalState.setChecked(Me.getMe().getCurrentValrarel().isInterval());

        init_runnable();
        new Thread(create_list).start();
    }

    /**
     * Switch toggles pass a null type, while list clicks pass the clicked type with interval true;
     * the reply is handled in onResponseReceived under RequestIntervalBox.
     */
    private void sendIntervalBoxRequest(boolean interval,
                                        Integer interval_type) {
        ClientManager.getInstance().executeRequest(new SetIntervalBoxRequest(
                new IntervalBoxDto(
                        Me.getMe().getToken(), Me.getMe().getDeviceKey(),
                        interval, interval_type)
                        .toJson()));
    }

    /**
     * The info text changes right away, before the server answers; a failed reply does not reset
     * it.
     */
    @Subscribe
    public void onIntervalsListItemClickedEvent(IntervalsListItemClickedEvent intervalsListItemClickedEvent) {
        setIntervalInfoText(intervalsListItemClickedEvent.getType());
        sendIntervalBoxRequest(true, intervalsListItemClickedEvent.getType());
    }

    /**
     * If no type matches selectedType, both values stay 0; if several match, the last one wins.
     * Example: a type with work 25 and sleep 5 formats the details string with 25 and 5.
     */
    private void setIntervalInfoText(int selectedType) {
        int worktime = 0, sleeptime = 0;

        for (IntervalType intervalType : Me.getMe().getIntervalTypes()) {

            if (intervalType.getType() == selectedType) {
                sleeptime = intervalType.getSleep_minutes();
                worktime = intervalType.getWork_minutes();
            }
        }

        tvIntervalInfo.setText(getString(R.string.merhala_tv_interval_details, worktime, sleeptime));
    }

    /**
     * Each change disables the switch until a reply arrives. Checked shows the list and sends
     * (true, null); unchecked hides it and sends (false, null).
     */
    private void setSwitchButtonListener() {
        sbIntervalState.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        sbIntervalState.setEnabled(false);
                        Logger.AppLogger.e("sbIntervalState.setEnabled(false);");

//                        should send new toggle request
                        if (isChecked) {
                            setViewVisibility(View.VISIBLE);
                            sendIntervalBoxRequest(true, null);
                        } else {
                            setViewVisibility(View.INVISIBLE);
                            sendIntervalBoxRequest(false, null);
                        }
                    }
                });
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent busEvent) {
        // On error the stored state has not changed, so restoring puts the switch back where it
        // was before the toggle.
        if (busEvent.getError() != null) {
            restoreIntervalState();
            sbIntervalState.setEnabled(true);
            Logger.AppLogger.e("response event.getError()!=null");
            return;
        }

        // Only RequestIntervalBox is handled; other response types leave the switch as it is.
        switch (busEvent.getType()) {
            case RequestIntervalBox:
                IntervalBoxResponse intervalBoxResponse;
                try {
                    Logger.AppLogger.e("case RequestIntervalBox:");
                    intervalBoxResponse = IntervalBoxResponse.fromJson(busEvent.getResponse());
                    Logger.AppLogger.e(intervalBoxResponse.error_code + "");
                    // Only error code 0 updates the stored state; any other code leaves it as it
                    // was, so the restore below reverts the switch.
                    if (intervalBoxResponse.error_code == 0) {
                        Logger.AppLogger.e("intervalBoxResponse.error_code == 0");
                        Me.getMe().getCurrentValrarel().setInterval(intervalBoxResponse.getData().interval);
                        Me.getMe().getCurrentValrarel().setInterval_type(intervalBoxResponse.getData().interval_type);

//                        switching on/off according to last user toggle
                        sbIntervalState.setChecked(intervalBoxResponse.getData().interval);

//                        select the returned interval type in the list
                        if (intervalBoxResponse.getData().interval &&
                                intervalTypesListAdapter.changeEnabledInterval(intervalBoxResponse.getData().interval_type)) {
                            Logger.AppLogger.e("intervalTypesListAdapter.changeEnabledInterval(intervalBoxResponse.getData().interval_type");
                            setIntervalInfoText(intervalBoxResponse.getData().interval_type);
                        }
                    }
                } catch (Exception e) {
                    Logger.AppLogger.e("response Exception " + e);
                }
                Logger.AppLogger.e("sbIntervalState.setEnabled(true);");
                // Runs on success and on failure, so the switch and visibility always end up
                // matching the stored state.
                restoreIntervalState();
                sbIntervalState.setEnabled(true);
                break;
        }
    }

    /**
     * Shows the stored interval state on the switch and list without sending a request.
     */
    private void restoreIntervalState() {
        // Removes the listener around setChecked so this redraw does not fire onCheckedChanged,
        // which would disable the switch and send another request.
        boolean state = Me.getMe().getCurrentValrarel().isInterval();
        sbIntervalState.setOnCheckedChangeListener(null);
        sbIntervalState.setChecked(state);
        setSwitchButtonListener();
        setViewVisibility(state ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Called before the null check in onCreate, so the theme is applied even when the screen
     * closes at once.
     */
    private void setToolbarAndThemeColors() {

        setToolbarBackTextAndIcon(getString(R.string.merhala_toolbar_title_intervales), toolbar);
        setAppTheme(root);

        rlInterval.setBackgroundResource(ValrarelTheme.instance
                .getBottomTopBackgroundDrawableRes());

        intervalTitle.
                setTextColor(ValrarelTheme.instance.
                        getMainTextColor());

        tvIntervalInfo.
                setTextColor(ValrarelTheme.instance.
                        getMainTextColor());
    }

    /**
     * Only the list and the info text are hidden; the switch and the title stay visible.
     */
    private void setViewVisibility(int visibility) {
        rvIntervalList.setVisibility(visibility);
        tvIntervalInfo.setVisibility(visibility);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the page key to the server on every start, including a return from the
        // background.
        OnPageStartPostToServer("schedule_interval");
    }
}
