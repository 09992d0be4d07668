package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import o4.D_2;
import o4.E_2;

/**
 * The body is Query unchanged, for /firmware_upgrade_box. toString appends Query after the simple
 * class name and " >> ".
 */
public class FirmwareUpgradeBoxRequest  extends BaseRequest {
    public String Query;

    public FirmwareUpgradeBoxRequest(String query) {
        Query = query;
    }

    @Override
    public D_2 getRequest() {
        E_2 body = E_2.d(ServerApi.JSON, Query);
        return new D_2.a_2().j(ServerApi.getUrl("/firmware_upgrade_box")).h(body).b();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.RequestFirmwareUpgradeBox;
    }

    @Override
    public String toString() {
        return super.toString() + " >> " + Query;
    }
}
