package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * This is the third request on /get_boxes. The body is Query unchanged, and getRequestType returns
 * RequestGetBoxes.
 */
public class GetBoxesRequest  extends BaseRequest {
    public String Query;

    public GetBoxesRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/get_boxes")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetBoxes;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
