/*
 * Carries a raw response string with its RequestType, or an ErrorType alone. getResponseData
 * decodes the string as a JSON array of AvailableNetworkData through the Gson instance from
 * ValrarelApp.
 */
package com.valrarel.otto.events;

import com.valrarel.ValrarelApp;
import com.valrarel.api.ErrorType;
import com.valrarel.api.dtos.subs.AvailableNetworkData;
import com.valrarel.api.requests.RequestType;

public class ResponseGetNetworksList {
    private ErrorType error;
    private String response;
    private RequestType type;

    public ResponseGetNetworksList(String response, RequestType type) {
        this.response = response;
        this.type = type;
    }

    public ErrorType getError() {
        return error;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Parses again on every call, with no caching. Any exception thrown while parsing, such as one
     * for malformed JSON, is caught and yields an empty array instead of propagating.
     */
    public AvailableNetworkData[] getResponseData() {
        try {
            return ValrarelApp.getGson().fromJson(response, AvailableNetworkData[].class);
        } catch (Exception e) {
            return new AvailableNetworkData[0];
        }
    }

    public RequestType getType() {
        return type;
    }

    /**
     * Leaves response and type null.
     */
    public ResponseGetNetworksList(ErrorType error) {
        this.error = error;
    }
}
