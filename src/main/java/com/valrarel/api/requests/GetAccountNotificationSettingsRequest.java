package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Query is used verbatim as the body for /get_account_notification_settings. The path is resolved
 * through ServerApi.getUrl on every getRequest call.
 */
public class GetAccountNotificationSettingsRequest  extends BaseRequest {
    public String Query;

    public GetAccountNotificationSettingsRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/get_account_notification_settings")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetAccountNotificationSettings;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
