/*
 * Parses a fan-volume reply whose data holds a SetFanVolumeData with the box id, device_key and
 * new fan_volume.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.SetFanVolumeData;

public class SetFanVolumeResponse extends BaseResponse
{
    public SetFanVolumeData data;
    public static SetFanVolumeResponse fromJson(String info)
    {
        return ValrarelApp.getGson().fromJson(info, SetFanVolumeResponse.class);
    }

}
