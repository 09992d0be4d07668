/*
 * Response whose data is a single boolean, parsed by the app's shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

public class IsTermsAgreedResponse extends BaseResponse {
    /**
     * Primitive, so a missing or null data key parses as false.
     */
    public boolean data;

    public static IsTermsAgreedResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, IsTermsAgreedResponse.class);
    }
}
