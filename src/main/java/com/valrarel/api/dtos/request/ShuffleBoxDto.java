/*
 * Request that turns shuffle on or off for the device with the given key.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class ShuffleBoxDto extends BaseDTO {

    public String token;

    public boolean shuffle;

    public int device_key;

    /**
     * The argument order puts device_key before shuffle, which differs from the field order.
     */
    public ShuffleBoxDto(String token, int device_key, boolean shuffle) {
        this.token = token;
        this.shuffle = shuffle;
        this.device_key = device_key;
    }
}
