/*
 * Sends Query unchanged as a JSON POST body to /check_terms_and_conditions, tagged
 * RequestCheckTerms. getRequest reads the public Query field on every call, and toString appends
 * that body after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class CheckTermsRequest  extends BaseRequest {
    public String Query;

    public CheckTermsRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/check_terms_and_conditions")).post(body).build();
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
