/*
 * Sends Query unchanged as a JSON POST body to /get_account_notification_settings, tagged
 * RequestGetAccountNotificationSettings. getRequest reads the public Query field on every call, so
 * later edits change the body, and toString appends it after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetAccountNotificationSettingsRequest  extends BaseRequest {
    public String Query;

    public GetAccountNotificationSettingsRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/get_account_notification_settings")).post(body).build();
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
