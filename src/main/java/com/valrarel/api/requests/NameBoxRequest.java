/*
 * Posts the Query string to the name box path. getRequestType reports RequestSetName, so the tag
 * names an action rather than the path.
 */
package com.valrarel.api.requests;

import androidx.annotation.NonNull;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class NameBoxRequest extends BaseRequest {
    public String Query;
    public NameBoxRequest(String _query) {
        super();
        this.Query = _query;
    }

    @NonNull
    @Override
    public Request getRequest() {
        // Whatever naming data the server expects must be serialized into Query by the caller.
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);

        return new Request.Builder()
                .url(ServerApi.getUrl("/name_box"))
                .post(body)
                .build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestSetName;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
