/*
 * Holds one boolean adjust flag. Unlike most events here, setAdjust lets it change after
 * construction.
 */
package com.valrarel.otto.events;

public class SetSaveButtonState2Event {
    private boolean adjust;

    public SetSaveButtonState2Event(boolean adjust) {
        this.adjust = adjust;
    }

    public boolean isAdjust() {
        return adjust;
    }

    public void setAdjust(boolean adjust) {
        this.adjust = adjust;
    }
}
