/*
 * Request body pairing the session token with a mac_address for a hotspot devices request.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetHotSpotDevicesDto extends BaseDTO {
    public String token;
    public String mac_address;
    public GetHotSpotDevicesDto(String token, String mac_address)
    {
        this.token=token;
        this.mac_address=mac_address;
    }
}
