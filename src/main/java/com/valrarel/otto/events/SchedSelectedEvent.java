/*
 * Carries a scheduler index, its SchedulerModel and a delete flag. The fields are package-private,
 * so code in this package can read them without the getters.
 */
package com.valrarel.otto.events;

import com.valrarel.models.SchedulerModel;

public class SchedSelectedEvent {
    int schedIndex;
    SchedulerModel schedModel;
    boolean deleteAction;

    /**
     * Leaves deleteAction at Java's default of false, so isDeleteAction returns false.
     */
    public SchedSelectedEvent(int schedIndex, SchedulerModel schedModel) {
        this.schedIndex = schedIndex;
        this.schedModel = schedModel;
    }

    public int getSchedIndex() {
        return schedIndex;
    }

    public SchedulerModel getSchedModel() {
        return schedModel;
    }

    public boolean isDeleteAction() {
        return deleteAction;
    }

    /**
     * Sets all three fields, including an explicit delete flag.
     */
    public SchedSelectedEvent(int schedIndex, SchedulerModel schedModel, boolean deleteAction) {
        this.schedIndex = schedIndex;
        this.schedModel = schedModel;
        this.deleteAction = deleteAction;
    }
}
