/*
 * Reuses the retrying download of BaseRequestTask for requests sent to the box itself, but
 * replaces the result handling with an empty-body check and one event per known request type.
 */
package com.valrarel.api.tasks;

import com.valrarel.api.ErrorType;
import com.valrarel.api.requests.BaseRequest;
import com.valrarel.api.requests.RequestType;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.RequestFailEvent;
import com.valrarel.otto.events.ResponseGetNetworksList;
import com.valrarel.otto.events.ResponsePostNetworkCredentials;

import okhttp3.OkHttpClient;

public class BoxRequestTask extends BaseRequestTask {

    public BoxRequestTask(OkHttpClient httpClient, BaseRequest request) {
        super(httpClient, request);
    }

    /**
     * Does not call the base onPostExecute, so no timestamp update or error_code parsing happens;
     * a non-empty body for any other request type posts nothing.
     */
    @Override
    protected void onPostExecute(String result) {
        if(!validateResponse(result)){
            AppBus.getBus().post(new RequestFailEvent(ErrorType.SERVER_ERROR, request.getRequestType()));
            return;
        }

        if (request.getRequestType().equals(RequestType.GetValrarelBoxNetworksListRequest))
            AppBus.getBus().post(new ResponseGetNetworksList(result, request.getRequestType()));

        if (request.getRequestType().equals(RequestType.PostValrarelBoxNetworkCredentialsRequest))
            AppBus.getBus().post(new ResponsePostNetworkCredentials(result, request.getRequestType()));
    }

}
