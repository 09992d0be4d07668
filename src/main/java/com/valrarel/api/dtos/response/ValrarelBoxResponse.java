package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.models.ValrarelBox;

public class ValrarelBoxResponse extends BaseResponse{

    public ValrarelBox data;

    public static ValrarelBoxResponse fromJson (String serializedText){
        ValrarelBoxResponse response = ValrarelApp.getGson().fromJson(serializedText, ValrarelBoxResponse.class);
        // Reorders the slots for the box's rotation right after parsing, when the
        // response has data.
        if (response != null && response.data != null) {
            response.data.updateIfInverted();
        }
        return response;
    }
}
