package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Query is public and read on each getRequest call, so edits after construction change the body
 * built for /check_pass.
 */
public class CheckPasswordRequest  extends BaseRequest {
    public String Query;

    public CheckPasswordRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/check_pass")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestCheckPassword;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
