/*
 * Request body pairing the session token with an email_code.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class SetEmailCodeDto extends BaseDTO {
    public String token;
    public String email_code;
    public SetEmailCodeDto(String token, String email_code)
    {
        this.token=token;
        this.email_code=email_code;
    }

}
