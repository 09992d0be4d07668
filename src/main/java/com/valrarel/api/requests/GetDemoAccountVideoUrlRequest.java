package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Query is the body for /get_demo_account_video_url. toString output includes the full Query after
 * the class name.
 */
public class GetDemoAccountVideoUrlRequest  extends BaseRequest {
    public String Query;

    public GetDemoAccountVideoUrlRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/get_demo_account_video_url")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetDemoAccountVideoUrl;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
