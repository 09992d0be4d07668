/*
 * Response whose data holds the Wi-Fi regulation details. The data is parsed from JSON text by the
 * app's shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.WifiRegulationData;

public class GetWifiRegulationResponse extends BaseResponse {

    public WifiRegulationData getData() {
        return data;
    }

    public WifiRegulationData data;

    public static GetWifiRegulationResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetWifiRegulationResponse.class);
    }
}
