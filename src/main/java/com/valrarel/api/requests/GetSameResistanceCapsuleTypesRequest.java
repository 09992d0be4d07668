/*
 * Posts the Query string to the same-resistance capsule types path. The request type starts as
 * GetSameResistanceCapsuleTypes, which unlike most sibling tags has no Request prefix.
 * setRequestType can replace it and returns the object for chaining.
 */
package com.valrarel.api.requests;

import androidx.annotation.NonNull;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetSameResistanceCapsuleTypesRequest extends BaseRequest {
    public String Query;
    private RequestType requestType;
    public GetSameResistanceCapsuleTypesRequest(String _query) {
        super();
        // Default tag, kept until setRequestType assigns another.
        this.requestType = RequestType.GetSameResistanceCapsuleTypes;
        this.Query = _query;
    }

    @NonNull
    @Override
    public Request getRequest() {
        // Query is read here, not in the constructor, so later edits to the field reach the next
        // Request.
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);

        return new Request.Builder()
                .url(ServerApi.getUrl("/get_same_resistance_capsule_types"))
                .post(body)
                .build();
    }

    @Override
    public RequestType getRequestType() {
        return requestType;
    }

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
