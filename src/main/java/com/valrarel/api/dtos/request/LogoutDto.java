/*
 * Request body with the session token for logout.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class LogoutDto extends BaseDTO {
    public String token;
    public LogoutDto(String token)
    {
        this.token=token;
    }
}
