/*
 * Base type for server calls. Subclasses build the OkHttp Request and supply a RequestType tag,
 * and callers may attach any additionalData through a setter that returns this for chaining.
 */
package com.valrarel.api.requests;

import okhttp3.Request;

public abstract class BaseRequest {
    private Object additionalData;

    public abstract Request getRequest();
    public abstract RequestType getRequestType();

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public Object getAdditionalData() {
        return additionalData;
    }

    public BaseRequest setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
        return this;
    }
}
