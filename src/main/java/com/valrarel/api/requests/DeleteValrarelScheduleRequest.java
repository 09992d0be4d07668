/*
 * Wraps a caller-built JSON string as a POST body. getRequest rebuilds the OkHttp request from the
 * public Query field on every call, so edits to Query after construction change what is sent.
 * toString appends that body after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Shares /set_schedule with AddNewValrarelScheduleRequest. The Query body and RequestDeleteSchedule
 * are all that distinguish a deletion.
 */
public class DeleteValrarelScheduleRequest  extends BaseRequest {
    public String Query;

    public DeleteValrarelScheduleRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/set_schedule")).post(body).build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestDeleteSchedule;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
