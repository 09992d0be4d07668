/*
 * Request body for the scheduler of the box given by device_key; it records the device's offset
 * from GMT in minutes when built.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;
import com.valrarel.utilities.HelperUtils;

public class SchedulerDto extends BaseDTO {
    public String token;
    public int device_key;
    public int timezone_offset_minutes;
    public SchedulerDto(String token, int device_key)
    {
        this.token=token;
        this.device_key=device_key;
        // The offset is captured once, so an instance built before a time-zone change keeps the
        // old value. The (int) cast converts the helper's value to an int.
        this.timezone_offset_minutes=(int) HelperUtils.getGMTOffsetInMinute();
    }
}
