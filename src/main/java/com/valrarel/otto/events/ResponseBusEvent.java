/*
 * Carries either a response string with its RequestType and extra data, or an ErrorType, depending
 * on the constructor. No constructor sets both error and response.
 */
package com.valrarel.otto.events;

import com.valrarel.api.ErrorType;
import com.valrarel.api.requests.RequestType;

public class ResponseBusEvent {
    private ErrorType error;
    private String response;
    private RequestType type;

    private Object additionalData;

    /**
     * Success form: error stays null.
     */
    public ResponseBusEvent(String response, RequestType type, Object additionalData) {
        this.response = response;
        this.type = type;
        this.additionalData = additionalData;
    }

    public Object getAdditionalData() {
        return additionalData;
    }

    public ErrorType getError() {
        return error;
    }

    public String getResponse() {
        return response;
    }

    public RequestType getType() {
        return type;
    }

    /**
     * Leaves response, type and additionalData null.
     */
    public ResponseBusEvent(ErrorType error) {
        this.error = error;
    }

    /**
     * Keeps the request type next to the error so receivers can match the failure; response and
     * additionalData stay null.
     */
    public ResponseBusEvent(ErrorType error, RequestType type) {
        this.error = error;
        this.type = type;
    }
}
