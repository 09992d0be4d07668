package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Query is used unchanged as the body for /get_device_settings. Each getRequest call builds a
 * fresh request from it.
 */
public class GetDeviceSettingsRequest  extends BaseRequest {
    public String Query;

    public GetDeviceSettingsRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/get_device_settings")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetDeviceSettings;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
