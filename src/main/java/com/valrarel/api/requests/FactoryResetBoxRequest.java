package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Query is the whole body for /factory_reset_box. Because Query is public, later edits change what
 * getRequest builds.
 */
public class FactoryResetBoxRequest extends BaseRequest {
    public String Query;

    public FactoryResetBoxRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/factory_reset_box")).h(body).b();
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
