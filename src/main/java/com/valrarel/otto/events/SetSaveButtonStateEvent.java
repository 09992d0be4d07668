package com.valrarel.otto.events;

public class SetSaveButtonStateEvent {
    private boolean enabled;

    public SetSaveButtonStateEvent(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the enabled flag given to the constructor or setEnabled.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
