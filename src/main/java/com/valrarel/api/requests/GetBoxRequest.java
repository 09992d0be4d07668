package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Uses the same /get_boxes path as GetBoxesRequest. Only RequestGetBox distinguishes this request.
 */
public class GetBoxRequest  extends BaseRequest {
    public String Query;

    public GetBoxRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/get_boxes")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetBox;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
