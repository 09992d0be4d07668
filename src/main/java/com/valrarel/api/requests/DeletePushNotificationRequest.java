package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Query is used unchanged as the body for /delete_push_notifications. A new request object is
 * built on every getRequest call.
 */
public class DeletePushNotificationRequest  extends BaseRequest {
    public String Query;

    public DeletePushNotificationRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/delete_push_notifications")).h(body).b();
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
