/*
 * Response whose data holds an IsOnlineObject, parsed by the app's shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.IsOnlineObject;

public class IsOnlineResponse extends BaseResponse  {

    public IsOnlineObject data;

    public static IsOnlineResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, IsOnlineResponse.class);
    }
}
