/*
 * Describes a Wi-Fi network, mapping the JSON keys ssid, password, icon and is_secure onto
 * Java-style field names.
 */
package com.valrarel.api.dtos.subs;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvailableNetworkData implements Serializable {
    @SerializedName(value = "ssid")
    private String name;
    @SerializedName(value = "password")
    private String password;
    @SerializedName(value = "icon")
    private NetworkStrength strength;
    @SerializedName(value = "is_secure")
    private boolean isSecure;

    public AvailableNetworkData(String name, String password) {
        this.name = name;
        this.password = password;
        // A null password counts as secure and only an empty one counts as open: "" gives false,
        // while "abc" or null gives true.
        this.isSecure = password == null || password.length() > 0;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public NetworkStrength getStrength() {
        return strength;
    }

    public boolean isSecure() {
        return isSecure;
    }

    /**
     * Gson matches icon values against these constant names.
     */
    public enum NetworkStrength {
        low,
        medium,
        high
    }
}
