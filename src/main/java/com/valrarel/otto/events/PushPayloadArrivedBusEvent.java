/*
 * Wraps one BasePayload in a final field, so the reference cannot be reassigned after
 * construction. getPayload returns that same reference.
 */
package com.valrarel.otto.events;

import com.valrarel.notifications.gcm.payload.BasePayload;

public class PushPayloadArrivedBusEvent {
    private final BasePayload payload;

    public PushPayloadArrivedBusEvent(BasePayload payload) {
        this.payload = payload;
    }

    public BasePayload getPayload() {
        return payload;
    }
}
