/*
 * Request body with the session token to fetch capsule types.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetCapsuleTypesDto extends BaseDTO {
    public String token;
    public GetCapsuleTypesDto(String token)
    {
        this.token=token;
    }
}
