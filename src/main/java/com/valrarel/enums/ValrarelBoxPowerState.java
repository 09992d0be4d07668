/*
 * Derives a four-way power state for a box from its BoxStatus and its server-availability flag.
 */
package com.valrarel.enums;

import com.valrarel.models.ValrarelBox;

public enum ValrarelBoxPowerState {

    OFFLINE_AVAILABLE,

    OFFLINE_UNAVAILABLE,

    ONLINE_STANDBY,

    ONLINE_ON;

    /**
     * Availability only matters when the box is OFFLINE; OFF maps to ONLINE_STANDBY and ON falls
     * through to ONLINE_ON. A null box throws NullPointerException.
     */
    public static ValrarelBoxPowerState getState(final ValrarelBox valrarelBox) {
        if (valrarelBox.getBoxStatus() == BoxStatus.OFFLINE && valrarelBox.isAvailable_for_server()) {
            return OFFLINE_AVAILABLE;
        } else if (valrarelBox.getBoxStatus() == BoxStatus.OFFLINE && !valrarelBox.isAvailable_for_server()) {
            return OFFLINE_UNAVAILABLE;
        } else if (valrarelBox.getBoxStatus() == BoxStatus.OFF) {
            return ONLINE_STANDBY;
        } else {
            return ONLINE_ON;
        }
    }
}
