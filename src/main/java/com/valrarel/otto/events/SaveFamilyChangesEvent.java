package com.valrarel.otto.events;

/**
 * Asks for the adjusted settings to be saved as a family (favorite) under the given name.
 */
public class SaveFamilyChangesEvent {
    private String name;

    public SaveFamilyChangesEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
