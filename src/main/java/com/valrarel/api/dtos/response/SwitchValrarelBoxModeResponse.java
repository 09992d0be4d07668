/*
 * Parses a mode-switch reply. Gson fills the private data field by reflection; it holds the
 * resulting ValrarelBox and is null when the reply omits it.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.models.ValrarelBox;

public class SwitchValrarelBoxModeResponse extends BaseResponse {

    private ValrarelBox data;

    public static SwitchValrarelBoxModeResponse fromJson(String info) {
        return ValrarelApp.getGson().fromJson(info, SwitchValrarelBoxModeResponse.class);
    }

    public ValrarelBox getData() {
        return data;
    }
}
