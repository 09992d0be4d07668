/*
 * Response whose private data holds the push notification totals. Gson fills it in fromJson, and
 * getData only reads it.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.PushNotificationTotalsData;

public class GetPushNotificationTotalsResponse extends BaseResponse {

    public PushNotificationTotalsData getData() {
        return data;
    }

    private PushNotificationTotalsData data;

    public static GetPushNotificationTotalsResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetPushNotificationTotalsResponse.class);
    }
}
