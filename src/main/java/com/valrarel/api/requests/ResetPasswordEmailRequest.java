package com.valrarel.api.requests;

import androidx.annotation.NonNull;

import com.valrarel.api.ServerApi;

import o4.Request;
import o4.RequestBody;

public class ResetPasswordEmailRequest extends BaseRequest {
    public String Query;
    public ResetPasswordEmailRequest(String _query) {
        super();
        this.Query = _query;
    }

    @NonNull
    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.d(ServerApi.JSON, Query);

        return new Request.Builder()
                .j(ServerApi.getUrl("/send_reset_password_email"))
                .h(body)
                .b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestResetPasswordEmail;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
