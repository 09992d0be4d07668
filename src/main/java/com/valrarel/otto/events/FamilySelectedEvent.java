package com.valrarel.otto.events;

/**
 * A tap on a family (favorite) in the list; the position past the last family is the plus tile.
 */
public class FamilySelectedEvent {
    private int position;

    public FamilySelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
