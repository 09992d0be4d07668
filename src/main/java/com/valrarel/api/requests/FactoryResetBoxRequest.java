/*
 * Sends Query unchanged as a JSON POST body to /factory_reset_box, tagged RequestFactoryResetBox.
 * getRequest reads the public Query field on every call, and toString appends that body after the
 * class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class FactoryResetBoxRequest extends BaseRequest {
    public String Query;

    public FactoryResetBoxRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/factory_reset_box")).post(body).build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestFactoryResetBox;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
