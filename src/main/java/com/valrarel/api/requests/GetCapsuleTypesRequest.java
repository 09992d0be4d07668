/*
 * Posts Query unchanged to /get_capsule_types. Unlike the fixed-tag requests, its type tag starts
 * as RequestGetCapsuleTypes but can be replaced by setRequestType, so several callers can issue
 * this same call and still tell their responses apart. The setter returns BaseRequest for
 * chaining.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetCapsuleTypesRequest extends BaseRequest {
    private RequestType requestType = RequestType.RequestGetCapsuleTypes;
    public String Query;

    public GetCapsuleTypesRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/get_capsule_types")).post(body).build();
    }

    @Override
    public RequestType getRequestType() {
        return requestType;
    }

    public BaseRequest setRequestType(RequestType requestType) {
        this.requestType = requestType;
        return this;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
