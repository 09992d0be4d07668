/*
 * Parses a read-notification reply with the app-wide Gson and adds nothing to BaseResponse's
 * status fields.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

public class ReadPushNotificationResponse extends BaseResponse {

    public static ReadPushNotificationResponse fromJson(String json) {
        return ValrarelApp.getGson().fromJson(json, ReadPushNotificationResponse.class);
    }

}
