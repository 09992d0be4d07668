/*
 * Pairs a status code with the request type it answers; both are fixed at construction and read
 * through getters.
 */
package com.valrarel.api;

import com.valrarel.api.requests.RequestType;

public class ResponseStatusModel {
    private int StatusCode;
    private RequestType requestType;

    public ResponseStatusModel(int statusCode, RequestType requestType) {
        StatusCode = statusCode;
        this.requestType = requestType;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public int getStatusCode() {
        return StatusCode;
    }
}
