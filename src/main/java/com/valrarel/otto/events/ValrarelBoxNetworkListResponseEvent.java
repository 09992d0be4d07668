/*
 * Wraps one int status code, set at construction and read through getStatus_code.
 */
package com.valrarel.otto.events;

public class ValrarelBoxNetworkListResponseEvent {
    private int status_code;

    public ValrarelBoxNetworkListResponseEvent(int status_code) {
        this.status_code = status_code;
    }

    public int getStatus_code() {
        return status_code;
    }
}
