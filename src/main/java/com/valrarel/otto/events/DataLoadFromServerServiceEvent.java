/*
 * Pairs a DataLoadServiceEventType with an optional payload of any type. The two-argument
 * constructor sets both fields; the one-argument constructor sets only the type.
 */
package com.valrarel.otto.events;

import com.valrarel.enums.DataLoadServiceEventType;

public class DataLoadFromServerServiceEvent {
    private DataLoadServiceEventType dataLoadServiceEventType;
    private Object info;

    public DataLoadFromServerServiceEvent(DataLoadServiceEventType dataLoadServiceEventType, Object info) {
        this.dataLoadServiceEventType = dataLoadServiceEventType;
        this.info = info;
    }

    public DataLoadServiceEventType getDataLoadServiceEventType() {
        return dataLoadServiceEventType;
    }

    /**
     * Returns Object, so the caller must cast it to whatever type the sender stored.
     */
    public Object getInfo() {
        return info;
    }

    /**
     * Leaves info null, so getInfo returns null for events built this way.
     */
    public DataLoadFromServerServiceEvent(DataLoadServiceEventType dataLoadServiceEventType) {

        this.dataLoadServiceEventType = dataLoadServiceEventType;
    }
}
