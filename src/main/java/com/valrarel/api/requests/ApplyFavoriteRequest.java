package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Wraps a prebuilt Query for /apply_favorite. getRequestType returns RequestApplyFavorites, and
 * toString appends the full Query.
 */
public class ApplyFavoriteRequest  extends BaseRequest {
    public String Query;

    public ApplyFavoriteRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/apply_favorite")).h(body).b();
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
