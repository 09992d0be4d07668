/*
 * Maps a battery percentage onto four levels, each storing an int code equal to its ordinal.
 */
package com.valrarel.enums;

public enum BatteryStatus {
    Ok(0),
    Low20(1),
    Low10(2),
    Empty(3);

    private int value;

    private BatteryStatus(int status) {
        this.value = status;
    }

    /**
     * Thresholds are exclusive: 21 gives Ok, 20 gives Low20, 10 gives Low10, and 0 or any negative
     * gives Empty.
     */
    public static BatteryStatus get(int batteryLevel) {
        if (batteryLevel > 20) {
            return Ok;
        } else if (batteryLevel > 10) {
            return Low20;
        } else if (batteryLevel > 0) {
            return Low10;
        } else {
            return Empty;
        }
    }

    /**
     * Any ordinal outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public static BatteryStatus findByOrdinal(int ordinal) {
        return BatteryStatus.values()[ordinal];
    }

    public int getValue() {
        return value;
    }
}
