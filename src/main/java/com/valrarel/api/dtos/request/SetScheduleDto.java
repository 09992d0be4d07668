/*
 * Request body that rewrites an existing schedule. The constructor copies each schedule field from
 * a SchedulerResponse, attaches the session token, and sets the device's current GMT offset in
 * minutes. The offset is therefore read when the object is built, not taken from the response.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.response.SchedulerResponse;
import com.valrarel.api.dtos.subs.BaseDTO;
import com.valrarel.api.dtos.subs.WeekDaysDto;
import com.valrarel.utilities.HelperUtils;

public class SetScheduleDto extends BaseDTO {

    public String token;

    public int device_key;
    public String id;
    public WeekDaysDto weekdays;
    /**
     * Boxed types such as Integer and Boolean can hold null, unlike the primitive fields next to
     * them.
     */
    public Integer minute_wakeup;
    public boolean active;
    public boolean deleted;
    public String favorite_id;

    public Boolean interval;
    public Boolean shuffle;

    public Integer fan_volume;
    public String schedule_type;
    public String box_mode;
    public Integer minute_sleep;
    public int timezone_offset_minutes;

     /**
      * The constructor never assigns this field, so it stays 0 unless it is set afterwards.
      */
     public long created;

    public SetScheduleDto(String token, SchedulerResponse response) {
        this.token = token;
        this.device_key = response.device_key;
        this.id = response.id;
        this.weekdays = response.weekdays;
        this.minute_wakeup = response.minute_wakeup;
        this.active = response.active;
        this.deleted = response.deleted;
        this.favorite_id = response.favorite_id;
        this.interval = response.interval;
        this.shuffle = response.shuffle;
        this.fan_volume = response.fan_volume;
        this.schedule_type = response.schedule_type;
        this.box_mode = response.box_mode;
        this.minute_sleep = response.minute_sleep;
        // HelperUtils returns the offset, which is cast to int. For example, a device two hours
        // ahead of GMT would send 120.
        this.timezone_offset_minutes = (int) HelperUtils.getGMTOffsetInMinute();
    }
}
