/*
 * Request body with the session token to fetch device settings.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetDeviceSettingsDto extends BaseDTO {
    public String token;

    public GetDeviceSettingsDto(String token) {
        this.token = token;
    }
}
