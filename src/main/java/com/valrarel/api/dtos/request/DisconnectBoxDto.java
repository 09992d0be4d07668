/*
 * Request body that names, by device_key, the box to disconnect.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class DisconnectBoxDto extends BaseDTO {
    public String token;
    public int device_key;

    public DisconnectBoxDto(String token, int device_key) {
        this.token = token;
        this.device_key = device_key;
    }
}
