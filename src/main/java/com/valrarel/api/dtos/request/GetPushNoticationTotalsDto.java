/*
 * Request body with the session token to fetch push notification totals.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetPushNoticationTotalsDto extends BaseDTO {
    public String token;
    public GetPushNoticationTotalsDto(String token)
    {
        this.token=token;
    }
}
