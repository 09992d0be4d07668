/*
 * Request body with the token and device_key, asking whether that box is online.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class IsOnlineDto extends BaseDTO {
    public String token;
    public int device_key;
    public IsOnlineDto(String token, int device_key)
    {
        this.token=token;
        this.device_key=device_key;
    }
}
