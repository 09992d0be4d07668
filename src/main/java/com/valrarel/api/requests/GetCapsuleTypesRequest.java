package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Defaults to RequestGetCapsuleTypes. setRequestType can relabel the same /get_capsule_types
 * request under another type.
 */
public class GetCapsuleTypesRequest extends BaseRequest {
    private RequestType requestType = RequestType.RequestGetCapsuleTypes;
    public String Query;

    public GetCapsuleTypesRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/get_capsule_types")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return requestType;
    }

    /**
     * Returns this so it chains after the constructor. The given type replaces the default as is.
     */
    public BaseRequest setRequestType(RequestType requestType) {
        this.requestType = requestType;
        return this;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
