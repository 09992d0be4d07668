package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Wraps a caller-built Query for /check_terms_and_conditions. Nothing here checks its content
 * before it is used as the body.
 */
public class CheckTermsRequest  extends BaseRequest {
    public String Query;

    public CheckTermsRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/check_terms_and_conditions")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestCheckTerms;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
