/*
 * Request body with the session token to fetch the account's notification settings.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetAccountNotificationSettingsDto extends BaseDTO {
    public String token;

    public GetAccountNotificationSettingsDto(String token)
    {
        this.token=token;
    }
}
