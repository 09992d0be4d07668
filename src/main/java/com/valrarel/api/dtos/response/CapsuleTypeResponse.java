/*
 * Response wrapper whose data is a CapsuleTypesList. It is parsed from JSON text by the app's
 * shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.models.CapsuleTypesList;

public class CapsuleTypeResponse extends BaseResponse {
    public CapsuleTypesList data;

    public static CapsuleTypeResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, CapsuleTypeResponse.class);
    }
}
