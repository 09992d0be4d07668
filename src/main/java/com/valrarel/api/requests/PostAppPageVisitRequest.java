/*
 * Posts the Query string to one of two fixed page-visit addresses, chosen by the
 * ValrarelApp.IsInDebugMode flag, and reports RequestPostAppVisitPage.
 */
package com.valrarel.api.requests;

import com.valrarel.ValrarelApp;

import androidx.annotation.NonNull;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class PostAppPageVisitRequest extends BaseRequest {
    public String Query;
    public PostAppPageVisitRequest(String _query) {
        super();

        this.Query = _query;
    }

    @NonNull
    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);

        // The flag is read on every getRequest call, not at construction, so flipping it changes
        // the target of later Requests: true picks AppPageVisitDev and false picks
        // AppPageVisitProd.
        return new Request.Builder()
                .url(ValrarelApp.IsInDebugMode ? ServerApi.Post.AppPageVisitDev : ServerApi.Post.AppPageVisitProd)
                .post(body)
                .build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestPostAppVisitPage;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
