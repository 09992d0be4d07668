/*
 * Sends Query unchanged as a JSON POST body to /get_device_uuid, tagged RequestGetDeviceUuid.
 * getRequest reads the public Query field on every call, and toString appends that body after the
 * class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetDeviceUuidRequest  extends BaseRequest {
    public String Query;

    public GetDeviceUuidRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/get_device_uuid")).post(body).build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetDeviceUuid;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
