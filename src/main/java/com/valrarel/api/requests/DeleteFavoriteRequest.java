/*
 * Sends Query unchanged as a JSON POST body to /set_favorite, so the body alone carries the
 * deletion and RequestDeleteFavorite tags the response. toString appends that body after the class
 * name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class DeleteFavoriteRequest  extends BaseRequest {
    public String Query;

    public DeleteFavoriteRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/set_favorite")).post(body).build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestDeleteFavorite;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
