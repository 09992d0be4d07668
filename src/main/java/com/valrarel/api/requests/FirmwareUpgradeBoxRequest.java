/*
 * Sends Query unchanged as a JSON POST body to /firmware_upgrade_box, tagged
 * RequestFirmwareUpgradeBox. getRequest reads the public Query field on every call, and toString
 * appends that body after the class name.
 */
package com.valrarel.api.requests;

import com.valrarel.api.ServerApi;

import okhttp3.Request;
import okhttp3.RequestBody;

public class FirmwareUpgradeBoxRequest  extends BaseRequest {
    public String Query;

    public FirmwareUpgradeBoxRequest(String query) {
        Query = query;
    }

    @Override
    public Request getRequest() {
        RequestBody body = RequestBody.create(ServerApi.JSON, Query);
        return new Request.Builder().url(ServerApi.getUrl("/firmware_upgrade_box")).post(body).build();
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
