package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Query becomes the body for /get_ap_session_id. CheckApSessionRequest targets /check_ap_session
 * with the same body handling.
 */
public class GetApSessionIdRequest  extends BaseRequest {
    public String Query;

    public GetApSessionIdRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/get_ap_session_id")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetApSessionId;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
