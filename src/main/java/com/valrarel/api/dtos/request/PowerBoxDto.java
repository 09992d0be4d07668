/*
 * Request body turning the box given by device_key on or off through the power flag.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class PowerBoxDto extends BaseDTO {
    public String token;
    public boolean power;
    public int device_key;

    /**
     * Parameter order is (token, device_key, power), which differs from the field order.
     */
    public PowerBoxDto(String token, int device_key, boolean power) {
        this.token = token;
        this.power = power;
        this.device_key = device_key;
    }
}
