/*
 * Posts Query unchanged to /get_boxes, the same path that GetBoxRequest and GetBoxesRequest use.
 * The RequestGetBoxesInSchedulesFragmentForInterval tag is what lets a response handler tell this
 * call apart. toString appends the body after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetBoxesInSchedulesFragmentForIntervalRequest  extends BaseRequest {
    public String Query;

    public GetBoxesInSchedulesFragmentForIntervalRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/get_boxes")).post(body).build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetBoxesInSchedulesFragmentForInterval;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
