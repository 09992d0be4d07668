/*
 * Response carrying a list of push notification messages, parsed by the shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.PushNotificationMessageData;

import java.util.List;

public class GetPushNotificationsResponse extends BaseResponse {

    /**
     * Returns the stored list directly. Because the field is also public, callers can reach it
     * either way.
     */
    public List<PushNotificationMessageData> getData() {
        return data;
    }

    public List<PushNotificationMessageData> data;

    public static GetPushNotificationsResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetPushNotificationsResponse.class);
    }
}
