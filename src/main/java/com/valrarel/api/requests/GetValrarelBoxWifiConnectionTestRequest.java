package com.valrarel.api.requests;

import androidx.annotation.NonNull;

import o4.Request;

public class GetValrarelBoxWifiConnectionTestRequest extends BaseRequest {

    public GetValrarelBoxWifiConnectionTestRequest() {
        super();
    }

    @NonNull
    @Override
    public Request getRequest() {
        return new Request.Builder()
                .j("http://192.168.1.1")
                .d()
                .b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GetValrarelBoxWifiConnectionTestRequest;
    }
}
