/*
 * Parses an orientation-angle reply whose data carries the updated ValrarelBox, or null when the
 * reply omits data.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.models.ValrarelBox;

public class SetBoxOrientationAngleResponse extends BaseResponse
{
    public ValrarelBox data;
    public static SetBoxOrientationAngleResponse fromJson(String info)
    {
        return ValrarelApp.getGson().fromJson(info, SetBoxOrientationAngleResponse.class);
    }
}
