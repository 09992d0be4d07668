/*
 * Sends Query unchanged as a JSON POST body to /apply_favorite, tagged RequestApplyFavorites.
 * getRequest rebuilds the request from the public Query field on every call, and toString appends
 * the body after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class ApplyFavoriteRequest  extends BaseRequest {
    public String Query;

    public ApplyFavoriteRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/apply_favorite")).post(body).build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestApplyFavorites;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
