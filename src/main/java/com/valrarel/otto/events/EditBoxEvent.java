package com.valrarel.otto.events;

/**
 * Posted when a slider other than the main-config ones stops. It is a SetBoxEvent, so the
 * subscriber of SetBoxEvent (MainConfigFragment) sends the edited box.
 */
public class EditBoxEvent extends SetBoxEvent {
    private String name;

    public EditBoxEvent(String name) {
        this.name = name;
    }
}
