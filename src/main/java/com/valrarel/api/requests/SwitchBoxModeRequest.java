/*
 * Sends a SwitchBoxModeDto by POST to the SwitchBoxMode endpoint; reply handlers see it as
 * RequestSetSwitchBoxMode.
 */
package com.valrarel.api.requests;

import androidx.annotation.NonNull;

import com.valrarel.api.ServerApi;
import com.valrarel.api.dtos.request.SwitchBoxModeDto;

import okhttp3.Request;
import okhttp3.RequestBody;

public class SwitchBoxModeRequest extends BaseRequest {
    public String Query;
    /**
     * Takes the DTO itself and sends its JSON.
     */
    public SwitchBoxModeRequest(SwitchBoxModeDto dto) {
        super();
        // The dto is turned into JSON once, at construction, so edits to it afterwards are not
        // sent. A null dto throws a NullPointerException here.
        this.Query = dto.toJson();
    }

    @NonNull
    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);

        return new Request.Builder()
                .url(ServerApi.getUrl(ServerApi.Post.SwitchBoxMode))
                .post(body)
                .build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestSetSwitchBoxMode;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
