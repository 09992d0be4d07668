package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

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
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/set_schedule")).h(body).b();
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
