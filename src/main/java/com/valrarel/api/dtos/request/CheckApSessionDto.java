/*
 * Request body pairing the session token with an access-point session id to check.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class CheckApSessionDto extends BaseDTO {
    public String token;
    public String ap_session_id;
    public CheckApSessionDto(String token, String ap_session_id)
    {
        this.token=token;
        this.ap_session_id=ap_session_id;
    }
}
