package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.models.ValrarelBox;

/**
 * Parsed with the app-wide Gson instance; data holds the returned ValrarelBox.
 */
public class PowerBoxResponse extends BaseResponse
{
    public ValrarelBox data;
    public static PowerBoxResponse fromJson(String info)
    {
        return ValrarelApp.getGson().fromJson(info, PowerBoxResponse.class);
    }
}
