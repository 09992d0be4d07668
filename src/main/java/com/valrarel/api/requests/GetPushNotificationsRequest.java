package com.valrarel.api.requests;

import androidx.annotation.NonNull;

import com.valrarel.api.ServerApi;

import o4.Request;
import o4.RequestBody;

public class GetPushNotificationsRequest extends BaseRequest {
    public String Query;
    public GetPushNotificationsRequest(String _query) {
        super();
        this.Query = _query;
    }

    @NonNull
    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.d(ServerApi.JSON, Query);

        return new Request.Builder()
                .j(ServerApi.getUrl("/get_push_notifications"))
                .h(body)
                .b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetPushNotifications;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
