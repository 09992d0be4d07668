package com.valrarel.models;

import androidx.annotation.StringRes;

/**
 * One row of the interval type list: the type's name as a string resource, the type, and whether
 * it is the selected one.
 */
public class IntervalTypeAndStateModel {

    @StringRes
    private int name;
    private boolean enabled;
    private int type;

    public IntervalTypeAndStateModel(@StringRes int name, boolean enabled, int type) {
        this.name = name;
        this.enabled = enabled;
        this.type = type;
    }

    @StringRes
    public int getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }
}
