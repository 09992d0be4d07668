/*
 * Holds one schedule as parsed by the app Gson. Gson runs the implicit no-argument constructor, so
 * weekdays, id and owner_email keep their initial values when the JSON omits them.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.WeekDaysDto;

public class SchedulerResponse extends BaseResponse
{
    public String schedule_type;
    public WeekDaysDto weekdays = new WeekDaysDto();
    public String id = "";
    public String owner_email = "";
    public String favorite_id;
    public int device_key;
    /**
     * Boxed fields such as this one stay null when the key is absent, while the primitive fields
     * fall back to 0 or false.
     */
    public Integer minute_wakeup;
    public Integer minute_sleep;
    public Integer duration_minutes;
    public boolean deleted;
    public boolean active;
    public String box_mode;
    public long created;
    public long updated;
    public int timezone_offset_minutes;
    public boolean is_editable;
    public Boolean shuffle;
    public Boolean interval;
    public Integer fan_volume;

    public static SchedulerResponse fromJson(String config)
    {
        return ValrarelApp.getGson().fromJson(config, SchedulerResponse.class);
    }
}
