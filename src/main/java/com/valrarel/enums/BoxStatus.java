/*
 * Represents a box's power state as OFF, ON or OFFLINE, with int codes equal to ordinals and
 * predicate helpers.
 */
package com.valrarel.enums;

public enum BoxStatus {
    OFF(0),
    ON(1),
    OFFLINE(2);

    private int value;

    private BoxStatus(int status) {
        this.value = status;
    }

    /**
     * Looks up by ordinal, so any index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public static BoxStatus findByInt(int index) {
        return BoxStatus.values()[index];
    }

    public int getValue() {
        return value;
    }

    public boolean isNotON() {
        return this != ON;
    }

    public boolean isNotOffline() {
        return this != OFFLINE;
    }

    public boolean isOffline() {
        return this == OFFLINE;
    }

    public boolean isOn() {
        return this == ON;
    }

}
