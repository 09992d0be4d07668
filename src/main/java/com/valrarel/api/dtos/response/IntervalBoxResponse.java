/*
 * Response whose private data holds an IntervalBoxData object, filled by Gson in fromJson and
 * exposed only through getData.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.IntervalBoxData;

public class IntervalBoxResponse extends BaseResponse{

    public IntervalBoxData getData() {
        return data;
    }

    private IntervalBoxData data;

    public static IntervalBoxResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, IntervalBoxResponse.class);
    }
}
