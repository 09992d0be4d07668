package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * The body is Query unchanged, for /change_pass. toString includes the whole Query text after the
 * class name.
 */
public class ChangePasswordRequest  extends BaseRequest {
    public String Query;

    public ChangePasswordRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/change_pass")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestChangePassword;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
