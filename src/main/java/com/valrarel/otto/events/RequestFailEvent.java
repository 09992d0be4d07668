/*
 * Pairs an ErrorType with the RequestType it relates to. Both are fixed by the constructor and
 * read through getters, with no setters.
 */
package com.valrarel.otto.events;

import com.valrarel.api.ErrorType;
import com.valrarel.api.requests.RequestType;

public class RequestFailEvent {
    private ErrorType error;
    private RequestType type;

    public RequestFailEvent(ErrorType error, RequestType type) {
        this.error = error;
        this.type = type;
    }

    public ErrorType getError() {
        return error;
    }

    public RequestType getType() {
        return type;
    }
}
