package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * The path is /demo_mode_start, without the get prefix of the class name. Query goes into the body
 * verbatim.
 */
public class GetDemoModeStartRequest  extends BaseRequest {
    public String Query;

    public GetDemoModeStartRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/demo_mode_start")).h(body).b();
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
