package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * The path is /get_account_details rather than one matching the class name. Query is passed
 * through unchanged as the body.
 */
public class GetAccountRequest  extends BaseRequest {
    public String Query;

    public GetAccountRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/get_account_details")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetAccount;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
