package com.valrarel.otto.events;

/**
 * Asks for the fan speeds shown on the sliders to be sent to the box. The name is not read.
 */
public class SetFanSpeedsEvent {
    private String name;

    public SetFanSpeedsEvent(String name) {
        this.name = name;
    }
}
