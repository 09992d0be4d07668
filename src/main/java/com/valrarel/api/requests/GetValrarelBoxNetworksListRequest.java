package com.valrarel.api.requests;

import androidx.annotation.NonNull;

import okhttp3.Request;

public class GetValrarelBoxNetworksListRequest extends BaseRequest {

    public GetValrarelBoxNetworksListRequest() {
        super();
    }

    @NonNull
    @Override
    public Request getRequest() {
        return new Request.Builder()
                .url("http://192.168.1.1/wifi_networks_list.json")
                .get()
                .build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GetValrarelBoxNetworksListRequest;
    }
}
