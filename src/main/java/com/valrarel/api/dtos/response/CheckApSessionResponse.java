/*
 * Response wrapper holding basic info in a private data field. Lombok generates getData and
 * setData, and fromJson fills the field from JSON with the shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.ValrarelBasicInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CheckApSessionResponse extends BaseResponse {

    private ValrarelBasicInfo data;

    public static CheckApSessionResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, CheckApSessionResponse.class);
    }
}
