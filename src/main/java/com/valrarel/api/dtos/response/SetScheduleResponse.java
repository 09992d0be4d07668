/*
 * Parses a schedule reply whose data is itself a SchedulerResponse, so the saved schedule sits
 * inside this reply's status fields.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

public class SetScheduleResponse extends BaseResponse
{
    public SchedulerResponse data;
    public static SetScheduleResponse fromJson(String info)
    {
        return ValrarelApp.getGson().fromJson(info, SetScheduleResponse.class);
    }

    public SchedulerResponse getData() {
        return data;
    }
}
