/*
 * Sends a bodyless GET to the ServerApi.ValrarelBox address and reports the
 * GetValrarelBoxWifiConnectionTestRequest tag. The class takes no arguments and keeps no fields.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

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
                .url(ServerApi.ValrarelBox)
                .get()
                .build();
    }

    /**
     * There is no toString override, so descriptions come from BaseRequest alone.
     */
    @Override
    public RequestType getRequestType() {
        return RequestType.GetValrarelBoxWifiConnectionTestRequest;
    }
}
