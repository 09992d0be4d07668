package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Query becomes the body for /disconnect_box as given. getRequestType always returns
 * RequestDisconnectBox for this class.
 */
public class DisconnectBoxRequest  extends BaseRequest {
    public String Query;

    public DisconnectBoxRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/disconnect_box")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestDisconnectBox;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
