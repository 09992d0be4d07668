package com.valrarel.otto.events;

public class SetSaveButtonStateEvent {
    private boolean toolbar;

    public SetSaveButtonStateEvent(boolean toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Returns the toolbar flag given to the constructor or setEnabled.
     */
    public boolean isEnabled() {
        return toolbar;
    }

    public void setEnabled(boolean toolbar) {
        this.toolbar = toolbar;
    }
}
