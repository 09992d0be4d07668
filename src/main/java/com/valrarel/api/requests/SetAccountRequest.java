/*
 * Posts a prepared JSON string to the ServerApi.Post.SetAccount endpoint, tagged
 * RequestSetAccount. SetAccountNewEmailRequest uses the same endpoint with a different tag.
 */
package com.valrarel.api.requests;

import androidx.annotation.NonNull;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class SetAccountRequest extends BaseRequest {
    public String Query;
    public SetAccountRequest(String _query) {
        super();
        this.Query = _query;
    }

    @NonNull
    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);

        return new Request.Builder()
                .url(ServerApi.getUrl(ServerApi.Post.SetAccount))
                .post(body)
                .build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestSetAccount;
    }

    @NonNull
    @Override
    public String toString() {
        // The log text is the base description followed by the full JSON body.
        return super.toString() + " >> " + Query;
    }
}
