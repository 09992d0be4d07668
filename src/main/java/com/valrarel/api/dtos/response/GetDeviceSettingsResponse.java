/*
 * Response wrapper whose public data holds a DeviceSettingsObject, parsed from JSON text by the
 * app's shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.DeviceSettingsObject;

public class GetDeviceSettingsResponse extends BaseResponse {

    public DeviceSettingsObject data;

    public static GetDeviceSettingsResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetDeviceSettingsResponse.class);
    }
}
