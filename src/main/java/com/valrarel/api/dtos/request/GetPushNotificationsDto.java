/*
 * Request body with the session token to fetch push notifications.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetPushNotificationsDto extends BaseDTO {
    public String token;
    public GetPushNotificationsDto(String token)
    {
        this.token=token;
    }
}
