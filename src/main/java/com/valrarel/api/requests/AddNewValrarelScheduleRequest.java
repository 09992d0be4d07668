package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Query is used verbatim as the body for /set_schedule. DeleteValrarelScheduleRequest uses the same
 * path and differs only by RequestType.
 */
public class AddNewValrarelScheduleRequest  extends BaseRequest {
    public String Query;

    public AddNewValrarelScheduleRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/set_schedule")).post(body).build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestAddNewSchedule;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
