/*
 * Request body pairing a token with a password for a password reset.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class ResetPassDto extends BaseDTO {
    public String token;
    public String password;
    public ResetPassDto(String token, String password)
    {
        this.token=token;
        this.password=password;
    }

}
