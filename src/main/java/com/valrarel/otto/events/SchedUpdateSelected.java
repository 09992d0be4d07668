/*
 * Wraps one int type, set by the constructor; there is no setter.
 */
package com.valrarel.otto.events;

public class SchedUpdateSelected {
    private int type;
    public SchedUpdateSelected(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
