package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.models.ValrarelBox;

public class ValrarelBoxesResponse extends BaseResponse{

    public ValrarelBox[] data;

    /**
     * Unlike ValrarelBoxResponse, boxes parsed here are not passed through updateIfInverted.
     */
    public static ValrarelBoxesResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, ValrarelBoxesResponse.class);
    }
}
