/*
 * Request body carrying the session token for deleting the account.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class DeleteAccountDto extends BaseDTO {

    public String token;
    public DeleteAccountDto(String token)
    {
        this.token=token;
    }
}
