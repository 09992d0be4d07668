/*
 * Request body for one box by device_key; the constructor always sets request_ssid to true.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetBoxDto extends BaseDTO {
    public String token;
    /**
     * Boxed so it can hold null, but the only constructor always assigns it.
     */
    public Integer device_key = null;
    public boolean request_ssid;

    public GetBoxDto(String token, int device_key) {
        this.token = token;
        this.device_key = device_key;
        this.request_ssid = true;
    }
}
