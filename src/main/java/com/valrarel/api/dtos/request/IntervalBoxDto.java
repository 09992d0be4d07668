/*
 * Request body that turns interval mode on or off for the box given by device_key, with an
 * optional interval_type.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class IntervalBoxDto extends BaseDTO {
    public String token;
    public int device_key;
    public boolean interval;
    /**
     * Boxed, so a caller may pass null and the field then stays null.
     */
    public Integer interval_type;
    public IntervalBoxDto(String token, int device_key, boolean interval, Integer interval_type)
    {
        this.token=token;
        this.device_key=device_key;
        this.interval=interval;
        this.interval_type=interval_type;
    }
}
