/*
 * Request body with the session token to fetch interval types.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetIntervalTypesDto extends BaseDTO {
    public String token;
    public GetIntervalTypesDto(String token)
    {
        this.token=token;
    }
}
