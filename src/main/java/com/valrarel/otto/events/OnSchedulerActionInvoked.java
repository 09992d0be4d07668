/*
 * Wraps one SchedActionType value, set by the constructor and read through getType.
 */
package com.valrarel.otto.events;

import com.valrarel.enums.SchedActionType;

public class OnSchedulerActionInvoked {
    private SchedActionType type;

    public OnSchedulerActionInvoked(SchedActionType type) {
        this.type = type;
    }

    public SchedActionType getType() {
        return type;
    }
}
