/*
 * Response that declares no fields of its own, so parsing fills only what BaseResponse declares.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

public class DeletePushNotificationResponse extends BaseResponse {

    public static DeletePushNotificationResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, DeletePushNotificationResponse.class);
    }
}
