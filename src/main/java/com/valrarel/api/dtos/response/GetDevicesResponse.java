/*
 * Response whose data is an int array. It is null when the JSON carries no data key.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

public class GetDevicesResponse extends BaseResponse {

    public int[] data;

    public static GetDevicesResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetDevicesResponse.class);
    }
}
