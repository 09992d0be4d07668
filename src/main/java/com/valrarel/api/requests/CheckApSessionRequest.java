package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Each getRequest call builds a new request from the current public Query, so later edits change
 * the /check_ap_session body.
 */
public class CheckApSessionRequest  extends BaseRequest {
    public String Query;

    public CheckApSessionRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/check_ap_session")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestCheckApSession;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
