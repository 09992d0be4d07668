/*
 * Describes a slider change as a value, a colour code, an index and an enabled flag. Value, colour
 * and index have setters and can change after construction, while enabled is fixed by the
 * constructor.
 */
package com.valrarel.otto.events;

import java.util.Locale;

public class SliderChangedEvent {
    private int color;
    private int value;
    private int index;
    private boolean enabled;
    private boolean fromFavoriteScreen;

    /**
     * The parameter order is value, color, index, enabled, which differs from the field order.
     * Swapping value and color still compiles, because both are int.
     */
    public SliderChangedEvent(int value, int color, int index, boolean enabled) {
        this.color = color;
        this.value = value;
        this.index = index;
        this.enabled = enabled;
        this.fromFavoriteScreen=false;
    }

    public int getColor() {
        return color;
    }

    public int getIndex() {
        return index;
    }

    public int getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps the output the same on any device locale. With value 40, color 2
        // and index 1 it gives "SliderChangedEvent: Value -> 40, Color -> 2, Index -> 1"; a
        // subclass prints its own simple name, and enabled is not printed.
        return String.format(Locale.ENGLISH, "%s: Value -> %s, Color -> %s, Index -> %s", getClass().getSimpleName(), value, color, index);
    }

}
