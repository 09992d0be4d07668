package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Uses /get_boxes like GetBoxRequest and GetBoxesRequest. Only its RequestType differs from
 * theirs, and Query is the body as given.
 */
public class GetBoxesInSchedulesFragmentForIntervalRequest  extends BaseRequest {
    public String Query;

    public GetBoxesInSchedulesFragmentForIntervalRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/get_boxes")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetBoxesInSchedulesFragmentForInterval;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
