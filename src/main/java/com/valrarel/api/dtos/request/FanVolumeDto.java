/*
 * Request body setting fan_volume on the box given by device_key.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class FanVolumeDto extends BaseDTO {
    public String token;
    public int fan_volume;
    public int device_key;

    /**
     * Parameter order is (token, device_key, fan_volume), unlike the field order, so swapping the
     * two ints still compiles.
     */
    public FanVolumeDto(String token, int device_key, int fan_volume) {
        this.token = token;
        this.fan_volume = fan_volume;
        this.device_key = device_key;
    }
}
