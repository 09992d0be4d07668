/*
 * Sends Query unchanged as a JSON POST body to /check_ap_session, tagged RequestCheckApSession.
 * getRequest reads the public Query field each time it runs, and toString appends the same body
 * after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class CheckApSessionRequest  extends BaseRequest {
    public String Query;

    public CheckApSessionRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/check_ap_session")).post(body).build();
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
