/*
 * Request body with the session token to fetch the demo account's video URL.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetDemoAccountVideoUrlDto extends BaseDTO {
    public String token;
    public GetDemoAccountVideoUrlDto(String token)
    {
        this.token=token;
    }
}
