/*
 * Wraps one boolean connection result, set at construction and read through isConnectedToValrarel.
 */
package com.valrarel.otto.events;

public class ValrarelWifiConnectionResultEvent {
    private boolean isConnected;

    public ValrarelWifiConnectionResultEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isConnectedToValrarel() {
        return isConnected;
    }
}
