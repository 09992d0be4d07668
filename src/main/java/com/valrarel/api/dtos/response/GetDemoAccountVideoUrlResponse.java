/*
 * Response whose private data holds a DemoAccountVideoUrlData object, filled by fromJson through
 * the shared Gson instance and read through getData.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.DemoAccountVideoUrlData;

public class GetDemoAccountVideoUrlResponse extends BaseResponse {

    public DemoAccountVideoUrlData getData() {
        return data;
    }

    private DemoAccountVideoUrlData data;

    public static GetDemoAccountVideoUrlResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetDemoAccountVideoUrlResponse.class);
    }
}
