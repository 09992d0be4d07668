/*
 * Carries a numeric error code and a reason string, tied to the RequestType they came from.
 */
package com.valrarel.otto.events;

import com.valrarel.api.requests.RequestType;

public class ResponseErrorCodeEvent {
    private int error_code;
    private String error_reason;
    private RequestType requestType;

    /**
     * Parameters come in the order requestType, code, reason, which differs from the field order.
     */
    public ResponseErrorCodeEvent(RequestType requestType, int error_code, String error_reason) {
        this.error_code = error_code;
        this.error_reason = error_reason;
        this.requestType = requestType;
    }

    public String getErrorReason() {
        return error_reason;
    }

    public int getError_code() {
        return error_code;
    }

    public RequestType getRequestType() {
        return requestType;
    }
}
