package com.valrarel.fragments.schedules;

import com.valrarel.enums.ValrarelMode;
import com.valrarel.views.SchedulerStateView;

/**
 * Holds the scheduler's mode, state and read-only flag between screen updates.
 */
class SchedulerPresenter {
    private boolean diffuserPurifierIsReadOnly;
    private SchedulerStateView.SchedulerState schedulerState;
    private ValrarelMode valrarelMode;

    public ValrarelMode getValrarelMode() {
        return valrarelMode;
    }

    public void setValrarelMode(ValrarelMode valrarelMode) {
        this.valrarelMode = valrarelMode;
    }

    public SchedulerStateView.SchedulerState getSchedulerState() {
        return schedulerState;
    }

    /**
     * Set the value of the current diffuser / purifier
     */
    public void setSchedulerState(SchedulerStateView.SchedulerState schedulerState) {
        this.schedulerState = schedulerState;
    }

    public boolean isDiffuserPurifierIsReadOnly() {
        return diffuserPurifierIsReadOnly;
    }

    /**
     * Set whether the selection of diffuser / purifier is read only
     *
     * @param diffuserPurifierIsReadOnly Schedulers diffuser / purifier read only state.
     */
    public void setDiffuserPurifierIsReadOnly(boolean diffuserPurifierIsReadOnly) {
        this.diffuserPurifierIsReadOnly = diffuserPurifierIsReadOnly;
    }

    /**
     * Get if the current mode is diffuser
     *
     * @return True if mode is diffuser. False otherwise.
     */
    public boolean isDiffuser() {
        // setValrarelMode must be called before this and isPurifier. A null mode throws a
        // NullPointerException.
        return valrarelMode.isDiffuser();
    }

    /**
     * Get if the current mode is purifier
     *
     * @return True if mode is purifier. False otherwise.
     */
    public boolean isPurifier() {
        return valrarelMode.isPurifier();
    }
}
