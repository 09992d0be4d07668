/*
 * Request body marking the push notification with the given id as read.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class ReadPushNotificationDto extends BaseDTO {
    public String token;
    public String id;
    public ReadPushNotificationDto(String token, String id)
    {
        this.token=token;
        this.id=id;
    }
}
