/*
 * Sends Query unchanged as a JSON POST body to /get_shared_box_emails, tagged
 * RequestGetSharedBoxEmails. getRequest reads the public Query field on every call, and toString
 * appends that body after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetBoxSharedEmailsRequest  extends BaseRequest {
    public String Query;

    public GetBoxSharedEmailsRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/get_shared_box_emails")).post(body).build();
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
