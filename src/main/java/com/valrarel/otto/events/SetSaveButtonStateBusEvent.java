package com.valrarel.otto.events;

public class SetSaveButtonStateBusEvent {
    private final boolean enable;

    public SetSaveButtonStateBusEvent(boolean enable) {
        this.enable = enable;
    }

    /**
     * Despite the name, this returns the enable flag passed to the constructor.
     */
    public boolean isAdjust() {
        return enable;
    }
}
