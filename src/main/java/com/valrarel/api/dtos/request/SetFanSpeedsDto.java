/*
 * Request body for setting fan speeds, holding the token, device_key and a list of FansDto
 * settings behind getters and setters.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseDTO;
import com.valrarel.models.FansDto;

import java.util.List;

public class SetFanSpeedsDto extends BaseDTO {
    private String token;
    private int device_key;
    private List<FansDto> settings;

    /**
     * Builds an instance from JSON with ValrarelApp.getGson(); apart from this, instances come
     * from the implicit no-argument constructor and the setters.
     */
    public static SetFanSpeedsDto fromJson(String json) {
        return ValrarelApp.getGson().fromJson(json, SetFanSpeedsDto.class);
    }

    public int getDevice_key() {
        return device_key;
    }

    public List<FansDto> getSettings() {
        return settings;
    }

    public String getToken() {
        return token;
    }

    public void setDevice_key(int device_key) {
        this.device_key = device_key;
    }

    /**
     * Stores the list reference as given, without copying.
     */
    public void setSettings(List<FansDto> settings) {
        this.settings = settings;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
