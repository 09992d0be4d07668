/*
 * Response whose data is a single string, parsed by the app's shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

public class GetDeviceUuidResponse extends BaseResponse {

    public String data;

    public static GetDeviceUuidResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetDeviceUuidResponse.class);
    }
}
