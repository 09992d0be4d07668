/*
 * Response carrying a list of interval types, parsed by the shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.models.IntervalType;

import java.util.List;

public class GetIntervalTypesResponse extends BaseResponse {

    /**
     * Returns the same list that is held in the public field, not a copy.
     */
    public List<IntervalType> getData() {
        return data;
    }

    public List<IntervalType>  data;

    public static GetIntervalTypesResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetIntervalTypesResponse.class);
    }
}
