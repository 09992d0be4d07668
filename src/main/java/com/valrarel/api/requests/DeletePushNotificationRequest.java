/*
 * Sends Query unchanged as a JSON POST body to /delete_push_notifications, tagged
 * RequestDeletePushNotifications. getRequest reads the public Query field on every call, and
 * toString appends that body after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class DeletePushNotificationRequest  extends BaseRequest {
    public String Query;

    public DeletePushNotificationRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/delete_push_notifications")).post(body).build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestDeletePushNotifications;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
