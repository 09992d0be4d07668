/*
 * Checks whether a single HTTP request reaches the box and reports a status code on the bus.
 * doInBackground makes one attempt and keeps the HTTP status unless a 200 body lacks the marker.
 * It falls back to 404 on any exception thrown before a status is read. The body is checked first
 * as text and, failing that, after zlib inflation through decompress. onPostExecute posts the
 * status only for the Wi-Fi connection test request type.
 */
package com.valrarel.api.tasks;

import Logger.AppLogger;

import android.os.AsyncTask;

import com.valrarel.api.ResponseStatusModel;
import com.valrarel.api.requests.BaseRequest;
import com.valrarel.api.requests.RequestType;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.ValrarelBoxWifiConnectionTestResponseEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Probes for the box by looking for "Valrarel" in the response body, raw or inflated, and reports a
 * status code.
 */
public class ValrarelBoxConnectionTestTask extends AsyncTask<Void, Void, ResponseStatusModel> {

    private BaseRequest request;

    private OkHttpClient httpClient;

    public ValrarelBoxConnectionTestTask(OkHttpClient httpClient, BaseRequest request) {
        this.httpClient = httpClient;
        this.request = request;
    }

    /**
     * Inflates data in 1 KB chunks into a stream sized from the input length and decodes the bytes
     * with the platform default charset. It throws DataFormatException for data that is not
     * zlib-deflated, which the caller treats as no match.
     */
    private String decompress(byte[] data) throws IOException, DataFormatException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
            byte[] buffer = new byte[1024];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // Stop on empty or truncated input instead of looping forever
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                outputStream.write(buffer, 0, count);
            }
            outputStream.close();
            byte[] output = outputStream.toByteArray();
            AppLogger.logDebug("Original: " + data.length);
            AppLogger.logDebug("Compressed: " +output.length);
            return new String(output);
        } finally {
            // Releases the inflater's native memory on every path, including when inflate throws.
            inflater.end();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResponseStatusModel doInBackground(Void... voids) {

        // 404 is the result unless a status is read from the response.
        int statusCode = 404;
        boolean result = false;
        try {
            AppLogger.logError("Retry count: " + 0);
            AppLogger.logError("CWClient.newCall start " + request.getRequestType().name());
            Response response = httpClient.newCall(request.getRequest()).execute();
            AppLogger.logError("CWClient.newCall end " + request.getRequestType().name());

            statusCode = response.code();
            AppLogger.logError("RequestForStatusCodeResponse: " + request.getRequestType().name() + " " + statusCode);
            // The bytes are read once and reused for both the plain and the inflated check.
            if (response.body() != null) {
                byte[] bodyBytes = response.body().bytes();
                response.body().close();
                String bodyString = new String(bodyBytes);
                result = bodyString.contains("Valrarel");
                if (!result) {
                    AppLogger.logDebug("String \"Valrarel\" not found in response body, trying to deflate");
                    String decompressedString;
                    try {
                        decompressedString = decompress(bodyBytes);
                        result = decompressedString.contains("Valrarel");
                    } catch (Exception e) {
                        // Body is not deflated; result stays false
                    }
                }
            }

            // A plain 200 without the Valrarel marker is not the box
            if (statusCode == 200 && !result)
                statusCode = 404;
        } catch (Exception e) {
            AppLogger.logError("ERROR: " + e);
        }

        // Examples: 200 with the marker gives 200, 200 without it gives 404, and 500 gives 500
        // whatever the body holds.
        return new ResponseStatusModel(statusCode, request.getRequestType());
    }

    @Override
    protected void onPostExecute(ResponseStatusModel responseStatusModel) {
        RequestType requestType = responseStatusModel.getRequestType();

        // Any other request type posts nothing.
        switch (requestType) {
            case GetValrarelBoxWifiConnectionTestRequest:
                AppBus.getBus().post(new ValrarelBoxWifiConnectionTestResponseEvent(responseStatusModel.getStatusCode()));
                break;
        }
    }
}
