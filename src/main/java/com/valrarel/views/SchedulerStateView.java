/*
 * Three-way scheduler switch (on, off, duration) backed by a radio group in the bound layout. It
 * tracks the selection in currentState and reports changes to one listener. User taps go through
 * the group listener to setOn, setOff or setDuration, which notify only when the state actually
 * changes. resetState sets the state from code: it updates currentState before checking the
 * button, so the group listener sees no change, and callCallback decides whether the listener
 * hears about it.
 */
package com.valrarel.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrarel.R;
import com.valrarel.databinding.SchedulerStateViewBinding;

import java.util.Locale;

public class SchedulerStateView extends ConstraintLayout {
    /**
     * Starts as NOTHING, so the first tap on any of the three buttons counts as a change and is
     * reported.
     */
    private SchedulerState currentState;
    private int onRes = R.string.state_on;
    private int offRes = R.string.state_off;
    private int durationRes = R.string.duration;
    SchedulerStateViewBinding binding;
    /**
     * Must be set before any change is reported, because the set methods and resetState call it
     * directly.
     */
    private OnCheckedChangeListener checkedChangeListener;

    public enum SchedulerState {
        /**
         * NOTHING means no selection and is what getByName falls back to.
         */
        ON, OFF, DURATION, NOTHING;

        public static SchedulerState getByName(String name) {
            SchedulerState[] values = SchedulerState.values();
            for (SchedulerState state : values) {
                // Only the lowercase name matches: "duration" gives DURATION, but "Duration" or
                // null gives NOTHING.
                if (state.name().toLowerCase(Locale.ENGLISH).equals(name)) {
                    return state;
                }
            }
            return NOTHING;
        }

        /**
         * Returns true for NOTHING as well as for ON and DURATION.
         */
        public boolean isNotOff() {
            return this != SchedulerState.OFF;
        }
    }

    public SchedulerStateView(Context context) {
        super(context);
        initView();
    }

    private SpannableString getSpannable(String str) {
        SpannableString content = new SpannableString(str);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), 0);
        return content;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SchedulerState schedulerState);
    }

    private void initView() {
        // Attaches the inflated layout straight to this view, so no separate addView is needed.
        binding = SchedulerStateViewBinding.inflate(LayoutInflater.from(getContext()),this,true);
        currentState = SchedulerState.NOTHING;
        binding.rgSchedulerState.setOnCheckedChangeListener((group, checkedId) -> {
            // Checked ids other than the three buttons are ignored.
            switch (checkedId) {
                case R.id.tvSchedOn:
                    setOn();
                    break;
                case R.id.tvSchedOff:
                    setOff();
                    break;
                case R.id.tvSchedDuration:
                    setDuration();
                    break;
            }
        });
    }

    /**
     * Like on and off, this notifies only when entering DURATION, which also restores the default
     * label.
     */
    private void setDuration() {
        if (currentState != SchedulerState.DURATION) {
            binding.tvSchedDuration.setText(durationRes);
            currentState = SchedulerState.DURATION;
            checkedChangeListener.onCheckedChanged(SchedulerState.DURATION);
        }
    }

    /**
     * The state is set before setChecked, so the group listener's setDuration sees DURATION, keeps
     * the given name instead of the default label and sends no callback.
     */
    private void setDurationAndDisableOthers(String name) {
        binding.tvSchedDuration.setText(name);
        currentState = SchedulerState.DURATION;
        binding.tvSchedDuration.setChecked(true);
    }

    private void setOff() {
        if (currentState != SchedulerState.OFF) {
            currentState = SchedulerState.OFF;
            checkedChangeListener.onCheckedChanged(SchedulerState.OFF);
        }
    }

    private void setOffAndDisableOthers() {
        currentState = SchedulerState.OFF;
        // Restores the default duration label, which setDurationAndDisableOthers may have replaced
        // with a given name.
        binding.tvSchedDuration.setText(getContext().getString(durationRes));
        binding.tvSchedOff.setChecked(true);
    }

    private void setOn() {
        if (currentState != SchedulerState.ON) {
            currentState = SchedulerState.ON;
            checkedChangeListener.onCheckedChanged(SchedulerState.ON);
        }
    }

    private void setOnAndDisableOthers() {
        currentState = SchedulerState.ON;
        binding.tvSchedDuration.setText(getContext().getString(durationRes));
        binding.tvSchedOn.setChecked(true);
    }

    public SchedulerState getCurrentState() {
        return this.currentState;
    }

    public boolean isDuration() {
        return this.currentState == SchedulerState.DURATION;
    }

    public boolean isoff() {
        return this.currentState == SchedulerState.OFF;
    }

    /**
     * For NOTHING no case matches, so the view stays as it is, yet the listener is still called
     * with NOTHING when callCallback is true. Example: resetState(ON, null, false) while OFF
     * checks the on button without notifying.
     */
    public void resetState(SchedulerState state, String name, boolean callCallback) {
        switch (state) {
            case ON:
                setOnAndDisableOthers();
                break;
            case OFF:
                setOffAndDisableOthers();
                break;
            case DURATION:
                setDurationAndDisableOthers(name);
                break;
        }
        if (callCallback) {
            checkedChangeListener.onCheckedChanged(state);
        }
    }

    public SchedulerStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SchedulerStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setCheckedChangeListener(OnCheckedChangeListener mCheckedChangeListener) {
        this.checkedChangeListener = mCheckedChangeListener;
    }

    public interface OnDurationClickListener{
        void onClick();
    }

    private OnDurationClickListener durationClickListener;
    public void setDurationClickListener(OnDurationClickListener durationClickListener){
        this.durationClickListener=durationClickListener;
        // Clicks are handled apart from the group's checked change, so a tap on the duration
        // button can reach both this listener and setDuration.
        this.binding.tvSchedDuration.setOnClickListener(v -> durationClickListener.onClick());
    }

    public void setDurationTime(String durationTime){
        // Changes only the label; currentState and the radio selection stay as they are. The next
        // setOnAndDisableOthers or setOffAndDisableOthers puts the default label back.
        binding.tvSchedDuration.setText(durationTime);
    }
    public void setSelectedDurationTime(String durationTime){
        binding.tvSchedDuration.setText(durationTime);
    }
}
