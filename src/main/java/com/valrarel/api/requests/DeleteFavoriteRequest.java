package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Uses the /set_favorite path, the same path name as setting a favorite. Only Query and
 * RequestDeleteFavorite mark this as a deletion.
 */
public class DeleteFavoriteRequest  extends BaseRequest {
    public String Query;

    public DeleteFavoriteRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/set_favorite")).h(body).b();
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
