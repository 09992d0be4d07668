package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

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
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/set_schedule")).h(body).b();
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
