package com.valrarel.otto.events;

/**
 * A tap on an interval type in the interval list, with its position and its interval type.
 */
public class IntervalsListItemClickedEvent {
    private int position;
    private int type;

    public IntervalsListItemClickedEvent(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
