/*
 * Sends Query unchanged as a JSON POST body to /change_pass, tagged RequestChangePassword.
 * getRequest reads the public Query field on every call, so later edits change the body, and
 * toString appends that body after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class ChangePasswordRequest  extends BaseRequest {
    public String Query;

    public ChangePasswordRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/change_pass")).post(body).build();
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
