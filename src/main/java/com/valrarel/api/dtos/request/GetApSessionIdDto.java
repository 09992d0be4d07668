/*
 * Request body with the session token to request an access-point session id.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetApSessionIdDto extends BaseDTO {
    public String token;

    public GetApSessionIdDto(String token) {
        this.token = token;
    }
}
