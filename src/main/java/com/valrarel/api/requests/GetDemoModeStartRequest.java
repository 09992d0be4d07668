/*
 * Sends Query unchanged as a JSON POST body to /demo_mode_start, tagged RequestGetDemoModeStart.
 * getRequest reads the public Query field on every call, so later edits change the body, and
 * toString appends it after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetDemoModeStartRequest  extends BaseRequest {
    public String Query;

    public GetDemoModeStartRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/demo_mode_start")).post(body).build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetDemoModeStart;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
