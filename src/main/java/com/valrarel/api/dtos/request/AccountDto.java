/*
 * Request body carrying only the session token for an account call.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class AccountDto extends BaseDTO {
    public String token;
    public AccountDto(String token)
    {
        this.token=token;
    }
}
