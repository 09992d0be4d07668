/*
 * Parses the reply to a notification-settings change. Gson fills the private data field by
 * reflection, and getData returns null when the reply has no data.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.NotificationsData;

public class SetAccountNotificationSettingResponse extends BaseResponse{

    private NotificationsData data;

    public NotificationsData getData() {
        return data;
    }

    public static SetAccountNotificationSettingResponse fromJson(String info)
    {
        return ValrarelApp.getGson().fromJson(info, SetAccountNotificationSettingResponse.class);
    }

}
