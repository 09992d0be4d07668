package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * The path is /get_shared_box_emails, with word order differing from the class name. Query goes
 * into the body unchanged.
 */
public class GetBoxSharedEmailsRequest  extends BaseRequest {
    public String Query;

    public GetBoxSharedEmailsRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/get_shared_box_emails")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetSharedBoxEmails;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
