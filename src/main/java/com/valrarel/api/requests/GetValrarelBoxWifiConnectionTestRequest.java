package com.valrarel.api.requests;

import androidx.annotation.NonNull;

import okhttp3.Request;

public class GetValrarelBoxWifiConnectionTestRequest extends BaseRequest {

    public GetValrarelBoxWifiConnectionTestRequest() {
        super();
    }

    @NonNull
    @Override
    public Request getRequest() {
        return new Request.Builder()
                .url("http://192.168.1.1")
                .get()
                .build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GetValrarelBoxWifiConnectionTestRequest;
    }
}
