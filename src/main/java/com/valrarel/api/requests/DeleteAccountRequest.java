/*
 * Sends Query unchanged as a JSON POST body to /delete_account, tagged RequestDeleteAccount.
 * getRequest reads the public Query field on every call, so later edits change the body, and
 * toString appends it after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class DeleteAccountRequest  extends BaseRequest {
    public String Query;

    public DeleteAccountRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/delete_account")).post(body).build();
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
