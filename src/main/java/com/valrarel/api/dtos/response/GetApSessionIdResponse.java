package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

public class GetApSessionIdResponse extends BaseResponse {

    /**
     * The data key holds the access-point session id as a plain string.
     */
    public String data;

    public static GetApSessionIdResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetApSessionIdResponse.class);
    }
}
