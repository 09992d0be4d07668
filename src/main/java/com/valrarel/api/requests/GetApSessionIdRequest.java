/*
 * Sends Query unchanged as a JSON POST body to /get_ap_session_id, tagged RequestGetApSessionId.
 * getRequest reads the public Query field on every call, and toString appends that body after the
 * class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetApSessionIdRequest  extends BaseRequest {
    public String Query;

    public GetApSessionIdRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/get_ap_session_id")).post(body).build();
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
