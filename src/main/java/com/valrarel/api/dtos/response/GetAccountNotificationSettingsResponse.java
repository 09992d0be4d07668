/*
 * Response carrying the account's notification settings, parsed from JSON by the shared Gson
 * instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.NotificationsData;

public class GetAccountNotificationSettingsResponse extends BaseResponse {

    /**
     * Private and without a setter, so only Gson's reflective parse fills it.
     */
    private NotificationsData data;


    public static GetAccountNotificationSettingsResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetAccountNotificationSettingsResponse.class);
    }

    public NotificationsData getData() {
        return data;
    }
}
