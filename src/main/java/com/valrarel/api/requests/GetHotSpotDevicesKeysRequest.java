package com.valrarel.api.requests;

import androidx.annotation.NonNull;

import com.valrarel.api.ServerApi;

import o4.Request;
import o4.RequestBody;

public class GetHotSpotDevicesKeysRequest extends BaseRequest {
    public String Query;
    public GetHotSpotDevicesKeysRequest(String _query) {
        super();
        this.Query = _query;
    }

    @NonNull
    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.d(ServerApi.JSON, Query);

        return new Request.Builder()
                .j(ServerApi.getUrl("/get_hotspot_device_keys"))
                .h(body)
                .b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetHotSpotDevices;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
