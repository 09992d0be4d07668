package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * Query becomes the whole body for /get_device_uuid. Nothing here checks its content before the
 * request is built.
 */
public class GetDeviceUuidRequest  extends BaseRequest {
    public String Query;

    public GetDeviceUuidRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/get_device_uuid")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestGetDeviceUuid;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
