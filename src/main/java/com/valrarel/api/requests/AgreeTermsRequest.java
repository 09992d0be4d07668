package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Query is not checked or altered here. It becomes the whole body for
 * /accept_terms_and_conditions, with ServerApi.JSON.
 */
public class AgreeTermsRequest  extends BaseRequest {
    public String Query;

    public AgreeTermsRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/accept_terms_and_conditions")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestAgreeTerms;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
