/*
 * Posts Query unchanged to /get_boxes, the same path that GetBoxesRequest and
 * GetBoxesInSchedulesFragmentForIntervalRequest use. Only the RequestGetBox tag tells its response
 * apart. toString appends the body after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetBoxRequest  extends BaseRequest {
    public String Query;

    public GetBoxRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/get_boxes")).post(body).build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetBox;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
