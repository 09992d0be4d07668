/*
 * Wraps a single wifi_regulation_type integer that is set at construction and can be changed
 * through the setter. It is Serializable, so it can travel through Java serialization.
 */
package com.valrarel.api.dtos.subs;

import java.io.Serializable;

public class WifiRegulationData implements Serializable {
    private int wifi_regulation_type;

    public WifiRegulationData(int wifi_regulation_type) {
        this.wifi_regulation_type = wifi_regulation_type;
    }

    public int getWifi_regulation_type() {
        return wifi_regulation_type;
    }

    public void setWifi_regulation_type(int wifi_regulation_type) {
        this.wifi_regulation_type = wifi_regulation_type;
    }
}
