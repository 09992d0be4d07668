/*
 * Response carrying the list of schedules, parsed by the shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GetSchedulerResponse extends BaseResponse {

    public ArrayList<SchedulerResponse> getData() {

        // Returns a new ArrayList copy on each call, or null when data is null, so the stored list
        // stays unchanged.
        return  data == null ? null : new ArrayList<>(data);
    }

    public List<SchedulerResponse> data;

    public static GetSchedulerResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetSchedulerResponse.class);
    }
}
