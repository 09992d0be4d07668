/*
 * Request body naming push notifications to delete by their ids, together with the session token.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

import java.util.List;

public class DeletePushNotificationDto extends BaseDTO {
    public String token;
    public List<String> ids;

    public DeletePushNotificationDto(String token, List<String> ids)
    {
        this.token=token;
        // Stores the caller's list reference without copying, so changes the caller makes to that
        // list before serialization show up in the request.
        this.ids=ids;
    }
}
