package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Query is the entire body for /delete_account. toString returns the class name, then " >> ", then
 * Query.
 */
public class DeleteAccountRequest  extends BaseRequest {
    public String Query;

    public DeleteAccountRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/delete_account")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestDeleteAccount;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
