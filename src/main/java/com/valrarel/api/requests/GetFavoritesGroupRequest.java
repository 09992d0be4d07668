/*
 * Posts the Query string to the favorites path and reports a request type that starts as
 * RequestGetFavoritesGroup but can be swapped afterwards. Both getters read the current fields on
 * each call, so changes made before dispatch take effect.
 */
package com.valrarel.api.requests;

import androidx.annotation.NonNull;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetFavoritesGroupRequest extends BaseRequest {
    public String Query;
    /**
     * Replaced only through setRequestType; getRequestType returns whatever value was last set.
     */
    private RequestType requestType;
    public GetFavoritesGroupRequest(String _query) {
        super();
        this.requestType = RequestType.RequestGetFavoritesGroup;
        this.Query = _query;
    }

    @NonNull
    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder()
                .url(ServerApi.getUrl("/get_favorites"))
                .post(body)
                .build();
    }

    @Override
    public RequestType getRequestType() {
        return requestType;
    }

    /**
     * Returns this as BaseRequest so the tag can be set inline, e.g. new
     * GetFavoritesGroupRequest(q).setRequestType(t).
     */
    public BaseRequest setRequestType(RequestType _requestType) {
        this.requestType = _requestType;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
