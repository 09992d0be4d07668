/*
 * Holds either a response string with its RequestType, leaving error null, or an ErrorType alone.
 * Only constructors set the fields.
 */
package com.valrarel.otto.events;

import com.valrarel.api.ErrorType;
import com.valrarel.api.requests.RequestType;

public class ResponsePostNetworkCredentials {
    private ErrorType error;
    private String response;
    private RequestType type;

    public ResponsePostNetworkCredentials(String response, RequestType type) {
        this.response = response;
        this.type = type;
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
     * Leaves response and type null for events built this way.
     */
    public ResponsePostNetworkCredentials(ErrorType error) {
        this.error = error;
    }
}
