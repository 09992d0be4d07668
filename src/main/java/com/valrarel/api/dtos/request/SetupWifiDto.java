/*
 * Request body that sends Wi-Fi network credentials for one device under a token. It can be built
 * from arguments or restored from JSON through fromJson.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseDTO;

public class SetupWifiDto extends BaseDTO {

    public String token;

    public int device_key;
    public String ssid;
    public String password;

    public SetupWifiDto(String token,
                        int device_key,String ssid,String password) {
        this.token = token;
        this.device_key = device_key;
        this.ssid = ssid;
        this.password = password;
    }

    /**
     * Parses with the app's shared Gson instance. Keys missing from the text leave fields null, or
     * 0 for device_key.
     */
    public static SetupWifiDto fromJson(String serializedtxt){
        return ValrarelApp.getGson().fromJson(serializedtxt,SetupWifiDto.class);
    }
}
