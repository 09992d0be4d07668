/*
 * Runs one prepared HTTP request off the main thread and turns the outcome into bus events on the
 * main thread. doInBackground makes up to three attempts through the shared OkHttpClient and
 * returns the body text, or an empty string. onPostExecute turns an empty or null body into a
 * RequestFailEvent. Otherwise it may record the response's sent value with PushPayloadManager,
 * then lets the parsed error_code decide which of the error, GetBoxes and generic response events
 * are posted.
 */
package com.valrarel.api.tasks;

import Logger.AppLogger;

import android.os.AsyncTask;

import com.valrarel.ValrarelApp;
import com.valrarel.api.ErrorType;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.requests.BaseRequest;
import com.valrarel.api.requests.RequestType;
import com.valrarel.notifications.gcm.payload.PushPayloadManager;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.RequestFailEvent;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.otto.events.ResponseErrorCodeEvent;
import com.valrarel.otto.events.ResponseGetBoxesEvent;
import com.valrarel.utilities.LogIt;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class BaseRequestTask extends AsyncTask<Void, Void, String> {

    protected BaseRequest request;

    private static final int RETRIES = 4;

    /**
     * Attempt counter starting at 1; with RETRIES at 4 it caps the loop at three attempts, and it
     * is kept on the instance rather than in the loop.
     */
    private int retry = 1;

    private OkHttpClient httpClient;

    public BaseRequestTask(OkHttpClient httpClient, BaseRequest request){
        this.httpClient = httpClient;
        this.request = request;
    }

    private BaseResponse getBaseResponse(String response){
        return ValrarelApp.getGson().fromJson(response, BaseResponse.class);
    }

    private int getResponseErrorCode(String response){
        BaseResponse baseResponse = ValrarelApp.getGson().fromJson(response, BaseResponse.class);
        return baseResponse.error_code;
    }

    private String getResponseErrorReason(String response){
        BaseResponse baseResponse = ValrarelApp.getGson().fromJson(response, BaseResponse.class);
        return !baseResponse.is_success ? baseResponse.reason : "";
    }

    /**
     * Only the six listed configuration request types update the timestamp; any other type falls
     * through the switch untouched. Because this runs before any error check, the sent value is
     * stored even when error_code is nonzero.
     */
    private void updateLastAppBoxConfigTimestamp(RequestType requestType, String result){
        switch (requestType){
            case RequestSetBox:
            case RequestFanVolume:
            case RequestShuffleBox:
            case RequestPowerBox:
            case RequestApplyFavorites:
            case RequestIntervalBox:
                BaseResponse baseResponse = BaseResponse.fromJson(result);
                PushPayloadManager.getInstance().setLastAppBoxConfigTimestamp(baseResponse.sent);
                break;
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AppLogger.logError("Thread name: %s onPreExecute %s", Thread.currentThread().getName(), request.getRequestType().name());
    }

    /**
     * Rejects only null and the empty string that the retry loop leaves behind; any non-empty body
     * passes, valid JSON or not.
     */
    protected boolean validateResponse(String response) {
        return response != null && !response.isEmpty();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Stays "" when every attempt throws or fails the isSuccessful() check.
        String result = "";
        // The loop runs for retry 1, 2 and 3 and is left early through break after a successful
        // read. There is no pause between attempts.
        for (; retry < RETRIES; retry++)
            try {
                LogIt.writeToLog("Retry count: " + retry);
                AppLogger.logError("Thread name: %s before %s", Thread.currentThread().getName(), request.getRequestType().name());
                Response response = httpClient.newCall(request.getRequest()).execute();
                AppLogger.logError("Thread name: %s after %s", Thread.currentThread().getName(), request.getRequestType().name());

                // A failed check closes the body and moves on to the next attempt instead
                // of ending the loop.
                if (!response.isSuccessful()) {
                    response.body().close();
                    continue;
                }

                result = response.body().string();
                response.body().close();
                break;
            } catch (Exception e) {
                LogIt.writeToLog("ERROR: " + e);
                continue;
            }
        return result;

    }


    @Override
    protected void onPostExecute(String result) {
        AppLogger.logError("Thread name: %s onPostExecute %s", Thread.currentThread().getName(), request.getRequestType().name());

        // Catches the empty string from doInBackground: a failure event is posted, and neither the
        // timestamp nor any response event is touched.
        if(!validateResponse(result)){
            AppBus.getBus().post(new RequestFailEvent(ErrorType.SERVER_ERROR, request.getRequestType()));
            return;
        }

        updateLastAppBoxConfigTimestamp(request.getRequestType(), result);

        LogIt.writeToLog("Request type:\n-----------------\n" + request.getRequestType() + " >> " + result);

        BaseResponse baseResponse = getBaseResponse(result);
        int errorCode = baseResponse.error_code;

        String msg = "";
        if (!baseResponse.is_success) {
            msg = baseResponse.reason;
        }

        if (errorCode != 0) {
            AppLogger.logError("error_code!=0");
            AppBus.getBus().post(new ResponseErrorCodeEvent(request.getRequestType(), errorCode, msg));
        }

        // Codes 401, 402, 3 and 4 stop after the error event; any other code, including 0, reaches
        // the response events. For example, error_code 5 posts both ResponseErrorCodeEvent and
        // ResponseBusEvent, while 0 posts only the response events.
        if (errorCode != 401 && errorCode != 402 && errorCode != 3 && errorCode != 4) {
            // A RequestGetBoxes response is posted twice, first as ResponseGetBoxesEvent and then
            // as the generic ResponseBusEvent.
            if (request.getRequestType().equals(RequestType.RequestGetBoxes)) {
                AppBus.getBus().post(new ResponseGetBoxesEvent(result, request.getRequestType()));
            }

            AppBus.getBus().post(new ResponseBusEvent(result, request.getRequestType(), request.getAdditionalData()));
        }
    }

}
