/*
 * Request body with the session token to fetch the Wi-Fi regulation.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetWifiRegulationDto extends BaseDTO {
    public String token;

    public GetWifiRegulationDto(String token) {
        this.token = token;
    }
}
