/*
 * Issues a plain GET with no body to the networks list address held in ServerApi.Get.NetworksList,
 * tagged GetValrarelBoxNetworksListRequest, and keeps no per-instance state.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import androidx.annotation.NonNull;

import okhttp3.Request;

public class GetValrarelBoxNetworksListRequest extends BaseRequest {

    public GetValrarelBoxNetworksListRequest() {
        super();
    }

    @NonNull
    @Override
    public Request getRequest() {
        // Uses a fixed address instead of ServerApi.getUrl, so no path is joined here.
        return new Request.Builder()
                .url(ServerApi.Get.NetworksList)
                .get()
                .build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GetValrarelBoxNetworksListRequest;
    }
}
