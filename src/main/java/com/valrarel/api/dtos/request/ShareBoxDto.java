/*
 * Request to share the device with the given key under a session token.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class ShareBoxDto extends BaseDTO {

    public String token;

    public int device_key;

    public int usage_limit;

    public ShareBoxDto(String token, int device_key) {
        this.token = token;
        this.device_key = device_key;
        // Fixed at 1, because the constructor offers no way to pass another limit.
        this.usage_limit = 1;
    }
}
