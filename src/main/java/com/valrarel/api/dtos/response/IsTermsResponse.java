/*
 * Response whose data is one boolean flag, parsed by the shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

public class IsTermsResponse extends BaseResponse {
    /**
     * A missing or null value leaves this primitive at false.
     */
    public boolean data;

    public static IsTermsResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, IsTermsResponse.class);
    }
}
