package com.valrarel.otto.events;

public class SetSaveButtonStateBusEvent {
    private final boolean enable;

    public SetSaveButtonStateBusEvent(boolean enable) {
        this.enable = enable;
    }

    /**
     * Returns the enable flag passed to the constructor.
     */
    public boolean isEnabled() {
        return enable;
    }
}
